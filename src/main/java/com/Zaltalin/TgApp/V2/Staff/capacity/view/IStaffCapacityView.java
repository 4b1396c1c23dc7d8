/*
 * Defines what the capacity presenter needs from the screen: drawing the room list and filter,
 * toggling the attendee form and loading state, and reading the date, filter index and typed
 * count.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.view;

import com.Zaltalin.TgApp.V2.Staff.capacity.model.CapacityRoom;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;

import java.util.List;

public interface IStaffCapacityView {

    void setFont();

    void setDataInRoomList(List<CapacityRoom> capacityRoomList);

    void loadRoomFilter(List<Room> roomList);

    void showSetAttendesView(CapacityRoom capacityRoom);

    void hideSetAttendesView();

    /**
     * Returns raw text; the presenter treats an empty string as zero.
     */
    String getNumberOfAttendeesFromEdittext();

    int getSelectedRoomIndexToFilter();

    void loadNoDataForRoomFilter();

    DateRepresentation getDateFromSelector();

    void showLoading();

    void hideLoading();

    void showRoomListContainer();

    void hideRoomListContainer();
}
