/*
 * Contract for the login tutorial tab: it supplies the tab's display data and records first
 * access, reporting completion through the nested listener callback.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface ITabTutorialLoginInteractor {

    interface onFinishedListener{
        void onSuccessSavedPrefsTutorialFirtsAccess();
    }

    void savedPrefsTutorialFirtsAccess(onFinishedListener listener);

    TutorialsData getTutorialsData();

}
