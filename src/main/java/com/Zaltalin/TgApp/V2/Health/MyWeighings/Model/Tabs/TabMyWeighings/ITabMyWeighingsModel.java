/*
 * Contract for the model behind a weighings screen. It builds a mixed list of header and category
 * rows, reads the user form and unit settings, turns a scale measurement into rows, and sends or
 * cancels an upload of a weighing. Results come back through the nested listener.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

import java.util.ArrayList;

public interface ITabMyWeighingsModel {
    /**
     * Receives the results. onGetMyWeighingsSuccess gets the model's row list,
     * onSendWeighingSuccess reports a finished upload, and onError gets a ready-to-show message.
     */
    interface onFinishedListener
    {
        void onGetMyWeighingsSuccess(ArrayList<Object> objectsWeighings);
        void onSendWeighingSuccess();
        void onError(String msgError);
    }

    void clearWeighingsArray();
    void addHeaderGraphic(double value, String unit, String date);
    void addHeaderButton(String text, String info);
    void addCategoriesWeighingTanita(Weighings weighings);
    void addCategoriesWeighingsDevice(Weighings weighings);
    ArrayList<Object> getItemsProcessedWeighings();
    ScaleUser getScaleUser();
    boolean isUserFormRecorded();
    boolean isSynchronization();
    boolean isActiveBtScale();
    void resetListValues();
    void receiveMeasureResult(MeasureResult measureResult);
    String getWeightUnit();
    Units getUnits();
    void sendWeighing(Weighings weighings, MeasureResult result);
    void cancelSendWeighing();
    Weighings getWeighingObject();
    MeasureResult getScaleResult();
    String getAge();
    String getHeight();
    boolean isGenderSelectedMan();
    boolean isGenderSelectedWoman();
    boolean isNormalActivityType();
    boolean isSportActivityType();
    boolean isModalDisplayErrorAgeRecorded();
}
