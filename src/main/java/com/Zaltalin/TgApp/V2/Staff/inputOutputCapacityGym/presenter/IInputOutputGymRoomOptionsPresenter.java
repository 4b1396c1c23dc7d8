/*
 * Presenter contract for choosing a room before QR scanning; it also receives the model's
 * room-list callbacks.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter;

import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model.IInputOutputGymRoomOptionsModel;

public interface IInputOutputGymRoomOptionsPresenter  extends IInputOutputGymRoomOptionsModel.GetRoomsCallback {
    void onCreate();
    void onDestroy();

    void clickRoomListener(int id);
    void clickNextListener();
}
