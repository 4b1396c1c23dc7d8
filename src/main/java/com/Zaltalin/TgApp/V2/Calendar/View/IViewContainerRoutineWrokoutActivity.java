/*
 * View contract for the routine workout container screen: toolbar setup and title, plus navigation
 * to training with a session, origin code and session info.
 */
package com.Zaltalin.TgApp.V2.Calendar.View;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IViewContainerRoutineWrokoutActivity {

    void setToolbar();
    void setTileToolbar(String title);
    void navigateToTrainNow(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession);

}
