/*
 * Relays QR entry and exit checks for a room between the API managers and a listener. canAccessQR
 * and exitQR start a call with this object as the callback. The matching callback methods then
 * forward success or error to the listener, dropping the JSON response body on success. Each
 * cancel method goes to its own manager, so cancelling one kind of call leaves the other running.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model;

import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR.CanAccessQRApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR.IPostCanAccessQRCallback;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR.ExitQRApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR.IPostExitQRCallback;

import org.json.JSONObject;

public class InputOutputCapacityGymModelImpl implements IInputOutputCapacityGymModel, IPostCanAccessQRCallback, IPostExitQRCallback {

    private onFinishedListener listener;

    private CanAccessQRApiCallManager canAccessQRApiCallManager;
    private ExitQRApiCallManager exitQRApiCallManager;

    public InputOutputCapacityGymModelImpl(onFinishedListener listener) {
        // A null listener is allowed; results are then dropped by the checks in each callback.
        this.listener = listener;

        canAccessQRApiCallManager = new CanAccessQRApiCallManager();
        exitQRApiCallManager = new ExitQRApiCallManager();
    }

    @Override
    public void canAccessQR(String qr, int idRoom) {
        // Passing this routes the result to onPostCanAccessQRSuccess or onPostCanAccessQRError
        // below.
        if (canAccessQRApiCallManager != null)
            canAccessQRApiCallManager.canAccessQR(this, qr, idRoom);
    }

    @Override
    public void cancelCanAccessQR() {
        if (canAccessQRApiCallManager != null)
            canAccessQRApiCallManager.cancelCanAccessQR();
    }

    @Override
    public void onPostCanAccessQRSuccess(JSONObject canAccessResponse) {
        if (listener != null)
            listener.onPostCanAccessQRSuccess();
    }

    @Override
    public void onPostCanAccessQRError(String code, String message) {
        if (listener != null)
            listener.onPostCanAccessQRError(code, message);
    }

    @Override
    public void exitQR(String qr, int idRoom) {
        if (exitQRApiCallManager != null)
            exitQRApiCallManager.exitQR(this, qr, idRoom);
    }

    @Override
    public void cancelExitQR() {
        if (exitQRApiCallManager != null)
            exitQRApiCallManager.cancelExitQR();
    }

    @Override
    public void onPostExitQRSuccess(JSONObject exitResponse) {
        // Only the outcome reaches the listener; exitResponse is not read.
        if (listener != null)
            listener.onPostExitQRSuccess();
    }

    @Override
    public void onPostExitQRError(String code, String message) {
        if (listener != null)
            listener.onPostExitQRError(code, message);
    }
}
