/*
 * Connects the staff capacity screen to the interactor, and also acts as the interactor's
 * attendance listener, so fetch and save results come back through the callbacks below. Each fetch
 * sends the selector's date after converting it with Funciones. A successful fetch fills the list
 * and the filter, then applies the current filter again. Clicking a room stores it and opens the
 * attendee form; saving builds parameters from that room, the date and the typed count, then
 * fetches the list again on success. After destroy the view is null, and every entry point and
 * callback returns without acting.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.AttendanceParams;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.CapacityRoom;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.IStaffCapacityInteractor;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.capacity.view.IStaffCapacityView;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;

import java.util.List;

public class StaffCapacityPresenterImpl implements IStaffCapacityPresenter, IStaffCapacityInteractor.AttendanceListener {


    private IStaffCapacityView view;
    private final IStaffCapacityInteractor staffCapacityInteractor;
    /**
     * Set by onRoomClicked and read by getAttendanceParams; it is never cleared, so a later save
     * reuses the last clicked room.
     */
    private CapacityRoom selectedCapacityRoom;

    public StaffCapacityPresenterImpl(IStaffCapacityView view, IStaffCapacityInteractor staffCapacityInteractor) {
        this.view = view;
        this.staffCapacityInteractor = staffCapacityInteractor;
    }

    @Override
    public void initialize() {
        if (view != null) {
            String parsedDateForRequest = getParsedDateToGetAttendanceList();
            view.showLoading();
            staffCapacityInteractor.getAttendanceList(this, parsedDateForRequest);
        }
    }

    /**
     * Called only while view is non-null, because it reads the date selector directly.
     */
    private String getParsedDateToGetAttendanceList() {
        DateRepresentation dateRepresentation = view.getDateFromSelector();
        String currentDate = dateRepresentation.getParsedDate();
        return Funciones.getDateFromHumanReadableStrinDate(currentDate);
    }

    @Override
    public void destroy() {
        // Interactor callbacks that arrive after teardown see a null view and are ignored.
        view = null;
    }

    @Override
    public void onSelectedFilter(int selectedIndexPosition) {
        if (view != null) {
            closeSetAttendeesView();
            reloadRoomList(selectedIndexPosition);
        }
    }

    @Override
    public void onRoomClicked(CapacityRoom capacityRoom) {
        if (view != null) {
            selectedCapacityRoom = capacityRoom;
            view.showSetAttendesView(capacityRoom);
        }
    }

    @Override
    public void onSaveAttendesButtonClicked() {
        if (view != null) {
            view.showLoading();
            // Returns null when no room has been clicked yet; in that case no save request is
            // sent.
            AttendanceParams attendanceParams = getAttendanceParams();
            if (attendanceParams != null) {
                staffCapacityInteractor.saveAttendance(this, attendanceParams);
            }
        }
    }

    private AttendanceParams getAttendanceParams() {
        AttendanceParams attendanceParams = null;
        if (selectedCapacityRoom != null) {
            DateRepresentation dateRepresentation = view.getDateFromSelector();
            String dateParamStr = Funciones.getDateStringFromDate(dateRepresentation.getDate());

            int attendees = 0;

            // An empty field counts as zero attendees; text that is not an integer makes parseInt
            // throw NumberFormatException.
            if (!view.getNumberOfAttendeesFromEdittext().isEmpty()) {
                attendees = Integer.parseInt(view.getNumberOfAttendeesFromEdittext());
            }

            // The hour of day comes from the room's time string.
            int hour = Funciones.getHourOfDayFromStringTime(selectedCapacityRoom.getTime());
            attendanceParams = new AttendanceParams(dateParamStr, selectedCapacityRoom.getId(), attendees, hour);
        }
        return attendanceParams;
    }

    @Override
    public void onCancelAttendesButtonClicked() {
        if (view != null) {
            closeSetAttendeesView();
        }
    }

    @Override
    public void onChangeDate(DateRepresentation date) {
        if (view != null) {
            // Closes the form first, so it cannot stay open for a room from the previous date.
            view.hideSetAttendesView();
            view.showLoading();
            String currentDate = date.getParsedDate();
            String parsedDateForRequest = Funciones.getDateFromHumanReadableStrinDate(currentDate);
            staffCapacityInteractor.getAttendanceList(this, parsedDateForRequest);
        }
    }

    @Override
    public void onSuccesGetAttendanceList(List<CapacityRoom> capacityRoomList, List<Room> roomsForfilter) {
        if (view != null) {
            view.hideLoading();
            view.setDataInRoomList(capacityRoomList);
            view.loadRoomFilter(roomsForfilter);
            // Replaces the unfiltered list set just above with the filter's rooms, but only when
            // the selected index resolves to a room.
            reloadRoomList(view.getSelectedRoomIndexToFilter());
        }
    }

    @Override
    public void onSuccessAttendendanceSaved() {
        if (view != null) {
            closeSetAttendeesView();
            String parsedDateForRequest = getParsedDateToGetAttendanceList();
            // Fetches again for the same selector date; the loading indicator from the save is
            // hidden by onSuccesGetAttendanceList or onError.
            staffCapacityInteractor.getAttendanceList(this, parsedDateForRequest);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.loadNoDataForRoomFilter();
        }
    }

    /**
     * If the index matches no room, the list currently shown is kept.
     */
    private void reloadRoomList(int selectedIndexPosition) {
        Room filteredRoom = staffCapacityInteractor.getRoomByIndex(selectedIndexPosition);
        if (filteredRoom != null) {
            List<CapacityRoom> capacityRoomList = staffCapacityInteractor.getFilteredListByRoom(filteredRoom.getId());
            view.setDataInRoomList(capacityRoomList);
        }
    }

    /**
     * Assumes view is non-null; every caller checks this first.
     */
    private void closeSetAttendeesView() {
        view.hideSetAttendesView();
        view.showRoomListContainer();
    }
}
