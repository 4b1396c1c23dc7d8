/*
 * View contract for the weekly training screen: component and listener setup, progress and error
 * display, filling the session list and the info panel, and navigation to a session's routine list
 * with its origin and general info.
 */
package com.Zaltalin.TgApp.V2.Calendar.View;

import android.view.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public interface IWeeklyTraining {

    void initilizeComponents(View rootView);
    void setFont();
    void listener();
    void showProgressBar();
    void hideProgressBar();
    void onError(String message);
    void loadListViewSession(ArrayList<ISecctionListView> itemsListSessionWorkouts);
    void navigateToRoutineTrainingList(Session itemSession, int origin, InfoGeneralSession infoGeneralSession);
    void loadPanelInformationSession(InfoGeneralSession infoGeneralSession);
}
