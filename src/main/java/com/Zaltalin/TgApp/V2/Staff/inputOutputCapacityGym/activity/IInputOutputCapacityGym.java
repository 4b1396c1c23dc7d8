/*
 * View side of a staff QR entry and exit screen: an input or output choice held in check buttons,
 * and each result shown as a coloured alert.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity;

import android.widget.CheckBox;

public interface IInputOutputCapacityGym {

    void setFont();
    void listener();
    void setupQR();
    void showContainerQR();
    void setCheckButtonInput(boolean checked);
    void setCheckButtonOutput(boolean checked);
    CheckBox getButtonInput();
    void showGreenAlert(String message);
    void showRedAlert(String message);
    void showErrorAlert(String message);
    void navigateToFinish();
}
