/*
 * Sits between the fragment and the interactor. onResume asks the interactor for the menu with
 * itself as listener, onSuccessGetMenuOptions passes the result to the view, and onItemClick maps
 * an entry's type to a navigation. onDestroy cancels the request and nulls both references, after
 * which the null checks turn later calls into no-ops.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Model.ITabMenuOptionsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Model.TabMenuOptionsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.View.ITabMenuOptions;

import java.util.List;

public class TabMenuOptionsPresenterImpl implements ITabMenuOptionsPresenter, ITabMenuOptionsInteractor.onFinishedListener {
    private ITabMenuOptions iTabMenuOptions;
    private ITabMenuOptionsInteractor iTabMenuOptionsInteractor;

    public TabMenuOptionsPresenterImpl(ITabMenuOptions iTabMenuOptions) {
        this.iTabMenuOptions = iTabMenuOptions;
        // Each presenter creates and owns its own interactor.
        this.iTabMenuOptionsInteractor = new TabMenuOptionsInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iTabMenuOptionsInteractor != null) {
            iTabMenuOptionsInteractor.getMenuOptions(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTabMenuOptionsInteractor != null) {
            iTabMenuOptionsInteractor.cancelWSGetPointsRewards();
        }
        if (iTabMenuOptions != null) {
            iTabMenuOptions = null;
        }
        if (iTabMenuOptionsInteractor != null) {
            iTabMenuOptionsInteractor = null;
        }
    }

    @Override
    public void onItemClick(MenuOptions menuOptions) {
        if (iTabMenuOptions != null) {
            // Type 1 opens invite friends and type 2 the interaction club; any other value does
            // nothing.
            switch (menuOptions.getType()) {
                case 1:
                    iTabMenuOptions.navigateToInviteFriend();
                    break;
                case 2:
                    iTabMenuOptions.navigateToInteractionClub();
                    break;
            }
        }
    }

    @Override
    public void onSuccessGetMenuOptions(List<MenuOptions> itemsMenuOptions) {
        // Protects against a response that arrives after onDestroy has detached the view.
        if (iTabMenuOptions != null) {
            iTabMenuOptions.setDataMenuOptions(itemsMenuOptions);
        }
    }
}
