/*
 * Declares the actions the staff points tab view forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Presenter;

public interface ITabSummaryPointsPresenter {

    void onClickListener(int id);

    void onResume();

    void onDestroy();

    void acceptTermOfUseLoyalty();

}
