/*
 * Runs the splash screen's startup. It clears the app cache, then either starts an external-app
 * login from the launch URI or checks the stored login, and routes on the tag the interactor
 * returns. Because it is also the interactor's listener, every network result comes back here and
 * becomes view calls that hide the progress bar shown by getInfo, getMenu and getInfoEvo. The view
 * and interactor fields are nulled in onDestroy, and every callback checks the view first, so
 * results that arrive after teardown are ignored.
 */
package com.Zaltalin.TgApp.V2.Screen.Presenter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Screen.Model.ISplashScreenInteractor;
import com.Zaltalin.TgApp.V2.Screen.Model.SplashScreenInteractorImpl;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;

public class SplashScreenPresenterImpl implements ISplashScreenPresenter,
                                                  ISplashScreenInteractor.onFinishedListener {
    /**
     * Set to null in onDestroy; every method that touches it checks for null first.
     */
    private ISplashScreen view;
    private ISplashScreenInteractor interactor;

    public SplashScreenPresenterImpl(ISplashScreen view) {
        this.view = view;
        // The interactor is built here rather than passed in, so this presenter always uses
        // SplashScreenInteractorImpl.
        this.interactor = new SplashScreenInteractorImpl();
    }

    @Override
    public void onCreate(@Nullable Uri data) {
        //Se elimina el caché de la app
        deleteCacheApp();
        if (!handleExternalApp(data)){
            checkLogin();
        }
    }

    /**
     * Returns true only when the URI is non-null and both query parameters are non-empty. A URI
     * with authentication_token but no api_key returns false, and onCreate falls back to
     * checkLogin.
     */
    private boolean handleExternalApp(@Nullable Uri data) {
        if (data != null){
            String authenticationToken = data.getQueryParameter("authentication_token");
            String apiKey = data.getQueryParameter("api_key");
            if (!TextUtils.isEmpty(authenticationToken) && !TextUtils.isEmpty(apiKey)){
                interactor.loginExternalApp(this,authenticationToken,apiKey);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        // Cancels the five pending requests before dropping the reference, so no new work starts
        // after teardown.
        if (interactor != null) {
            interactor.cancelWSGetInfo();
            interactor.cancelWSGetMenu();
            interactor.cancelTaskGetInfoEvo();
            interactor.cancelTaskGetAds();
            interactor.cancelTaskGetNews();
            interactor = null;
        }
    }

    private void deleteCacheApp(){
        if (interactor != null) {
            interactor.deleteCacheApp();
        }
    }

    private void checkLogin(){
        if (interactor != null) {
            interactor.checkLogin(this);
        }
    }

    private void getInfo(){
        if(view != null){
            view.showProgressBar();
        }
        if (interactor != null) {
            interactor.getInfo(this);
        }
    }

    private void getMenu(){
        if(view != null){
            view.showProgressBar();
        }
        if (interactor != null) {
            interactor.getMenu(this);
        }
    }

    private void navigateToViewLogin(){
        if(view != null){
            view.navigateToViewLogin();
        }
    }

    private void navigateToTutorialsLogin(){
        if(view != null){
            view.navigateToTutorialLogin();
        }
    }
    private void navigateToListCenter(){
        if(view != null){
            view.navigateToListCenter(true,"premiun");
        }
    }

    private void navigateToMain(){
        if(view != null){
            view.navigateToMain();
        }
    }

    private void savedMenuApp(boolean existeEvo, boolean existeTg){
        if (interactor != null) {
            interactor.savedMenuApp(existeEvo,existeTg);
        }
    }

    /**
     * Unlike getInfo and getMenu, this shows the progress bar only when both references are
     * present, so no spinner appears without a request behind it.
     */
    private void getInfoEvo(String TagLogin){
        if(view != null) {
            if (interactor != null) {
                view.showProgressBar();
                interactor.getInfoEvo(this,TagLogin);
            }
        }
    }

    @Override
    public void onSuccessCheckLogin(String TAGLogin) {
        if(view != null){
            // A branch such as getLoginTGEvo first stores the menu flags and then fetches Evo
            // info. The plain getLoginUser and getLoginStaff branches only fetch.
            if (TAGLogin.equals("getLoginUser")) {
                getInfo();
            } else if (TAGLogin.equals("getLoginStaff")) {
                getMenu();
            } else if (TAGLogin.equals("firtsAccess")) {
                navigateToTutorialsLogin();
            } else if (TAGLogin.equals("getLoginCustom")) {
                navigateToMain();
            } else if (TAGLogin.equals("getLoginTGEvo")) {
                savedMenuApp(true,true);
                getInfoEvo(TAGLogin);
            } else if (TAGLogin.equals("getLoginEvo")) {
                savedMenuApp(true,false);
                getInfoEvo(TAGLogin);
            } else if (TAGLogin.equals("getLoginTg")) {
                savedMenuApp(false,true);
                getInfo();
            } else if (IsPremiunApp.isPremiun()){
                navigateToListCenter();
            }else {
                navigateToViewLogin();
            }
        }
    }

    /**
     * Ends the getInfo path started by onSuccessCheckLogin.
     */
    @Override
    public void onSuccessGetInfo() {
        if(view != null){
            view.hideProgressBar();
            view.accessLoginUser();
        }
    }

    @Override
    public void onSuccessGetMenu() {
        if(view != null){
            view.hideProgressBar();
            view.accessLoginStaff();
        }
    }

    @Override
    public void onError() {
        if(view != null){
            view.hideProgressBar();
            view.onError();
        }
    }

    @Override
    public void onError(String error) {
        if(view != null){
            view.hideProgressBar();
            view.onError(error);
        }
    }

    @Override
    public void onErrorGeneralGetInfo() {
        if(view != null){
            view.hideProgressBar();
            view.navigateToViewLogin();
        }
    }

    @Override
    public void onErrorGeneralGetMenu() {
        if(view != null){
            view.hideProgressBar();
            view.navigateToViewLogin();
        }
    }

    /**
     * This is the only error callback that leaves the progress bar visible.
     */
    @Override
    public void onErrorGetMenu() {
        if(view != null){
            view.onErrorGetMenu();
        }
    }

    @Override
    public void onNavigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin) {
        if(view != null){
            view.hideProgressBar();
            view.navigateToMainActivity(existeEvo, existeTg, TAGLogin);
        }
    }

    /**
     * Navigates without touching the progress bar.
     */
    @Override
    public void onSuccessNavigateToAdsView(Ads ads) {
        if(view != null){
            view.navigateToAdsView(ads);
        }
    }

    @Override
    public void onSuccessIsTemporaryPassword() {
        if(view != null){
            view.hideProgressBar();
            view.navigateToChangeTemporaryPassword();
        }
    }

    /**
     * Ends the loginExternalApp path started by handleExternalApp: the center list opens without a
     * fake delay.
     */
    @Override
    public void onSuccessExternalAppLogin() {
        if(view != null){
            view.hideProgressBar();
            view.navigateToListCenter(false, "getLoginUser");
        }
    }

    /**
     * A failed external login closes the screen instead of falling back to the stored-login check.
     */
    @Override
    public void onErrorExternalAppLogin() {
        if(view != null){
            view.hideProgressBar();
            view.navigateToFinish();
        }
    }

}
