/*
 * Connects a menu-options view to an interactor. onResume asks the interactor for the options and
 * passes this object as the listener. The interactor's callbacks then hand the list, or a request
 * to open the drawer, back to the view. A tap on an option is mapped by its numeric type to one of
 * the view's navigation methods. onDestroy cancels the interactor and clears both references, and
 * every entry point checks for null first, so after that each call does nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Model.ITabMenuOptionsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Model.TabMenuOptionsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.View.ITabMenuOptions;

import java.util.List;

public class TabMenuOptionsPresenterImpl implements ITabMenuOptionsPresenter,
        ITabMenuOptionsInteractor.onFinishedListener{

    private ITabMenuOptions iTabMenuOptions;
    private ITabMenuOptionsInteractor iTabMenuOptionsInteractor;

    /**
     * The interactor is created here, so each presenter has its own instance.
     */
    public TabMenuOptionsPresenterImpl(ITabMenuOptions iTabMenuOptions) {
        this.iTabMenuOptions = iTabMenuOptions;
        iTabMenuOptionsInteractor = new TabMenuOptionsInteractorImpl();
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
            // This runs while the interactor reference still exists; once it is nulled below,
            // nothing remains to cancel through.
            iTabMenuOptionsInteractor.cancelGetPointsRewards();
        }
        if (iTabMenuOptions != null) {
            iTabMenuOptions = null;
        }
        if (iTabMenuOptionsInteractor != null) {
            iTabMenuOptionsInteractor = null;
        }
    }

    @Override
    public void onItemClick(MenuOptions item) {
        if (iTabMenuOptions != null) {
            // Types 1 to 5 each open one screen; for example, type 4 calls navigateToUpLevel, and
            // any other type is ignored.
            switch (item.getType()){
                case 2:
                    iTabMenuOptions.navigateToAttendsClub();
                    break;
                case 4:
                    iTabMenuOptions.navigateToUpLevel();
                    break;
                case 3:
                    iTabMenuOptions.navigateToOpinions();
                    break;
                case 1:
                    iTabMenuOptions.navigateToInviteFriend();
                    break;
                case 5:
                    iTabMenuOptions.navigateToRecommendApp();
                default:
                    break;
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    //region ITabMenuOptionsInteractor.onFinishedListener

    @Override
    public void onSuccessGetMenuOptions(List<MenuOptions> itemsMenuOptions) {
        if (iTabMenuOptions != null) {
            iTabMenuOptions.setDataMenuOptions(itemsMenuOptions);
        }
    }

    @Override
    public void onOpenDrawerLayout() {
    if (iTabMenuOptions != null) {
            iTabMenuOptions.openDrawerLayout();
        }
    }

    //endregion

}
