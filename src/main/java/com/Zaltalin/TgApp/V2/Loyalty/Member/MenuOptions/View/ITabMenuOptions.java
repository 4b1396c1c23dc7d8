/*
 * Screen-side operations that the menu-options presenter calls: five navigation targets chosen by
 * option type, showing the option list, and opening the drawer layout.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

import java.util.List;

public interface ITabMenuOptions {


    void navigateToAttendsClub();

    void navigateToOpinions();

    void navigateToInviteFriend();

    void navigateToRecommendApp();

    void navigateToUpLevel();

    void setDataMenuOptions(List<MenuOptions> itemsMenuOptions);

    void openDrawerLayout();
}
