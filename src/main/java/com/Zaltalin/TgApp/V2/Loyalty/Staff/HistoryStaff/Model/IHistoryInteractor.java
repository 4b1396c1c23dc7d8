/*
 * Declares the model side of the staff history screen: a load entry point, parsers for first-page
 * and next-page replies, per-tab accessors, cache and cancel helpers, and a terms check. Results
 * go back through the nested onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;

import java.util.List;

import org.json.JSONObject;

public interface IHistoryInteractor
{
    void getHistory(onFinishedListener onFinishedListener, int recoveredItems);

    void processResponse(JSONObject response);

    void processDataHistory(JSONObject response);

    void getPointsHistory();

    void getRewardsHistory();

    void deleteCacheGetHistory();

    void deleteCacheGetMoreItemPointsHistory();

    void moreItemsPointsHistory();

    void processResponseMoreItemsPointsHistory(JSONObject response);

    void processMoreItemsPointsHistory(JSONObject response);

    void cancelWSGetHistory();

    void cancelwsgetMoreItemsPointsHistory();

    void setStaffTabPoints();

    /**
     * In HistoryInteractorImpl only the value 1 lets getHistory send its request.
     */
    int checkTermOfUseLoyaltyPermission();

    /**
     * Implemented by the presenter. onSuccessMoreItemsPointsHistory receives only the newly loaded
     * page, while onSuccessGetPointsHistory receives every points row held so far.
     */
    interface onFinishedListener
    {
        void onSuccessGetHistory(String nextItem, int isNextPage, List<HistoryStaff> pointstHistory, List<HistoryStaff> rewardsHistory);

        void onSuccessGetPointsHistory(String nextItem, int isNextPage, List<HistoryStaff> pointsHistory);

        void onSuccessGetRewardsHistory(List<HistoryStaff> rewardsHistory);

        void onSuccessMoreItemsPointsHistory(List<HistoryStaff> copyPointsHistory);

        void onSuccessCurrentItemsPointsHistory();

        void onError();
    }
}
