/*
 * Supplies the training tutorial tab's data and records first access. The subtitle is the same for
 * every build. The title, image and description come from the wellbeing resource set when
 * idTgCustom equals CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING, and from the standard set
 * otherwise. savedPrefsTutorialFirtsAccess sets FIRTS_ACCESS to true in the FIRTS_ACCESS
 * preferences and then invokes the listener.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialTrainingInteractorImpl implements ITabTutorialTrainingInteractor {

    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        try {

            // The subtitle is set first and outside the branch, so it is kept even if a later
            // lookup in either branch throws.
            tutorialsData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_training).toUpperCase());

            // In this tab the image as well as the texts is chosen per build, so the wellbeing
            // branch must set the title, image and description together.
            if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {

                tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_training_wellbeing).toUpperCase());
                tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_training_wellbeing_v2));
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_training_wellbeing).toUpperCase());

            } else {

                tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_training).toUpperCase());
                tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_training_v2));
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_training).toUpperCase());

            }

        } catch (Exception e) {
            // The exception is only printed; the caller gets whatever fields were set before the
            // failure, for example just the subtitle if the title lookup fails.
            e.printStackTrace();
        }

        return tutorialsData;
    }

    @Override
    public void savedPrefsTutorialFirtsAccess(onFinishedListener listener) {

        SharedPreferences prefsFirtsAccess = ClassApplication.getContext().getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorFirtsAccess = prefsFirtsAccess.edit();
        editorFirtsAccess.putBoolean("FIRTS_ACCESS", true);
        // commit is synchronous, so the flag is saved before the listener is called.
        editorFirtsAccess.commit();
        listener.onSuccessSavedPrefsTutorialFirtsAccess();
    }


}
