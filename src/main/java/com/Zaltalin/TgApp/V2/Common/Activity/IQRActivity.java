/*
 * Operations a QR screen view offers: setting up its views, toolbar, fonts and listeners, showing
 * a QR code, photo, name and center name, and closing.
 */
package com.Zaltalin.TgApp.V2.Common.Activity;

public interface IQRActivity {

    void initializeView();

    void setToolbar();

    void setFont();

    void listener();

    void createQRCode(String qrCode);

    void setPhoto(String urlPhoto);

    void setName(String name);

    void setCenterName(String centerName);

    void finishView();
}
