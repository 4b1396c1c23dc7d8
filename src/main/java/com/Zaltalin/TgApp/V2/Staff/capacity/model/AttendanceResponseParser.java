/*
 * Turns the server reply for one date into lists of rooms, attendance records and per-hour room
 * slots. The constructor does all the work. It reads Result and, only when that equals "0",
 * decodes the inner payload and reads the opening hours, attendance and rooms. It then crosses
 * each room with every hour in the opening range. Attendance and rooms must be parsed before the
 * slots, because building the slots reads both lists. If Result is not "0", the list getters
 * return null. A JSON error is printed and leaves whatever had been set up to that point.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceResponseParser {
    private String result;
    private List<Attendance> attendanceList;
    private List<Room> roomList;
    private List<CapacityRoom> capacityRoomList;

    public AttendanceResponseParser(JSONObject jsonObject) {
        try {
            // The reply nests twice under the key d. The outer d is an object holding Result, and
            // its own d holds the payload as a JSON string.
            JSONObject dFatherJsonObject = jsonObject.getJSONObject("d");

            this.result = dFatherJsonObject.getString("Result");

            if (result.equals("0")) {
                // The payload arrives as text, so it is read with getString and then parsed a
                // second time with new JSONObject.
                String dChildString = dFatherJsonObject.getString("d");
                JSONObject dChildJsonObject = new JSONObject(dChildString);
                JSONArray openingClosureJsonArray = dChildJsonObject.getJSONArray("AperturaCierre");
                JSONArray roomsJsonArray = dChildJsonObject.getJSONArray("Salas");
                JSONArray attendeesJsonArray = dChildJsonObject.getJSONArray("Asistencia");

                OpeningClosure openingClosure = initializeOpeningClosure(openingClosureJsonArray);
                initializeAttendanceList(attendeesJsonArray);
                initializeRoomsList(roomsJsonArray);
                initializeCapacityRoomList(openingClosure);


            }

        } catch (JSONException e) {
            // The exception is only printed. If it happened while reading Result, result stays
            // null, and StaffCapacityInteractor counts that as an error because it compares with
            // "0".equals.
            e.printStackTrace();
        }
    }

    /**
     * Produces rooms × (Max − Min + 1) slots, grouped by room in roomList order and ascending by
     * hour within each room. Example: two rooms with Min 8 and Max 10 give six slots, 08:00, 09:00
     * and 10:00 for the first room, then the same three for the second. If Min is greater than
     * Max, no slot is added.
     */
    private void initializeCapacityRoomList(OpeningClosure openingClosure) {
        capacityRoomList = new ArrayList<>();
        for (Room room : roomList) {
            for (int i = openingClosure.getMinHour(); i <= openingClosure.getMaxHour(); i++) {
                int attendees = 0;
                // hour stays 0 in a slot with no matching attendance, while hourStr still carries
                // the loop hour, so the two values can differ.
                int hour = 0;
                String hourStr = i + ":00";
                String staffName = "";

                Attendance attendance = findAttendance(i, room.getId());

                if (attendance != null) {
                    attendees = attendance.getAttendees();
                    staffName = attendance.getStaffName();
                    hour = attendance.getHour();
                }

                // Pads single-digit hours with a zero: i = 9 turns "9:00" into "09:00", while 10
                // and above stay as they are.
                if (i < 10) {
                    hourStr = "0" + hourStr;
                }

                CapacityRoom capacityRoom = new CapacityRoom(room.getId(), hourStr,
                        room.getName(), attendees, staffName, hour);

                capacityRoomList.add(capacityRoom);
            }
        }
    }

    /**
     * Linear search that returns the first record with the same room id and hour, or null; later
     * duplicates are ignored. It runs once per slot, so the total cost grows with rooms × hours ×
     * records.
     */
    private Attendance findAttendance(int hour, int idRoom) {
        Attendance attendance = null;

        Iterator<Attendance> iterator = attendanceList.iterator();

        boolean found = false;

        while (iterator.hasNext() && !found) {
            Attendance currentAttendance = iterator.next();

            if (currentAttendance.getIdRoom() == idRoom &&
                    currentAttendance.getHour() == hour) {
                attendance = currentAttendance;
                found = true;
            }

        }
        return attendance;
    }

    private OpeningClosure initializeOpeningClosure(JSONArray openingClosureJsonArray) throws
            JSONException {

        // Only the first element of AperturaCierre is read. An empty array throws JSONException,
        // which the constructor catches.
        JSONObject openingClosureJsonObject = openingClosureJsonArray.getJSONObject(0);

        // The argument order follows OpeningClosure's constructor: Max, then Min, then d, m and y.
        return new OpeningClosure(openingClosureJsonObject.getInt("Max"),
                openingClosureJsonObject.getInt("Min"), openingClosureJsonObject.getInt("d"),
                openingClosureJsonObject.getInt("m"),
                openingClosureJsonObject.getInt("y"));
    }

    private void initializeRoomsList(JSONArray jsonArray) throws JSONException {
        roomList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject currentObject = jsonArray.getJSONObject(i);

            Room room = new Room(currentObject.getInt("IdSala"),
                    currentObject.getString("Sala"));

            roomList.add(room);
        }
    }

    private void initializeAttendanceList(JSONArray jsonArray) throws JSONException {
        attendanceList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject currentObject = jsonArray.getJSONObject(i);

            Attendance attendance = new Attendance.Builder()
                    .withAttendees(currentObject.getInt("Asistencia"))
                    .withDate(currentObject.getString("Fecha"))
                    .withHour(currentObject.getInt("H"))
                    .withHourStr(currentObject.getString("Hora"))
                    .withAssignedId(currentObject.getInt("IdAsignada"))
                    .withIdStaff(currentObject.getInt("IdMonitor"))
                    .withIdRoom(currentObject.getInt("IdSala"))
                    .withStaffName(currentObject.getString("Monitor"))
                    .build();

            attendanceList.add(attendance);
        }
    }

    public List<CapacityRoom> getCapacityRoomList() {
        return capacityRoomList;
    }

    public String getResult() {
        return result;
    }

    public List<Attendance> getAttendanceList() {
        return attendanceList;
    }

    public List<Room> getRoomList() {
        return roomList;
    }
}
