package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

public interface IContainerTutorialsLoginStaffInteractor {

    interface ICallback {
        /**
         * Flags in order: task, validation capacity, check-in, validation assistance, then the
         * loyalty-only state.
         */
        void onTutorialsToShowFinish(boolean showTutorialTask, boolean showTutorialValidationCapacity,
                                     boolean showTutorialCheckIn, boolean showTutorialValidationAssistance,
                                     boolean onlyLoyltyOn);
    }

    void getTutorialsToShow(ICallback listener);
}
