/*
 * Contract for loading loyalty menu options; results come back through onFinishedListener as
 * either a list of options or a request to open the drawer.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

import java.util.List;

import org.json.JSONObject;

public interface ITabMenuOptionsInteractor {
    interface onFinishedListener {
        void onOpenDrawerLayout();

        void onSuccessGetMenuOptions(List<MenuOptions> menuOptions);
    }

    void getMenuOptions(onFinishedListener listener);

    void processDataPointsRewards(JSONObject response);

    void cancelGetPointsRewards();

    int checkTermOfUseLoyaltyPermission();

    void setMemberTabPoints();
}
