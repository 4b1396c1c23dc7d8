/*
 * Contract for deciding which staff tutorial tabs appear, with the answer delivered through
 * ICallback instead of a return value.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

public interface IContainerTutorialsLoginStaffInteractor {

    interface ICallback {
        /**
         * Flags in order: assistance, capacity, check-in, tasks, then awards.
         */
        void onTutorialsToShowFinish(boolean showAssistanceTutorial, boolean showCapacityTutorial,
                                     boolean showCheckInTutorial, boolean showTasksTutorial,
                                     boolean showAwardsTutorial);
    }

    /**
     * The implementation shown calls the listener exactly once before returning.
     */
    void getTutorialsToShow(ICallback listener);
}
