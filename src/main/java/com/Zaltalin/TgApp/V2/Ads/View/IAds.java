/*
 * Declares the screen operations an ads view offers: loading a page or image URL, attaching
 * listeners, toggling the close icon and the Android button, showing ad data and fonts, and
 * navigating to the main or tutorial screens.
 */
package com.Zaltalin.TgApp.V2.Ads.View;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IAds {
    void loadUrl(String url);

    void loadImageUrl(String imageUrl, ImageView imageView);

    void listener();

    void loadVirtualClass();

    void showIcCloseView(boolean estado);

    void showBtnAndroid(boolean estado);

    void setDataAds(Ads ads);

    void setFont();

    void navigateToMainActivity();

    void navigateToContainerTutorialLoginStaff(String TAG);

    void navigateToContainerTutorialLoginUser(String TAG);
}
