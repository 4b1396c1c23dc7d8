/*
 * Contract for requesting a center's room list and cancelling that request.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms;

public interface IGetListRoomApiCallManager {
    void getListRoom(IGetListRoomCallback callback);
    void cancelGetListRoom();
}
