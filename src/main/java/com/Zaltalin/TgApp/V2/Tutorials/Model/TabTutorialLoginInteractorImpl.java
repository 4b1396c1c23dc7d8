/*
 * Supplies the login tutorial tab's warning image, title and description, and records first
 * access. The description switches to a wellbeing variant when the idTgCustom string resource
 * equals CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING. No subtitle is set in either case.
 * savedPrefsTutorialFirtsAccess stores true under FIRTS_ACCESS in the preference file of the same
 * name and then calls the listener.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialLoginInteractorImpl implements ITabTutorialLoginInteractor {

    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        // Exceptions from resource lookups are printed and swallowed, so a TutorialsData is always
        // returned, possibly with only the fields set before the failure.
        try {
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_warning_v2));
            tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_warning).toUpperCase());

            // The build's idTgCustom resource decides which description text to use; the image and
            // title are the same for every build.
            if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_descripcion_tab_tutorial_warning_wellbeing).toUpperCase());
            } else {
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_descripcion_tab_tutorial_warning).toUpperCase());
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
        // commit writes synchronously, so the stored flag is visible to whatever code the listener
        // triggers.
        editorFirtsAccess.commit();
        listener.onSuccessSavedPrefsTutorialFirtsAccess();

    }

}
