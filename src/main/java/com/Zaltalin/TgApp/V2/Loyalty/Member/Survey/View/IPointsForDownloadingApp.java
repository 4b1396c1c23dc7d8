/*
 * Declares what a screen showing a download-app survey and its staff list must provide: font and
 * listener setup, a progress dialog, a toast, setters and returners for the survey and staff list,
 * and two exits, finishing or opening the points tab.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface IPointsForDownloadingApp
{
    void setFont();

    void listener();

    void showProgressDialog();

    void hideProgressDialog();

    void setViewData(SurveyPointsDownloadApp survey);

    ArrayList<StaffListSurveyDownloadPoints> receiverItemsStaff();

    void setStaffListData(ArrayList<StaffListSurveyDownloadPoints> items);

    void navigateToFinish();

    void navigateToTabFragmentPoints();

    SurveyPointsDownloadApp getSurveyPointsDownloadApp();

    void showToast(String message);
}
