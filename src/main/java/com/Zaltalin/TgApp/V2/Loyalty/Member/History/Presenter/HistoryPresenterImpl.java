/*
 * Links the member history view with HistoryInteractorImpl. onResume shows a progress bar and asks
 * the interactor for the history. The interactor answers through the onFinishedListener callbacks,
 * which pass the points or rewards lists to the view. Tab clicks, paging and cache removal go
 * straight to the interactor. After onDestroy both references are null, so the null checks ignore
 * every later call and late callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Model.HistoryInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Model.IHistoryInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.View.IHistory;

import java.util.List;

/**
 * Presentación del MVP del historial de puntos y recompensas de un miembro
 */
public class HistoryPresenterImpl implements IHistoryPresenter, IHistoryInteractor.onFinishedListener {

    private IHistory iHistory;
    private IHistoryInteractor iHistoryInteractor;

    /**
     * Each presenter creates and owns its own interactor.
     */
    public HistoryPresenterImpl(IHistory iHistory) {
        this.iHistory = iHistory;
        iHistoryInteractor = new HistoryInteractorImpl();
    }

    @Override
    public void onResume(int recoveredItems) {
        if (iHistory != null) {
            iHistory.showProgressBarSync();
        }
        if (iHistoryInteractor != null) {
            // recoveredItems is passed on unchanged; the interactor decides what it means.
            iHistoryInteractor.getHistory(this, recoveredItems);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels both pending requests, then drops the references. A callback that still arrives
        // finds iHistory null and does nothing.
        if (iHistoryInteractor != null) {
            iHistoryInteractor.cancelWSGetHistory();
            iHistoryInteractor.cancelWSGetMoreItemsPointsHistory();
        }
        iHistory = null;
        iHistoryInteractor = null;
    }

    @Override
    public void onClickListener(int idTab) {
        if (iHistoryInteractor != null) {
            // Tab ids other than the points and rewards radio buttons are ignored.
            if (idTab == R.id.radiobtn_points) {
                iHistoryInteractor.getPointsHistory();
            } else if (idTab == R.id.radiobtn_rewards) {
                iHistoryInteractor.getRewardsHistory();
            }
        }
    }

    @Override
    public void deleteCacheGetHistory() {
        if (iHistoryInteractor != null) {
            iHistoryInteractor.deleteCacheGetHistory();
        }
    }

    @Override
    public void moreItemPointsHistory() {
        if (iHistoryInteractor != null) {
            iHistoryInteractor.moreItemsPointsHistory();
        }
    }

    @Override
    public void onError() {
        if (iHistory != null) {
            iHistory.hideProgressBarSync();
            iHistory.onError();
        }
    }

    @Override
    public void onSuccessGetHistory(String nextItem, int isNextPage, List<History> itemsPointsHistory, List<History> itemsRewardsHistory) {
        if (iHistory != null) {
            // Ends the progress bar shown by onResume. onError and onOpenDrawerLayout also hide
            // it.
            iHistory.hideProgressBarSync();
            iHistory.setDataHistoryPoints(nextItem, isNextPage, itemsPointsHistory);
        }
    }

    @Override
    public void onSuccessGetPointsHistory(String nextItem, int isNextPage, List<History> itemsPointsHistory) {
        if (iHistory != null) {
            iHistory.setDataHistoryPoints(nextItem, isNextPage, itemsPointsHistory);
        }
    }

    @Override
    public void onSuccessGetRewardsHistory(List<History> itemsRewardsHistory) {
        if (iHistory != null) {
            iHistory.setDataHistoryRewards(itemsRewardsHistory);
        }
    }

    @Override
    public void onSuccessMoreItemsPointsHistory(List<History> itemsPointsHistory) {
        if (iHistory != null) {
            iHistory.addNewItemsPointsHistory(itemsPointsHistory);
        }
    }

    /**
     * Variant with no list; the view's no-argument addNewItemsPointsHistory is called.
     */
    @Override
    public void onSuccessCurrentItemsPointsHistory() {
        if (iHistory != null) {
            iHistory.addNewItemsPointsHistory();
        }
    }

    @Override
    public void onOpenDrawerLayout() {
        // Hides the progress bar first, then opens the drawer.
        if (iHistory != null) {
            iHistory.hideProgressBarSync();
            iHistory.openDrawerLayout();
        }
    }
}
