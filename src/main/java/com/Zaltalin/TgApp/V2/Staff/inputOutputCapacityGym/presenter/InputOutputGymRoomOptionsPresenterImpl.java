/*
 * Loads the room list, lets staff pick a room and passes the chosen id on to QR scanning. onCreate
 * hides the view's parts and asks the model for rooms. The success callback puts a general-centre
 * entry with id -1 at the front of the list and shows it. Room clicks store the id and enable the
 * button, and next hands the stored id to initScanQr. Before any click the id stays at -1, which
 * later requests treat as the general centre.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment.IInputOutputGymRoomOptions;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model.IInputOutputGymRoomOptionsModel;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model.InputOutputGymRoomOptionsModelImpl;

import java.util.ArrayList;

public class InputOutputGymRoomOptionsPresenterImpl implements IInputOutputGymRoomOptionsPresenter {
    private IInputOutputGymRoomOptions view;
    private IInputOutputGymRoomOptionsModel model;
    /**
     * Id of the general-centre entry and of no selection; the entry request omits idRoom for this
     * value.
     */
    private final int ID_DEFAULT = -1;
    private int idRoomSelected = ID_DEFAULT;

    public InputOutputGymRoomOptionsPresenterImpl(IInputOutputGymRoomOptions view) {
        this.view = view;
        model = new InputOutputGymRoomOptionsModelImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null && model != null) {
            view.setFont();
            view.initComponents();
            view.hideComponents();
            model.requestGetRooms();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
        if (model != null) {
            // The model is told to stop its own work before it is dropped, so its callbacks are
            // not relied on afterwards.
            model.onDestroy();
            model = null;
        }
    }

    //---------------------------------------------------------------------------------------
    // region Listeners view
    //---------------------------------------------------------------------------------------

    @Override
    public void clickRoomListener(int id) {
        this.idRoomSelected = id;
        if (view != null) {
            view.enabledButton();
        }
    }

    @Override
    public void clickNextListener() {
        if (view != null) {
            // Passes -1 when no room was clicked, so scanning applies to the general centre.
            view.initScanQr(idRoomSelected);
        }
    }

    //---------------------------------------------------------------------------------------
    // region Listeners model
    //---------------------------------------------------------------------------------------

    @Override
    public void onGetRoomsSuccess(ArrayList<Room> listRoom) {
        if (view != null) {
            // With no rooms, scanning starts at once with the current id, and the one-item
            // general-centre list is filled in 500 ms later.
            if (listRoom.isEmpty()) {
                view.initScanQr(idRoomSelected);
                view.enabledButton();
                new Handler().postDelayed(() -> {
                    if (view != null) {
                        setCenterInRooms(listRoom);
                    }
                }, 500);
            } else {
                setCenterInRooms(listRoom);
            }

        }
    }

    private void setCenterInRooms(ArrayList<Room> listRoom) {
        // Prepends an entry with id -1 to the list passed in; the caller's list is changed, so the
        // list becomes one item longer.
        Room room = new Room(ID_DEFAULT, ClassApplication.getContext().getString(R.string.txt_general_center));
        listRoom.add(0, room);
        // View is not null-checked here; the delayed call checks it, as onDestroy may have cleared it.
        view.showComponents();
        view.setAdapterRooms(listRoom);
    }

    @Override
    public void onGetRoomsError(String errorApi) {
        if (view != null) {
            // An empty or null error text falls back to a fixed resource message.
            if (TextUtils.isEmpty(errorApi)) {
                view.showError(ClassApplication.getContext().getString(R.string.msg_exception1_login));
            } else {
                view.showError(errorApi);
            }
        }
    }

}
