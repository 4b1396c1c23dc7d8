/*
 * Declares the room-list loader. It extends the API callback, so an implementation receives raw
 * list responses itself. It reports parsed rooms or an error message through GetRoomsCallback.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model;

import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms.IGetListRoomCallback;

import java.util.ArrayList;

public interface IInputOutputGymRoomOptionsModel extends IGetListRoomCallback {

    interface GetRoomsCallback{
        void onGetRoomsSuccess(ArrayList<Room> listRooms);
        void onGetRoomsError(String message);
    }

    void onDestroy();

    void requestGetRooms();
}
