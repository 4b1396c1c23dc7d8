/*
 * One scheduled lesson as Gson reads it from JSON. It combines scalar fields such as times, counts
 * and state codes with nested records for the schedule group, booking info, activity, staff, room,
 * difficulty scale, access times and validating staff. Gson assigns each field from the key in its
 * SerializedName and bypasses the accessors. A missing key leaves the field at its Java default of
 * 0, false or null. The class only carries data, so any checks or conversions happen in the code
 * that reads it.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class LessonDtoV3 {

    @SerializedName("id")
    private int id;

    @SerializedName("publicToken")
    private String publicToken;

    /**
     * This key starts with a capital S, unlike every other key here. Gson matches keys
     * case-sensitively, so a lowercase "scheduleGroup" in the JSON would leave this field null.
     */
    @SerializedName("ScheduleGroup")
    private ScheduleGroupDbo scheduleGroup;

    /**
     * Start and end times stay as raw strings in whatever format the JSON carries; nothing here
     * parses them.
     */
    @SerializedName("timeStart")
    private String timeStart;

    @SerializedName("timeEnd")
    private String timeEnd;

    /**
     * duration is a separate value and is not computed from timeStart and timeEnd in this class.
     */
    @SerializedName("duration")
    private int duration;

    /**
     * Capacity, current count and target count of assistants are three independent ints. A missing
     * key reads as 0, the same as a real zero.
     */
    @SerializedName("capacityAssistant")
    private int capacityAssistant;

    @SerializedName("assistants")
    private int assistants;

    @SerializedName("targetAssistant")
    private int targetAssistant;

    @SerializedName("bookingInfo")
    private BookingInfoDbo bookingInfo;

    @SerializedName("activity")
    private ActivityDbo activity;

    @SerializedName("staff")
    private StaffDbo staff;

    @SerializedName("room")
    private RoomDbo room;

    @SerializedName("scaleDifficulty")
    private ScaleDifficultyDbo scaleDifficulty;

    @SerializedName("scheduleAccess")
    private ScheduleAccessDbo scheduleAccess;

    /**
     * bookingState is a numeric code and bookingStateText is text. Both come from the JSON
     * separately, so nothing here keeps them in step.
     */
    @SerializedName("bookingState")
    private int bookingState;

    @SerializedName("bookingStateText")
    private String bookingStateText;

    /**
     * Nested record that is null when the key is absent or the JSON sends null.
     */
    @SerializedName("staffValidated")
    private StaffValidatedDto staffValidated;

    /**
     * Reads as false when the key is missing.
     */
    @SerializedName("isInvisible")
    private boolean isInvisible;

    @SerializedName("currentState")
    private int currentState;

    /**
     * Free text; null when absent.
     */
    @SerializedName("observation")
    private String observation;

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public int getTargetAssistant() {
        return targetAssistant;
    }

    public void setTargetAssistant(int targetAssistant) {
        this.targetAssistant = targetAssistant;
    }

    public int getAssistants() {
        return assistants;
    }

    public void setAssistants(int assistants) {
        this.assistants = assistants;
    }

    public boolean isInvisible() {
        return isInvisible;
    }

    public void setInvisible(boolean invisible) {
        isInvisible = invisible;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public ScheduleGroupDbo getScheduleGroup() {
        return scheduleGroup;
    }

    public void setScheduleGroup(ScheduleGroupDbo scheduleGroup) {
        this.scheduleGroup = scheduleGroup;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCapacityAssistant() {
        return capacityAssistant;
    }

    public void setCapacityAssistant(int capacityAssistant) {
        this.capacityAssistant = capacityAssistant;
    }

    public BookingInfoDbo getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfoDbo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public ActivityDbo getActivity() {
        return activity;
    }

    public void setActivity(ActivityDbo activity) {
        this.activity = activity;
    }


    public RoomDbo getRoom() {
        return room;
    }

    public void setRoom(RoomDbo room) {
        this.room = room;
    }

    public ScaleDifficultyDbo getScaleDifficulty() {
        return scaleDifficulty;
    }

    public void setScaleDifficulty(ScaleDifficultyDbo scaleDifficulty) {
        this.scaleDifficulty = scaleDifficulty;
    }

    public ScheduleAccessDbo getScheduleAccess() {
        return scheduleAccess;
    }

    public void setScheduleAccess(ScheduleAccessDbo scheduleAccess) {
        this.scheduleAccess = scheduleAccess;
    }

    public int getBookingState() {
        return bookingState;
    }

    public void setBookingState(int bookingState) {
        this.bookingState = bookingState;
    }

    public String getBookingStateText() {
        return bookingStateText;
    }

    public void setBookingStateText(String bookingStateText) {
        this.bookingStateText = bookingStateText;
    }

    public StaffValidatedDto getStaffValidated() {
        return staffValidated;
    }

    public void setStaffValidated(StaffValidatedDto staffValidated) {
        this.staffValidated = staffValidated;
    }

    public StaffDbo getStaff() {
        return staff;
    }

    public void setStaff(StaffDbo staff) {
        this.staff = staff;
    }
}
