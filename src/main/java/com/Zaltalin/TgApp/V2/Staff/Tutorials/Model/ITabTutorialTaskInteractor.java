/*
 * Supplies the task tutorial tab's content as TutorialsData, plus a nested listener with one
 * no-argument callback.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface ITabTutorialTaskInteractor {
    interface onFinishedListener{
        void onSuccessSavedPrefsTutorialFirtsAccess();
    }

    TutorialsData getTutorialsData();
}
