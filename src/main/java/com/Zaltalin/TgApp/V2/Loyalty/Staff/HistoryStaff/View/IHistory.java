/*
 * Defines the callbacks a staff history screen exposes for showing points and rewards history,
 * paging in more items, a sync progress bar and errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;

import java.util.List;

public interface IHistory {

    public void setFont();
    /**
     * Only points history takes paging state, a next-item value and a page number.
     */
    public void setDataHistoryPoints(String nextItem, int nextPage, List<HistoryStaff> itemsPointsHistory);
    public void setDataHistoryRewards(List<HistoryStaff> listItems);
    public void addNewItemsPointsHistory(List<HistoryStaff> listItems);
    public void addNewItemsPointsHistory();
    public void addNewItemsRewardsHistory();
    public void listener();
    public void showProgressBarSync();
    public void hideProgressBarSync();
    public void onError();
}
