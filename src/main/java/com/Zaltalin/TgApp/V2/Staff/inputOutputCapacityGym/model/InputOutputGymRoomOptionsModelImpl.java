/*
 * Loads the rooms for the selection screen. requestGetRooms starts the list call with this object
 * as its callback. onGetListRoomSuccess turns the response into Room objects and passes them on,
 * and onDestroy cancels the call.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model;

import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms.GetListRoomApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms.IGetListRoomApiCallManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InputOutputGymRoomOptionsModelImpl implements IInputOutputGymRoomOptionsModel {

    private GetRoomsCallback callback;

    private IGetListRoomApiCallManager listRoomApiCallManager;

    public InputOutputGymRoomOptionsModelImpl(GetRoomsCallback callback) {
        this.callback = callback;

        listRoomApiCallManager = new GetListRoomApiCallManager();
    }

    @Override
    public void onDestroy() {
        listRoomApiCallManager.cancelGetListRoom();
    }

    @Override
    public void requestGetRooms() {
        listRoomApiCallManager.getListRoom(this);
    }

    @Override
    public void onGetListRoomSuccess(JSONObject getListRoomsResponse) {
        ArrayList<Room> listRooms = new ArrayList<>();

        try {
            // Reads the array stored under the key "[]". A missing key or a malformed entry throws
            // and the exception is printed. The rooms parsed up to that point are still delivered,
            // which may be an empty list.
            JSONArray jsonArray = getListRoomsResponse.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                listRooms.add(new Room(jsonObject));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        callback.onGetRoomsSuccess(listRooms);
    }

    @Override
    public void onGetListRoomError(String code, String message) {
        // Only the message is passed on; the error code is dropped.
        callback.onGetRoomsError(message);
    }
}
