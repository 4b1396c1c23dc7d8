// Stand-in for the scale SDK's IMeasureResultCallback: the weighings a scale sends.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.Weight;

public interface IMeasureResultCallback {

    void onReceiveMeasureResult(MeasureResult result);

    void onWeightMeasureResult(Weight weight);

    void onWeightOverLoad();

    void onReceiveHistoryRecord(OfflineMeasureResult result);

    void onFatMeasureError(int type);

    void onHistoryUploadDone();
}
