/*
 * Connects the staff history view to HistoryInteractorImpl: view events start loads, tab switches
 * and paging in the interactor, and the interactor's callbacks become view updates. onResume shows
 * the progress bar and starts the load; only the first-load success and errors hide it again.
 * onDestroy cancels both request kinds and drops both references, so every later call, including a
 * late callback, is skipped by the null checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Model.HistoryInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Model.IHistoryInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.View.IHistory;

import java.util.List;

public class HistoryPresenterImpl implements IHistoryPresenter, IHistoryInteractor.onFinishedListener
{
    private IHistory iHistory;
    private IHistoryInteractor iHistoryInteractor;

    /**
     * Constructor de la clase
     */
    public HistoryPresenterImpl(IHistory iHistory)
    {
        this.iHistory = iHistory;
        // Each presenter builds its own interactor, so the lists and the paging cursor it holds
        // live as long as this presenter.
        iHistoryInteractor = new HistoryInteractorImpl();
    }

    @Override
    public void onResume(int recoveredItems)
    {
        if (iHistory != null)
        {
            iHistory.showProgressBarSync();
        }

        if (iHistoryInteractor != null)
        {
            // The presenter passes itself as the listener; the interactor keeps it for every later
            // callback.
            iHistoryInteractor.getHistory(this, recoveredItems);
        }
    }

    @Override
    public void onDestroy()
    {
        if (iHistoryInteractor != null)
        {
            // Requests are cancelled before the references are cleared, because the interactor
            // cannot be reached afterwards.
            iHistoryInteractor.cancelWSGetHistory();
            iHistoryInteractor.cancelwsgetMoreItemsPointsHistory();
        }

        if (iHistory != null)
        {
            iHistory = null;
        }

        if (iHistoryInteractor != null)
        {
            iHistoryInteractor = null;
        }
    }

    @Override
    public void onClickListener(int IdTab)
    {
        if (iHistoryInteractor != null)
        {
            // Tab ids other than the points and rewards buttons are ignored.
            if (IdTab == R.id.radiobtn_points)
            {
                iHistoryInteractor.getPointsHistory();
            }
            else if (IdTab == R.id.radiobtn_rewards)
            {
                iHistoryInteractor.getRewardsHistory();
            }
        }
    }

    @Override
    public void deleteCacheGetHistory()
    {
        if (iHistoryInteractor != null)
        {
            iHistoryInteractor.deleteCacheGetHistory();
        }
    }

    @Override
    public void moreItemPointsHistory()
    {
        if (iHistoryInteractor != null)
        {
            iHistoryInteractor.moreItemsPointsHistory();
        }
    }

    @Override
    public void onError()
    {
        if (iHistory != null)
        {
            iHistory.hideProgressBarSync();
            iHistory.onError();
        }
    }

    /**
     * The rewards list is received but not shown here; it is shown when the rewards tab is chosen,
     * through getRewardsHistory.
     */
    @Override
    public void onSuccessGetHistory(String nextItem, int isNextPage, List<HistoryStaff> pointsHistory, List<HistoryStaff> rewardsHistory)
    {
        if (iHistory != null)
        {
            iHistory.hideProgressBarSync();
            iHistory.setDataHistoryPoints(nextItem, isNextPage, pointsHistory);
        }
    }

    @Override
    public void onSuccessGetPointsHistory(String nextItem, int isNextPage, List<HistoryStaff> itemsPointsHistory)
    {
        if (iHistory != null)
        {
            iHistory.setDataHistoryPoints(nextItem, isNextPage, itemsPointsHistory);
        }
    }

    @Override
    public void onSuccessGetRewardsHistory(List<HistoryStaff> rewardsHistory)
    {
        if (iHistory != null)
        {
            iHistory.setDataHistoryRewards(rewardsHistory);
        }
    }

    /**
     * Receives only the new page, so the view can append it.
     */
    @Override
    public void onSuccessMoreItemsPointsHistory(List<HistoryStaff> copyItemsPointHistory)
    {
        if (iHistory != null)
        {
            iHistory.addNewItemsPointsHistory(copyItemsPointHistory);
        }
    }

    /**
     * Called when the last reply reported no further page; the view gets no new rows.
     */
    @Override
    public void onSuccessCurrentItemsPointsHistory()
    {
        if (iHistory != null)
        {
            iHistory.addNewItemsPointsHistory();
        }
    }
}
