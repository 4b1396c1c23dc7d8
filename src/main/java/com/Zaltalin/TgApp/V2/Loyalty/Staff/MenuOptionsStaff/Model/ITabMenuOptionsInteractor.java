/*
 * Contract for the model side of the staff menu: getMenuOptions starts a load and reports the
 * parsed entries to an onFinishedListener, alongside calls to cancel that request and read the
 * terms permission.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

import java.util.List;

import org.json.JSONObject;

public interface ITabMenuOptionsInteractor {
    void getMenuOptions(onFinishedListener callback);

    void cancelWSGetPointsRewards();

    void processDataPointsRewards(JSONObject response);

    int checkTermOfUseLoyaltyPermission();

    void setStaffTabPoints();

    public interface onFinishedListener {
        void onSuccessGetMenuOptions(List<MenuOptions> itemsMenuOptions);

    }
}
