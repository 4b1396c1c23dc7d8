/*
 * Contract for the awards tutorial tab, which exposes only the TutorialsData to display.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface ITabTutorialAwardsInteractor {

    interface onFinishedListener{
        void onSuccessSavedPrefsTutorialFirtsAccess();
    }

    TutorialsData getTutorialsData();
}
