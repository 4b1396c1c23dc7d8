/*
 * Supplies the activity tutorial tab's image and uppercased texts from app resources, and marks
 * the first-access flag as done. getTutorialsData checks whether the idTgCustom string resource
 * matches CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING. On a match it sets a
 * wellbeing-specific description; otherwise it sets a subtitle and the standard description.
 * savedPrefsTutorialFirtsAccess writes true to the FIRTS_ACCESS key and then notifies the
 * listener.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialActivityInteractorImpl implements ITabTutorialActivityInteractor {


    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        // Any resource failure is caught and printed, so the caller still gets a TutorialsData
        // holding whatever fields were set before the failure.
        try {
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_activity_v2));
            tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_activity).toUpperCase());

            if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){

                // On the wellbeing build this branch sets no subtitle, so only the image, title
                // and description are filled.
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_activity_wellbeing).toUpperCase());

            } else {

                tutorialsData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_activity).toUpperCase());
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_activity).toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tutorialsData;
    }

    @Override
    public void savedPrefsTutorialFirtsAccess(onFinishedListener listener) {

        SharedPreferences prefsFirtsAccess = ClassApplication.getContext().getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorFirtsAccess = prefsFirtsAccess.edit();
        editorFirtsAccess.putBoolean("FIRTS_ACCESS", true);
        // commit writes synchronously, so the flag is stored before the listener is notified on
        // the next line.
        editorFirtsAccess.commit();
        listener.onSuccessSavedPrefsTutorialFirtsAccess();
    }

}
