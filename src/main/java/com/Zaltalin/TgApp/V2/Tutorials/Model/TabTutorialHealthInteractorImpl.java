/*
 * Supplies the health tutorial tab's image, title, subtitle and description, and records first
 * access. The texts come from string resources and are uppercased, with no per-build variation.
 * savedPrefsTutorialFirtsAccess stores true under FIRTS_ACCESS in the preference file of the same
 * name and then calls the listener.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialHealthInteractorImpl implements ITabTutorialHealthInteractor {

    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        // A failure in any lookup is printed rather than thrown, so the object is returned partly
        // filled with the fields set before the failure.
        try {
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_health_v2));
            tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_health).toUpperCase());
            tutorialsData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_health).toUpperCase());
            tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_health).toUpperCase());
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
        // commit is synchronous, so the flag is already saved when
        // onSuccessSavedPrefsTutorialFirtsAccess runs.
        editorFirtsAccess.commit();
        listener.onSuccessSavedPrefsTutorialFirtsAccess();
    }
}
