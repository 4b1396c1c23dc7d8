/*
 * Contract for the staff points-for-download presenter: onCreate takes the staff list and survey
 * data, onClickListener routes clicks by view id, and onDestroy releases resources.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface IPointsForDownloadingAppPresenter {

    void onCreate(ArrayList<StaffListSurveyDownloadPoints> itemsStaff, SurveyPointsDownloadApp surveyPointsDownloadApp);

    void onDestroy();

    void onClickListener(int id);
}
