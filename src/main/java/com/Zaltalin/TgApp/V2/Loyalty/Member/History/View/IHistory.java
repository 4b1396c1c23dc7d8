package com.Zaltalin.TgApp.V2.Loyalty.Member.History.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

/**
 * Vista del MVP del historial de puntos y recompensas de un miembro.
 * Los métodos de esta interface los implementa TabHistoryFragment
 */
public interface IHistory {

    public void setFont();
    public void setDataHistoryPoints(String nextItem, int nextPage, List<History> itemsPointsHistory);
    public void setDataHistoryRewards(List<History> itemsRewardsHistory);
    /**
     * With a list, appends new points rows. The no-argument overload is called when the interactor
     * reports the current items.
     */
    public void addNewItemsPointsHistory(List<History> itemsPointsHistory);
    public void addNewItemsPointsHistory();
    public void addNewItemsRewardsHistory();
    public void openDrawerLayout();
    public void listener();
    public void showProgressBarSync();
    public void hideProgressBarSync();
    public void onError();
}
