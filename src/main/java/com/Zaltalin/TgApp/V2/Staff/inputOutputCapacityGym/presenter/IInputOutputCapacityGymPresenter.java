/*
 * Presenter contract for the QR entry and exit screen; it also receives dismiss events from the
 * result dialog.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter;

import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.InputOutputResultDialog;

public interface IInputOutputCapacityGymPresenter extends InputOutputResultDialog.DismissListener{

    void onCreate(int idRoom);
    void onDestroy();
    void setupQR();
    void onClickListener(int id);
    void readQR(String qr);

}
