/*
 * Gathers values that other classes read as public static finals. All but one are compile-time
 * constants inlined where they are used; the remaining title is looked up from string resources
 * when the class is first initialized.
 */
package com.Zaltalin.TgApp.V2.Common.Constants;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class Constants {
    public static final int COUNT_PARSE = 50;

    public static final String userProduccionTraining = "10435958";
    public static final String userProduccionEvo = "9560411";

    // ORIGIN ERROR FORM SCALE
    public static final int ORIGIN_ERROR_HEIGHT_FORM_SCALE = 1;
    public static final int ORIGIN_ERROR_AGE_FORM_SCALE = 2;

    public static final String HAPPINNESS_SCORE_TITLE = "Happiness Score";
    /**
     * This is evaluated during static initialization and, unlike the other fields, is not inlined.
     * ClassApplication.getContext() must therefore return a context by the time Constants is first
     * initialized, or initialization throws.
     */
    public static final String HAPPINESS_SCORE_HEALTH_TITLE_SECTION = ClassApplication.getContext().getResources().getString(R.string.health_score_title_section);

    //Body Composition in Form Scale Constant
    public static  final int MIN_HEIGHT_SCALE_FORM = 100;
    public static  final int MAX_HEIGHT_SCALE_FORM = 290;
    public static final int MIN_AGE_WITHOUT_BODY_COMPOSITION = 5;
    public static final int MAX_AGE_WITHOUT_BODY_COMPOSITION = 18;

}
