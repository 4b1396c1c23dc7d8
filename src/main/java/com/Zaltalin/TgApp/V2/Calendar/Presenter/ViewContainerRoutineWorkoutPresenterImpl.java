/*
 * Presenter for the routine workout container that holds no model. On resume it passes the given
 * session, origin and session info straight to the view's navigateToTrainNow, and onDestroy drops
 * the view so later resumes do nothing.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.View.IViewContainerRoutineWrokoutActivity;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public class ViewContainerRoutineWorkoutPresenterImpl implements IViewContainerRoutineWorkoutPresenter {

    private IViewContainerRoutineWrokoutActivity iViewContainerRoutineWrokoutActivity;

    public ViewContainerRoutineWorkoutPresenterImpl(IViewContainerRoutineWrokoutActivity iViewContainerRoutineWrokoutActivity) {
        this.iViewContainerRoutineWrokoutActivity = iViewContainerRoutineWrokoutActivity;
    }

    /**
     * Navigation fires on every resume call, not only the first, as long as the view is still
     * attached.
     */
    @Override
    public void onResume(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession) {
        if (iViewContainerRoutineWrokoutActivity != null) {
            iViewContainerRoutineWrokoutActivity.navigateToTrainNow(sessionsTraining, origin, infoGeneralSession);
        }
    }

    @Override
    public void onDestroy() {
        if (iViewContainerRoutineWrokoutActivity != null) {
            iViewContainerRoutineWrokoutActivity = null;
        }

    }

}
