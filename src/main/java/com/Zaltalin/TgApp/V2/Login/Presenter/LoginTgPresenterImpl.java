/*
 * Drives the login screen: it turns button clicks from the view into checked calls on a login
 * interactor it creates itself, and turns the interactor's results back into view updates. Each
 * interactor call passes this object as its listener, so every result comes back through the
 * onFinishedListener methods below. onDestroy cancels the pending interactor tasks and clears both
 * references, and every method checks them for null first, so calls that arrive after destruction
 * do nothing. isPremiunApp picks the screen styling from the premium and Evo flags.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsEvoApp;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginTgInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginTgInteractorImpl;
import com.Zaltalin.TgApp.V2.Login.View.ILoginTg;

public class LoginTgPresenterImpl implements ILoginTgPresenter, ILoginTgInteractor.onFinishedListener {

    /**
     * Set to null in onDestroy, so every method checks it before use.
     */
    private ILoginTg iLoginTg;
    private ILoginTgInteractor iLoginTgInteractor;

    public LoginTgPresenterImpl(ILoginTg iLoginTg) {
        this.iLoginTg = iLoginTg;
        // The presenter owns this interactor and is the only one that calls it.
        iLoginTgInteractor = new ILoginTgInteractorImpl();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // The view is dropped first, so any result delivered while the tasks are being cancelled
        // is ignored by the null checks.
        if(iLoginTg!=null){
            iLoginTg = null;
        }

        if(iLoginTgInteractor!=null){
            // All eight pending requests are cancelled before the reference is dropped, since
            // nothing could reach them afterwards.
            iLoginTgInteractor.cancelWSGetLoginUser();
            iLoginTgInteractor.cancelWSGetLoginStaff();
            iLoginTgInteractor.cancelWSGetForgetPassword();
            iLoginTgInteractor.cancelTaskRenewPasswordEvo();
            iLoginTgInteractor.cancelTaskLoginEvo();
            iLoginTgInteractor.cancelWSGetMenu();
            iLoginTgInteractor.cancelTaskLoginEvoTg();
            iLoginTgInteractor.cancelTaskGetAds();
            iLoginTgInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id, String txtEmail, String txtPassword) {

        // After onDestroy both references are null, so clicks are ignored.
        if (iLoginTgInteractor != null && iLoginTg != null) {

            //Button center USERS
            if (id == R.id.btn_login_users) {
                // The analytics event is logged before the fields are checked, so it is recorded
                // even when the email or password is missing.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Login_Member", null);

                // The email is checked before the password and only the first missing field is
                // reported: with both empty, only errorInsertEmail is shown.
                if (txtEmail.length() == 0 || txtEmail.toString() == "") {
                    iLoginTg.errorInsertEmail();
                } else {
                    if (txtPassword.length() == 0 || txtPassword.toString() == "") {
                        iLoginTg.errorInsertPassword();
                    } else {
                        // The progress bar is shown before the request, and the result callbacks
                        // below hide it again.
                        iLoginTg.showProgressBar();
                        // Members log in through the Evo path or the Tg path depending on the app
                        // flag, and both paths report back to this listener.
                        if (IsEvoApp.isEvo() == true) {
                            // LOGIN EVO
                            iLoginTgInteractor.loginEvo(this, txtEmail, txtPassword);

                        } else {
                            // LOGIN TG
                            iLoginTgInteractor.getLoginTgUser(this, txtEmail, txtPassword);
                        }
                    }
                }
            }

            //Button center STAFF
            else if (id == R.id.btn_login_staff) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Login_Staff", null);

                if (txtEmail.length() == 0 || txtEmail.toString() == "") {
                    iLoginTg.errorInsertEmail();
                } else {
                    if (txtPassword.length() == 0 || txtPassword.toString() == "") {
                        iLoginTg.errorInsertPassword();
                    } else {
                        iLoginTg.showProgressBar();
                        // Staff login always goes to getLoginStaff, whatever the Evo flag is.
                        iLoginTgInteractor.getLoginStaff(this, txtEmail, txtPassword);
                    }
                }
            }

            //Button Create Account
            else if (id == R.id.btn_createAccount) {
                iLoginTg.navigateToCreateAccount();
            }

            //Button Create First Time
            else if (id == R.id.btn_firstTime) {
                if (iLoginTg != null) {
                    iLoginTg.navigateToRegistrationForm();
                }
            }

            //Text View Forget Password
            else if (id == R.id.txt_forgetPassword) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Recover_Password", null);

                if (txtEmail.length() == 0 || txtEmail.toString() == "") {
                    iLoginTg.errorInsertEmail();
                } else {
                    // Password recovery needs only the email and shows no progress bar.
                    iLoginTgInteractor.getForgetPassword(this, txtEmail);
                }
            }
        }
    }


    @Override
    public void isPremiunApp() {
        if (iLoginTg != null) {
            // The custom logo is shown here and again in each branch below, so it appears even
            // when the interactor has already been released.
            iLoginTg.showLogoCustom();

            if (iLoginTgInteractor != null) {
                   // loadLogonCustom runs only while the interactor still exists.
                   iLoginTg.loadLogonCustom();

                //Por favor, dejar este if/else tal y como esta sino cambiar estructura por completo.
                if (IsPremiunApp.isPremiun()) {
                    // For premium apps, Evo adds the first-time button and the Evo background,
                    // while non-Evo uses the premium background; both then get the premium buttons
                    // and edit texts and show the create-account button.
                    if (IsEvoApp.isEvo()) {
                        iLoginTg.showBtnFirstTime();
                        iLoginTg.setBackgroundViewEvo();
                    } else {
                        iLoginTg.setBackgroundViewPremiun();
                    }
                    iLoginTg.showLogoCustom();
                    iLoginTg.setStyleButtonPremiun();
                    iLoginTg.showButtonCreateAccount();
                    iLoginTg.setStyleEditTextPremiun();
                } else {
                    // For non-premium apps, Evo still adds the first-time button and the Evo
                    // background; both cases use the low-tier buttons and hide the create-account
                    // button.
                    if (IsEvoApp.isEvo()) {
                        iLoginTg.showBtnFirstTime();
                        iLoginTg.setBackgroundViewEvo();
                    } else {
                        iLoginTg.setBackgroundViewLow();
                    }
                    iLoginTg.showLogoCustom();
                    iLoginTg.setStyleButtonLow();
                    iLoginTg.hideButtonCreateAccount();
                    // The edit-text style depends on the resource string idTgCustom: when it
                    // equals CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING, the Wellbeing
                    // style and forget-password colour are applied, otherwise the low style.
                    if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
                        iLoginTg.setStyleEditTextWeellbeing();
                        iLoginTg.setColorTextForgetPassword();
                    } else
                        iLoginTg.setStyleEditTextLow();
                }
            }
        }
    }

    /**
     * A general failure: the progress bar is hidden and the view runs its own error handling.
     */
    @Override
    public void onError() {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.onError();
        }
    }

    /**
     * A failure that carries a message, which is shown as a toast.
     */
    @Override
    public void onError(String message) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.setToast(message);
        }
    }


    @Override
    public void onErrorDownUser() {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.errorDownUser();
        }
    }

    @Override
    public void onErrorLoginUser() {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.errorLoginUser();
        }
    }

    /**
     * Passes the existence flags, auth string, message and token to the view unchanged.
     */
    @Override
    public void onSuccessGetLoginTgUser(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.navigateToCenterActivityUsers(TAG, existeEvo,existeTg, auth, messageResult, tokenEvo);
        }
    }

    @Override
    public void onSuccessGetLoginTgStaff(String TAG) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.navigateToCenterActivityStaff(TAG);
        }
    }

    /**
     * Unlike the overload that takes a message, this one leaves the progress bar as it is.
     */
    @Override
    public void onSuccessForgetPassword() {
        if (iLoginTg != null) {
            iLoginTg.onSuccessForgetPassword();
        }
    }

    @Override
    public void onSuccessForgetPassword(String message) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.setToast(message);
        }
    }

    /**
     * Leaves the progress bar as it is, matching the recovery click, which never shows one.
     */
    @Override
    public void onErrorForgetPassword() {
        if (iLoginTg != null) {
            iLoginTg.onErrorForgetPassword();
        }
    }

    /**
     * Tutorial navigation also leaves the progress bar as it is.
     */
    @Override
    public void onNavigateToContainerTutorialLoginUser(String TAG) {
        if (iLoginTg != null) {
            iLoginTg.navigateToContainerTutorialLoginUser(TAG);
        }
    }

    @Override
    public void onNavigateToContainerTutorialLoginStaff(String TAG) {
        if (iLoginTg != null) {
            iLoginTg.navigateToContainerTutorialLoginStaff(TAG);
        }
    }

    /**
     * Hides the progress bar, then passes the same six values as onSuccessGetLoginTgUser to a
     * different destination.
     */
    @Override
    public void onNavigateToMainActivity(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.navigateToMainActivity(TAG, existeEvo, existeTg, auth, messageResult, tokenEvo);
        }
    }

    @Override
    public void onErrorGetMenu() {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.onErrorGetMenu();
        }
    }

    /**
     * Hides the progress bar before handing the Ads object and the tag to the view.
     */
    @Override
    public void onSuccessNavigateToAdsView(Ads ads, String TAG) {
        if (iLoginTg != null) {
            iLoginTg.hideProgressBar();
            iLoginTg.navigateToAdsView(ads, TAG);
        }
    }

    /**
     * Hides the progress bar and sends the view to the temporary-password change screen, passing
     * the tag along.
     */
    @Override
    public void onSuccessIsTemporaryPassword(String TAG) {
        if(iLoginTg!=null){
            iLoginTg.hideProgressBar();
            iLoginTg.navigateToChangeTemporaryPassword(TAG);
        }
    }
}
