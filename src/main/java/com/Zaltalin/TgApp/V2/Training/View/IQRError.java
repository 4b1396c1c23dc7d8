/*
 * Declares the QR error screen, which receives the error String as its subtitle.
 */
package com.Zaltalin.TgApp.V2.Training.View;

public interface IQRError {

    void setFont();
    void setListener();
    void finishView();
    void setTextSubtitle(String titleError);
    void hideToolbar();
}
