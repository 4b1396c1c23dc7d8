/*
 * Supplies the diets tutorial tab's image, title, subtitle and description. Each text is read from
 * string resources and converted to upper case, and all four values are set in order inside one
 * try block.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialDietsInteractorImpl implements ITabTutorialDietsInteractor {

    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        // If a lookup throws, the exception is printed and the object is returned with only the
        // fields set before it. For example, a failing title lookup leaves only the image set.
        try {
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_diets_v2));
            tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_diets).toUpperCase());
            tutorialsData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_diets).toUpperCase());
            tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_diets).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tutorialsData;
    }

}
