// Stand-in for the scale SDK's OfflineMeasureResult: a weighing the scale stored while no phone was connected.
package com.peldadex.scaleblesdk.model;

public class OfflineMeasureResult extends MeasureResult {

    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
