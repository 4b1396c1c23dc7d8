/*
 * Lists the actions the staff history view asks of its presenter: lifecycle, tab choice, cache
 * clearing and paging.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Presenter;

public interface IHistoryPresenter
{
    void onResume(int recoveredItems);

    void onDestroy();

    void onClickListener(int IdTab);

    void deleteCacheGetHistory();

    void moreItemPointsHistory();

}
