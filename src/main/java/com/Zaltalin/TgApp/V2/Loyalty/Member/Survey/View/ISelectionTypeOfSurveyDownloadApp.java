/*
 * Declares a screen where the survey type is chosen: setters for the title, the subtitle and three
 * button texts, a toast, a camera permission request, a progress dialog, and four exits:
 * finishing, the points tab, a staff survey screen given a staff list and survey, or the QR
 * reader.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface ISelectionTypeOfSurveyDownloadApp
{
    void setTextTitle(String text);

    void setTextSubtitle(String text);

    void setTextButtonStaff(String text);

    void setTextButtonUser(String text);

    void setTextButtonAnybody(String text);

    void setFont();

    void setListener();

    void setToast(String errorConnectingWebService);

    void askCameraPermissions();

    void showProgressDialog();

    void hideProgressDialog();

    void navigateToFinish();

    void navigateToTabFragmentPoints();

    void navigateToStaffSurveyRecommendsApp(ArrayList<StaffListSurveyDownloadPoints> staffListSurveyDownloadAppRecommends, SurveyPointsDownloadApp surveyPointsDownloadAppType);

    void navigateToReaderQR();
}
