/*
 * Contract for sending one scale measurement to the server, and for reading the user's activity
 * type, which the implementation uses to scale daily calories.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;

public interface ISendWeighingCallManager {

    void sendWeighing(ISendWeighingCallback callback, Weighings weighings, MeasureResult scaleResult);

    void cancelSendWeighing();

    boolean isNormalActivityType();

    boolean isSportActivityType();

}
