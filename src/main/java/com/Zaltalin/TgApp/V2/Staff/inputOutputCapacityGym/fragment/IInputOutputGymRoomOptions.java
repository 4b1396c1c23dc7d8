/*
 * Lists the calls the room-selection screen answers: setup, filling the room list, showing or
 * hiding it while loading, opening the QR scan and errors.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;

import java.util.ArrayList;

public interface IInputOutputGymRoomOptions {

    void setFont();
    void initComponents();
    void enabledButton();
    void setAdapterRooms(ArrayList<Room> listRooms);
    void initScanQr(int idRoom);
    void showComponents();
    void hideComponents();
    void showError(String error);
}
