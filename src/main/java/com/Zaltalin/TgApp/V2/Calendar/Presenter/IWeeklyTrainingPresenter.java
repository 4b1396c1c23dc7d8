/*
 * Presenter contract for the weekly training list: lifecycle hooks plus a click handler that
 * receives the chosen session, its origin code and the general session info.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IWeeklyTrainingPresenter {

    void onResume();
    void onDestroy();
    void onItemClickListener(Session itemSession, int origin, InfoGeneralSession infoGeneralSession);

}
