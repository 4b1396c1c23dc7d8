/*
 * Screen that loads a payment-services URL: supply the URL, set up views, toggle progress, load
 * it.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import android.view.View;

public interface IPaymentServices {
    String getUrlPaymentServices();

    void initComponents(View view);

    void showProgressBar();

    void hideProgressBar();

    void loadUrl(String UrlPaymentServices);
}
