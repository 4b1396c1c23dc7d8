package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Builds the check-in tutorial content from resources, using its own drawable and three
 * upper-cased strings from the application context.
 */
public class TabTutorialCheckInInteractorImpl implements ITabTutorialCheckInInteractor {

    @Override
    public TutorialsData getTutorialsData() {
        TutorialsData tutorialData = new TutorialsData();
        // Exceptions are caught and printed rather than thrown, so callers get a TutorialsData
        // whose fields after the failing step stay unset.
        try {
            tutorialData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_reservation_v2));
            // The no-argument toUpperCase() applies the default locale's casing rules.
            tutorialData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_staff_checkin).toUpperCase());
            tutorialData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_staff_checkin).toUpperCase());
            tutorialData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_staff_checkin).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tutorialData;
    }

}
