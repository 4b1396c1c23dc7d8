package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Builds the capacity tutorial content from app resources, taking the image and three upper-cased
 * strings from the application context.
 */
public class TabTutorialCapacityInteractorImpl implements ITabTutorialCapacityInteractor {

    @Override
    public TutorialsData getTutorialsData() {
        TutorialsData tutorialData = new TutorialsData();
        // A failure anywhere in this block is only printed: the object is still returned, missing
        // the field that failed and every field after it.
        try {
            tutorialData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_capacity_v2));
            // toUpperCase() here depends on the device's default locale.
            tutorialData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_staff_capacity).toUpperCase());
            tutorialData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_staff_capacity).toUpperCase());
            tutorialData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_staff_capacity).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tutorialData;
    }
}
