/*
 * Links an IViewCenter screen to a ViewCenterInteractorImpl that the constructor creates. Request
 * methods forward work to the interactor and pass this object as the listener, and the
 * interactor's callbacks send results back to the view as data, progress-bar changes or
 * navigation. Login success chains into further requests: user login either goes to the
 * temporary-password screen or asks for ads, and staff login asks for the menu. After onDestroy
 * nulls both references, the null checks make every later request and callback do nothing.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Login.Model.IViewCenterInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.ViewCenterInteractorImpl;
import com.Zaltalin.TgApp.V2.Login.View.IViewCenter;

import java.util.List;

/**
 * Implements both the presenter contract and the interactor's listener, so it can hand itself to
 * each interactor call as the receiver of results.
 */
public class ViewCenterPresenterImpl implements IViewCenterPresenter, IViewCenterInteractor.onFinishedListener {

    private IViewCenter iViewCenter;
    private IViewCenterInteractor iViewCenterInteractor;

    /**
     * The interactor is built here rather than passed in, so this presenter always owns a
     * ViewCenterInteractorImpl.
     */
    public ViewCenterPresenterImpl(IViewCenter iViewCenter) {
        this.iViewCenter = iViewCenter;
        iViewCenterInteractor = new ViewCenterInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    /**
     * The view is dropped first, so callbacks from tasks that are still running can no longer
     * reach a destroyed screen. The four cancel calls run before the interactor reference is
     * cleared, because they need it.
     */
    @Override
    public void onDestroy() {

        if (iViewCenter != null) {
            iViewCenter = null;
        }

        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.cancelWSGetMenu();
            iViewCenterInteractor.cancelGetListCenterPremiun();
            iViewCenterInteractor.cancelTaskGetNews();
            iViewCenterInteractor.cancelTaskGetAds();
            iViewCenterInteractor = null;
        }

    }

    @Override
    public void getLoginUsers() {
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.getLoginUsers(this);
        }
    }

    @Override
    public void getLoginStaff() {
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.getLoginStaff(this);
        }
    }

    /**
     * The progress bar shown here is hidden by onSuccessGetListCentersPremiun, or by onError if
     * the request fails.
     */
    @Override
    public void getListCenterPremiun() {

        if (iViewCenter != null) {
            iViewCenter.showProgressBar();
        }

        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.getListCenterPremiun(this);
        }

    }

    @Override
    public void onSuccessGetLoginUsers(List<Usuario> itemsLoginUsers) {

        if (iViewCenter != null) {
            iViewCenter.setDataLoginUsers(itemsLoginUsers);
        }
    }

    @Override
    public void onSuccessGetLoginStaff(List<LoginStaff> itemsLoginStaff) {

        if (iViewCenter != null) {
            iViewCenter.setDataLoginStaff(itemsLoginStaff);
        }

    }

    /**
     * Both references must still be set, so a menu result that arrives after onDestroy does not
     * navigate.
     */
    @Override
    public void onSuccessGetMenu(String TAG) {
        if (iViewCenter != null && iViewCenterInteractor != null) {
            iViewCenter.showProgressBar();
            iViewCenter.navigateToContainerTutorialLoginStaff();
        }
    }

    @Override
    public void processDataLoginUsers(Usuario itemUsuario, String TAG) {
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.processDataLoginUsers(this, itemUsuario, TAG);
        }
    }

    @Override
    public void processDataLoginStaff(LoginStaff itemStaff, String TAG) {
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.processDataLoginStaff(this, itemStaff, TAG);
        }
    }

    /**
     * Follows the same pattern as getListCenterPremiun: the progress bar goes up before the
     * selected center is handed to the interactor.
     */
    @Override
    public void processDataCenterPremiun(InfoCenter infoCenter, String TAG) {
        if (iViewCenter != null) {
            iViewCenter.showProgressBar();
        }

        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.processDataCenterPremiunSelected(this, infoCenter, TAG);
        }
    }

    /**
     * Passes the five access values to the interactor unchanged; this presenter keeps none of
     * them.
     */
    @Override
    public void setAccessEvo(boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.setAccessEvo(existeEvo, existeTg, auth, messageResult, tokenEvo);
        }
    }

    // Next view

    @Override
    public void onSuccessProcessDataLoginUsers(String TAG) {
        // The interactor is needed here as well, to read isTemporalPassword. A temporary password
        // sends the user to the change-password screen with the same TAG. Otherwise ads are
        // requested, and the progress bar stays visible until a later callback hides it.
        if (iViewCenter != null && iViewCenterInteractor != null) {
            iViewCenter.showProgressBar();
            if (iViewCenterInteractor.isTemporalPassword()) {
                iViewCenter.navigateToChangeTemporaryPassword(TAG);
            } else {
                iViewCenterInteractor.getAds(this, TAG);
            }
        }
    }

    @Override
    public void onSuccessProcessDataLoginStaff(String TAG, LoginStaff itemStaff) {
        // Staff login does not navigate directly; it chains into a menu request, again passing
        // this as the listener.
        if (iViewCenterInteractor != null) {
            iViewCenterInteractor.getMenu(this, TAG, itemStaff);
        }
    }

    @Override
    public void onSuccessGetListCentersPremiun(List<InfoCenter> itemsListCenters) {
        // The progress bar is hidden before the list is set, so the list is not shown under a
        // spinner.
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.setDataListCentersPremiun(itemsListCenters);
        }
    }

    @Override
    public void onSuccessNavigateToCreateAccount() {
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.navigateToCreateAccount();
        }
    }

    @Override
    public void onSuccessNavigateToLogin() {
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.navigateToLogin();
        }
    }

    @Override
    public void onSuccessNavigateToMainController(String TAG) {
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.navigateToMainActivity(TAG);
        }
    }

    @Override
    public void onErrorGetMenu() {
        // Unlike onError, this does not hide the progress bar itself; that is left to the view's
        // onErrorGetMenu.
        if (iViewCenter != null) {
            iViewCenter.onErrorGetMenu();
        }
    }

    // Message

    @Override
    public void onError(String message) {
        // Hiding the progress bar first means a failed request never leaves the spinner on screen
        // behind the message.
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.onError(message);
        }
    }

    @Override
    public void onFinishActivity() {
        if (iViewCenter != null) {
            iViewCenter.finishView();
        }
    }

    @Override
    public void onSuccessNavigateToAdsView(Ads ads) {
        if (iViewCenter != null) {
            iViewCenter.hideProgressBar();
            iViewCenter.navigateToAdsView(ads);
        }
    }

    @Override
    public void onNavigateToContainerTutorialLoginUser() {
        if (iViewCenter != null) {
            iViewCenter.navigateToContainerTutorialLoginUser();
        }
    }

    @Override
    public void onNavigateToContainerTutorialLoginStaff() {
        if (iViewCenter != null) {
            iViewCenter.navigateToContainerTutorialLoginStaff();
        }
    }
}
