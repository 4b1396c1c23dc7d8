/*
 * Routes a selected user-section menu item to its screen. onCreate switches on the item's option
 * id, sets the toolbar title from the item, then calls exactly one navigation method on the view.
 * Where a screen needs a URL, the URL comes from the model or from InfoMenuPreferences. The view
 * is supplied by the caller and the model is built here. onDestroy nulls both, after which
 * onCreate and deleteCachePointsRewards do nothing.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IViewContainerV2Model;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ViewContainerV2ModelImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainerV2;

public class ViewContainerV2PresenterImpl implements IViewContainerV2Presenter {

    private IViewContainerV2 view;
    /**
     * Owned by this presenter: it is created in the constructor and cannot be supplied from
     * outside.
     */
    private IViewContainerV2Model model;

    public ViewContainerV2PresenterImpl(IViewContainerV2 view) {
        this.view = view;
        this.model = new ViewContainerV2ModelImpl();
    }

    @Override
    public void onCreate(MenuV2 itemMenu) {
        // The fields are null after onDestroy, or if a null view was passed in, so late calls are
        // ignored. itemMenu itself is not checked and must be non-null.
        if (view != null && model != null) {
            // Menu option ids are fixed values sent by the menu configuration
            switch (itemMenu.getIdOption()) {
                case 11:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToMindplaces();
                    break;
                case 6:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToAwards();
                    break;
                case 4:
                    view.setTileToolbar(itemMenu.getTitle());
                    // The health screen is always opened with an empty string here, never with a
                    // value taken from the menu item.
                    view.navigateToHealth("");
                    break;
                case 9:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToMyQuestionaire();
                    break;
                case -1:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToPaymentServices();
                    break;
                case 5:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToNotifications();
                    break;
                case 2:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToFreeWorkout();
                    break;
                case 1:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToVirtualClass();
                    break;
                case 10:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToLoyalty();
                    break;
                case 3:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToActivities();
                    break;
                case 7:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToShedule();
                    break;
                case 15:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToControlCapacity(InfoMenuPreferences.getUrlControlCapacity());
                    break;
                case 8:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToDiet();
                    break;
                case 14:
                    view.setTileToolbar(itemMenu.getTitle());
                    // The reservation screen gets its URL from the model at the moment of
                    // selection, so each visit reads the model's current value.
                    view.navigateToReservations(model.getReservationURL());
                    break;
                case 12:
                    view.setTileToolbar(itemMenu.getTitle());
                    // Same pattern as case 14, but using the model's secondary reservation URL.
                    view.navigateToActivityVips(model.getSecundaryReservationURL());
                    break;
                // Any id other than the sixteen handled in this switch matches no case, leaving
                // the toolbar title and the current screen unchanged.
                case 1000:
                    view.setTileToolbar(itemMenu.getTitle());
                    view.navigateToTraining();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void deleteCachePointsRewards() {
        // Silently skipped once onDestroy has cleared the model.
        if (model != null) {
            model.deleteCacheMemberPoints();
        }
    }
}
