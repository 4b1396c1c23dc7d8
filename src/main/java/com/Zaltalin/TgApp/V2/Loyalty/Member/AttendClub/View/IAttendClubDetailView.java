/*
 * Declares what a visit-detail screen must offer: toggling a loading indicator, closing, reporting
 * a failed visit fetch, and showing graph counts plus monthly attendance with its HistoryVisits
 * list.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface IAttendClubDetailView {

    void showLoading();

    void hideLoading();

    void navigateToFinish();

    void showGetVisitsMsgError();

    void setDataGraphPoints(int cumplidos, int faltantes);

    void setDataInformationMonthlyAssistance(int totalAsistencias, int asistenciasMensuales, List<HistoryVisits> visits, String strMonth);
}
