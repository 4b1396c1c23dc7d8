/*
 * Fetches and saves room attendance through POST requests and hands the outcome to an
 * AttendanceListener. Each call stores the listener, clears the cached entry for its URL, builds a
 * JSON body and sends it with a tag. onResponseJSONObject uses that tag to tell the two kinds of
 * reply apart. A successful fetch keeps the parsed rooms and slots, which getRoomByIndex and
 * getFilteredListByRoom then read, so those two depend on an earlier successful fetch. Only the
 * latest listener is kept, so every reply goes to whichever listener was passed last.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffCapacityInteractor extends StaffInteractorBase implements IStaffCapacityInteractor {
    private static final String TAG_SAVE_ATTENDEES_REQUEST = "saveAttendees";
    private static final String TAG_GET_ATTENDEES_REQUEST = "getAttendees";
    private static final String DATE_PARAM_KEY = "Fecha";
    /**
     * Built once in the constructor from baseUrl, inherited from StaffInteractorBase, plus a
     * string resource.
     */
    private String getAttendanceUrl;
    private String saveAttendanceUrl;
    /**
     * Shared by both kinds of request. A second call replaces it even if the first call's reply
     * has not arrived yet.
     */
    private AttendanceListener listener;
    private List<CapacityRoom> capacityRooms;
    private List<Room> roomList;

    public StaffCapacityInteractor() {
        super();
        getAttendanceUrl = baseUrl + ClassApplication.getContext().getString(R.string.url_get_capacity_room_staff);
        saveAttendanceUrl = baseUrl + ClassApplication.getContext().getString(R.string.url_save_attendance);
    }

    public void getAttendanceList(AttendanceListener listener, String date) {
        try {
            this.listener = listener;
            // Drops any entry cached under this URL before the request is sent.
            deleteGetAttendeesCache();
            JSONObject params = prepareParams(date);
            JSONObject headerParams = prepareHeader();
            WSRequest getAttendeesPostRequest = new WSRequest(this);
            getAttendeesPostRequest
                    .RequestPOSTJsonObjectWithCustomHeader(getAttendanceUrl, params, TAG_GET_ATTENDEES_REQUEST, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only building the JSON can throw here. In that case nothing is sent, and the
            // listener hears onError before this method returns.
            listener.onError();
        }
    }

    public void saveAttendance(AttendanceListener listener, AttendanceParams attendanceParams) {
        try {
            this.listener = listener;
            deleteSaveAttendeesCache();
            JSONObject params = prepareParamsForSaveAttendance(attendanceParams);
            JSONObject headerParams = prepareHeader();
            WSRequest saveAttendeesRequest = new WSRequest(this);
            saveAttendeesRequest
                    .RequestPOSTJsonObjectWithCustomHeader(saveAttendanceUrl, params, TAG_SAVE_ATTENDEES_REQUEST, headerParams);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Returns null only when the list is empty. Otherwise index must lie in 0..size-1, and the
     * list exists only after a successful fetch.
     */
    public Room getRoomByIndex(int index) {
        Room room = null;
        if (!roomList.isEmpty()) {
            room = roomList.get(index);
        }
        return room;
    }

    /**
     * The argument is matched against room ids. Before the first successful fetch capacityRooms is
     * null.
     */
    public List<CapacityRoom> getFilteredListByRoom(int idRoom) {
        // Keeps one room's slots in parser order, which is ascending by hour. A room with no slots
        // gives an empty list rather than null.
        List<CapacityRoom> filterList = new ArrayList<>();

        for (CapacityRoom capacityRoom: capacityRooms) {
            if (capacityRoom.getId() == idRoom) {
                filterList.add(capacityRoom);
            }
        }
        return filterList;
    }

    public void deleteGetAttendeesCache() {
        try {
            // Any failure here, such as a missing queue or cache, is printed and ignored, so the
            // request still goes out.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getAttendanceUrl);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void deleteSaveAttendeesCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(saveAttendanceUrl);
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        if (TAG.equals(TAG_GET_ATTENDEES_REQUEST)) {
            AttendanceResponseParser attendanceResponseParser = new AttendanceResponseParser(response);
            // The constant comes first so that a null result from a failed parse counts as failure
            // instead of throwing.
            if ("0".equals(attendanceResponseParser.getResult())) {
                // The lists are replaced only on success, so an error reply leaves the previous
                // fetch's data in place for the getters.
                roomList = attendanceResponseParser.getRoomList();
                capacityRooms = attendanceResponseParser.getCapacityRoomList();
                listener.onSuccesGetAttendanceList(capacityRooms, roomList);
            } else {
                listener.onError();
            }
        } else if (TAG.equals(TAG_SAVE_ATTENDEES_REQUEST)) {
            SaveAttendanceResponseParser saveAttendanceResponseParser = new SaveAttendanceResponseParser(response);
            // SaveAttendanceResponseParser always sets result, either from the reply or to "1", so
            // equals can be called on it directly.
            if (saveAttendanceResponseParser.getResult().equals("0")) {
                listener.onSuccessAttendendanceSaved();
            } else {
                listener.onError();
            }
        }
    }

    /**
     * Both requests here are sent with RequestPOSTJsonObjectWithCustomHeader, so this array
     * callback has nothing to handle.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String TAG) {
        listener.onError();
    }

    private JSONObject prepareParams(String date) throws JSONException {
        JSONObject params = new JSONObject();

        params.put(DATE_PARAM_KEY, date);

        return params;
    }

    /**
     * Builds a body of IdMonitor, Fecha and Asistencias, where Asistencias holds one room entry
     * (IdSala plus its own Asistencia array) with one hour entry (Asistencia and Hora). Example:
     * room 3 with 12 attendees at hour 9 gives IdSala 3 and a single hour entry with Asistencia 12
     * and Hora 9.
     */
    private JSONObject prepareParamsForSaveAttendance(AttendanceParams attendanceParams) throws JSONException {
        JSONObject params = new JSONObject();
        JSONArray attendanceJsonArray = new JSONArray();
        JSONObject attendance = new JSONObject();
        JSONArray subAttendanceJsonArray = new JSONArray();
        JSONObject subAttendance = new JSONObject();

        final SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // The staff id is read from the LOGIN_STAFF preferences, and 0 is sent when none is
        // stored.
        int idStaff = prefsLoginStaff.getInt("ID", 0);

        subAttendance.put("Asistencia", attendanceParams.getAttendees());
        subAttendance.put("Hora", attendanceParams.getHour());
        subAttendanceJsonArray.put(subAttendance);

        attendance.put("IdSala", attendanceParams.getIdRoom());
        attendance.put("Asistencia", subAttendanceJsonArray);
        attendanceJsonArray.put(attendance);

        params.put("IdMonitor", idStaff);
        params.put("Fecha", attendanceParams.getDate());
        params.put("Asistencias", attendanceJsonArray);

        return params;
    }
}
