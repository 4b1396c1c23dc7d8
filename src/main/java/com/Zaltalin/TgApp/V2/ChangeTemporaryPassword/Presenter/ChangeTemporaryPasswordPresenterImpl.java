/*
 * Drives the screen where a user replaces a temporary password: it checks the two typed passwords
 * locally, then hands them to the interactor and relays its callbacks back to the view. A click on
 * the enter button shows a progress dialog, and each path that ends the flow hides it, either
 * before an error toast or before navigating to the ads view or a tutorial login container. A
 * successful password change triggers an ads request, and that result drives navigation. The view
 * and interactor references are shared state; onDestroy nulls them, so the callbacks check them
 * before use.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Model.ChangeTemporaryPasswordInteractorImpl;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Model.IChangeTemporaryPasswordInteractor;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.View.IChangeTemporaryPassword;

import java.util.regex.Pattern;

public class ChangeTemporaryPasswordPresenterImpl implements IChangeTemporaryPasswordPresenter,
                                                             IChangeTemporaryPasswordInteractor.onFinishedListener,
                                                             IChangeTemporaryPasswordInteractor.ISendChangePasswordCallback,
                                                             IChangeTemporaryPasswordInteractor.ISendCheckNotificationCallback
{
    /**
     * View to update; null after onDestroy, which turns later view updates into no-ops.
     */
    private IChangeTemporaryPassword              iChangeTemporaryPassword;
    private IChangeTemporaryPasswordInteractor    iChangeTemporaryPasswordInteractor;

    public ChangeTemporaryPasswordPresenterImpl(IChangeTemporaryPassword iChangeTemporaryPassword, String TAG) {
        this.iChangeTemporaryPassword           = iChangeTemporaryPassword;
        // The presenter passes itself as the interactor's result listener.
        this.iChangeTemporaryPasswordInteractor = new ChangeTemporaryPasswordInteractorImpl(this, TAG);
    }


    @Override
    public void onCreate()
    {

        if((this.iChangeTemporaryPassword != null) &&
           (this.iChangeTemporaryPasswordInteractor != null))
        {
            // Seeds the view's notification checkbox from the interactor's current value, so the
            // screen opens showing it.
            this.iChangeTemporaryPassword.setCheckNotification(this.iChangeTemporaryPasswordInteractor.isCheckNotification());
        }
    }


    @Override
    public void onDestroy()
    {
        if(this.iChangeTemporaryPassword != null)
        {
            this.iChangeTemporaryPassword = null;
        }
        if(this.iChangeTemporaryPasswordInteractor != null)
        {
            // Cancels pending password and ads tasks before dropping the reference; callbacks that
            // still arrive find null fields and do nothing.
            this.iChangeTemporaryPasswordInteractor.cancelTaskChangePassword();
            this.iChangeTemporaryPasswordInteractor.cancelTaskGetAds();
            this.iChangeTemporaryPasswordInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id, String password, String repeatPassword)
    {
        if((this.iChangeTemporaryPassword != null) &&
           (this.iChangeTemporaryPasswordInteractor != null))
        {
            switch(id)
            {
                case R.id.btn_enter:
                    // The dialog is shown before validation, so each failure branch below goes
                    // through onError, which hides it again.
                    this.iChangeTemporaryPassword.showProgressDialog();
                    // Accepts 8 to 15 characters drawn from digits, ASCII letters, underscore,
                    // dot, at sign and hyphen; for example 'temp_pass1' (10 chars) matches, while
                    // 'pass 123' fails on the space and 'abc123' fails on length.
                    boolean checkPassword = Pattern.matches("^[0-9a-zA-Z_.@\\-]{8,15}$", password);
                    if(checkPassword)
                    {
                        // Only the first field is checked against the pattern; the repeat field
                        // must equal it exactly, so it needs no separate check.
                        if(password.equals(repeatPassword))
                        {
                            // The password change and the notification choice are sent together;
                            // the change result arrives at onSendSuccess or onSendError, the
                            // notification result at the check-notification callbacks.
                            this.iChangeTemporaryPasswordInteractor.changePassword(password, repeatPassword, this);
                            this.iChangeTemporaryPasswordInteractor.checkNotification(this, this.iChangeTemporaryPassword.isCheckNotification());
                        }
                        else
                        {
                            onError(ClassApplication.getContext().getResources().getString(R.string.txt_passwor_are_not_equal));
                        }
                    }
                    else
                    {
                        onError(ClassApplication.getContext().getResources().getString(R.string.txt_error_password_incorrect));
                    }
                    break;
            }
        }

    }


    @Override
    public void onCheckedChangedListener(int id, boolean isChecked)
    {

    }


    @Override
    public void onError(String message)
    {
        if(this.iChangeTemporaryPassword != null)
        {
            // Hides the dialog opened in onClickListener before showing the message.
            this.iChangeTemporaryPassword.hideProgressDialog();
            this.iChangeTemporaryPassword.showToast(message);
        }
    }


    @Override
    public void onSuccessGetAds(Ads ads, String TAG)
    {
        if(this.iChangeTemporaryPassword != null)
        {
            this.iChangeTemporaryPassword.hideProgressDialog();
            this.iChangeTemporaryPassword.navigateToAdsView(ads, TAG);
        }
    }


    @Override
    public void onNavigateToContainerTutorialLoginUser(String TAG)
    {
        if(this.iChangeTemporaryPassword != null)
        {
            this.iChangeTemporaryPassword.hideProgressDialog();
            this.iChangeTemporaryPassword.navigateToContainerTutorialLoginUser(TAG);
        }
    }


    @Override
    public void onNavigateToContainerTutorialLoginStaff(String TAG)
    {
        if(this.iChangeTemporaryPassword != null)
        {
            this.iChangeTemporaryPassword.hideProgressDialog();
            this.iChangeTemporaryPassword.navigateToContainerTutorialLoginStaff(TAG);
        }
    }



    //Callback change password

    @Override
    public void onSendSuccess()
    {
        // The progress dialog stays up here; it is hidden later by the ads, navigation or error
        // callback.
        if((this.iChangeTemporaryPassword != null) &&
           (this.iChangeTemporaryPasswordInteractor != null))
        {
            this.iChangeTemporaryPasswordInteractor.getAds();
        }
    }


    @Override
    public void onSendError()
    {
        if(iChangeTemporaryPassword != null)
        {
            this.iChangeTemporaryPassword.hideProgressDialog();
            // A failed change on the interactor side shows the same message as a failed local
            // pattern check.
            this.iChangeTemporaryPassword.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_error_password_incorrect));
        }
    }


    //Callback check notification

    @Override
    public void onSendSuccessCheckNotification()
    {
        if(this.iChangeTemporaryPasswordInteractor != null)
        {
            // Runs only after the notification choice was sent successfully, so the interactor's
            // own flag is updated only then.
            this.iChangeTemporaryPasswordInteractor.updateCheckNotification();
        }
    }


    @Override
    public void onSendErrorCheckNotification()
    {

    }
}
