/*
 * Contract for a login screen. It holds three sets of styling methods (premium, low and
 * evo/wellbeing), visibility toggles for optional buttons and the custom logo, navigation targets,
 * and error and result reporting. The user-side navigation methods take the same five access
 * values that the center presenter forwards in setAccessEvo.
 */
package com.Zaltalin.TgApp.V2.Login.View;

import android.widget.Button;
import android.widget.EditText;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface ILoginTg {

    void setFont();

    void setBackgroundViewPremiun();

    void setBackgroundViewLow();

    void setBackgroundViewEvo();

    void setStyleEditTextPremiun();

    void setStyleEditTextLow();

    void setStyleEditTextWeellbeing();

    void setStyleButtonPremiun();

    void setStyleButtonLow();

    /**
     * Background and text-box colors are passed as int values, while setTextColor takes its color
     * as a String.
     */
    void setBackgroundEditText(EditText editText, int color);

    void setBackgroundButton(Button button, int color);

    void setColorTextBox(EditText editText, int color);

    void setColorHintTextBox(EditText editText, int color);

    void setTextColor(Button button, String color);

    void listener();

    void showButtonCreateAccount();

    void hideButtonCreateAccount();

    void setColorTextForgetPassword();

    void showBtnFirstTime();

    void hideBtnFirstTime();

    void showBtnLoginStaff();

    void navigateToCreateAccount();

    void navigateToRegistrationForm();

    void navigateToChangeTemporaryPassword(String TAG);

    void setToast(String message);

    void showProgressBar();

    void hideProgressBar();

    /**
     * The three flags and strings after TAG match the parameters of setAccessEvo in the center
     * presenter, in the same order.
     */
    void navigateToMainActivity(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

    void navigateToCenterActivityUsers(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

    void navigateToCenterActivityStaff(String TAG);

    void navigateToContainerTutorialLoginUser(String TAG);

    void navigateToContainerTutorialLoginStaff(String TAG);

    void navigateToAdsView(Ads ads, String TAG);

    void errorInsertEmail();

    void errorInsertPassword();

    void errorLoginUser();

    void errorDownUser();

    void onSuccessForgetPassword();

    void onErrorForgetPassword();

    void onErrorGetMenu();

    void loadLogonCustom();

    void showLogoCustom();

    void hideLogoCustom();

    /**
     * Takes no message, unlike the onError(String) of the center view.
     */
    void onError();

    void finishView();

}
