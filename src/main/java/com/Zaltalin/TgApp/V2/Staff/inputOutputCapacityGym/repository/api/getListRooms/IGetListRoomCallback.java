/*
 * Receives either the room-list JSON response or an API error code and description.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms;

import org.json.JSONObject;

public interface IGetListRoomCallback {
    void onGetListRoomSuccess(JSONObject response);
    void onGetListRoomError(String apiErrorCode,String description);
}
