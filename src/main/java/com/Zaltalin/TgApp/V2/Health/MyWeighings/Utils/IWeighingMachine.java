/*
 * Declares the steps a scale connector goes through: initialize Bluetooth and data, connect with a
 * user, disconnect, and release on destroy. A nested callback reports measurements, connection
 * success, scale sleep and errors.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

public interface IWeighingMachine {

    void initializeBluetooth();

    void initializeData();

    void connect(ScaleUser user);

    void disconnect();

    void onDestroy();

    interface IWeighingMachineCallback {

        void onReceiveMeasureResult(MeasureResult result);

        void onWeighingMachineConnectSuccess(String name);

        void onWeighingMachineScaleSleep();

        void onWeighingMachineConnectError();
    }

}
