/*
 * Declares the QR entry and exit checks for a room, each with its own cancel call. It also
 * declares the listener that receives each outcome as a success or as an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model;

public interface IInputOutputCapacityGymModel {

    interface onFinishedListener{
        void onPostCanAccessQRSuccess();
        void onPostCanAccessQRError(String code, String message);

        void onPostExitQRSuccess();
        void onPostExitQRError(String code, String message);
    }

    void canAccessQR(String qr, int idRoom);
    void cancelCanAccessQR();

    void exitQR(String qr, int idRoom);
    void cancelExitQR();
}
