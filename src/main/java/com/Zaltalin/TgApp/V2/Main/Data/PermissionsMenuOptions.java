/*
 * Mutable set of twenty-five boolean menu-option flags, filled by one positional constructor and
 * then read or changed per flag. Each flag has a getter and a setter, but the attendance flag has
 * two getters, and some accessors sit out of field order. Flags are independent, nothing is
 * validated, and without an equals override instances compare by identity.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

public class PermissionsMenuOptions {

    /**
     * Field names keep the get prefix, so JavaBeans naming turns isGetHome into a property called
     * getHome rather than home.
     */
    private boolean getHome;
    private boolean getHealth;
    private boolean getChatNotification;
    private boolean getDailyTraining;
    private boolean getCalendar;
    private boolean getExit;
    private boolean getAchievements;
    private boolean getDiets;
    private boolean getPointsLoyaltyUser;
    private boolean getReservations;
    /**
     * Staff loyalty-points flag; its parameter and both accessors share this exact spelling, which
     * differs from pointsLoyaltyUser above.
     */
    private boolean getPoinsLoayltyStaff;
    private boolean getTaskStaff;
    private boolean getCapacityStaff;
    /**
     * Filled from the attendanceStaff parameter and read by both isGetAttendanceStaff and
     * isGetSAttendanceStaff, which return this same field.
     */
    private boolean getSAttendanceStaff;
    private boolean getCheckinStaff;
    private boolean getEvo;
    private boolean getTrainingStaff;
    private boolean getSecundaryReservations;
    private boolean getMyQuestionnaries;
    private boolean getMindfulness;
    private boolean getSchedule;
    private boolean getNewMeVideos;
    private boolean getGofitplus;
    private boolean getInputOutputCapacityGym;
    private boolean getInputOutputCapacityRooms;


    /**
     * Twenty-five positional booleans of one type: swapping two arguments compiles and silently
     * moves a flag, so callers must match this order exactly, which is the field order above.
     */
    public PermissionsMenuOptions(
            boolean home,
            boolean health,
            boolean chatNotification,
            boolean dailyTraining,
            boolean calendar,
            boolean exit,
            boolean achievements,
            boolean diets,
            boolean pointsLoyaltyUser,
            boolean reservations,
            boolean poinsLoayltyStaff,
            boolean taskStaff,
            boolean capacityStaff,
            boolean attendanceStaff,
            boolean checkinStaff,
            boolean evo,
            boolean trainingStaff,
            boolean secundaryReservations,
            boolean myQuestionnaries,
            boolean mindFulness,
            boolean schedule,
            boolean newMeVideos,
            boolean gofitplus,
            boolean inputOutputGym,
            boolean inputOutputRooms) {
        this.getHome = home;
        this.getHealth = health;
        this.getChatNotification = chatNotification;
        this.getDailyTraining = dailyTraining;
        this.getCalendar = calendar;
        this.getExit = exit;
        this.getAchievements = achievements;
        this.getDiets = diets;
        this.getPointsLoyaltyUser = pointsLoyaltyUser;
        this.getReservations = reservations;
        this.getPoinsLoayltyStaff = poinsLoayltyStaff;
        this.getTaskStaff = taskStaff;
        this.getCapacityStaff = capacityStaff;
        // Parameter attendanceStaff is stored under the S-prefixed field name.
        this.getSAttendanceStaff = attendanceStaff;
        this.getCheckinStaff = checkinStaff;
        this.getEvo = evo;
        this.getTrainingStaff = trainingStaff;
        this.getSecundaryReservations = secundaryReservations;
        this.getMyQuestionnaries = myQuestionnaries;
        // Parameter spelled mindFulness; field is getMindfulness.
        this.getMindfulness = mindFulness;
        this.getSchedule = schedule;
        this.getNewMeVideos = newMeVideos;
        this.getGofitplus = gofitplus;
        // The last two parameters map to getInputOutputCapacityGym and
        // getInputOutputCapacityRooms, whose names add Capacity.
        this.getInputOutputCapacityGym = inputOutputGym;
        this.getInputOutputCapacityRooms = inputOutputRooms;
    }

    public boolean isGetHome() {
        return getHome;
    }

    /**
     * Setters overwrite only this instance's flag with no checks, so a shared instance shows the
     * change to every holder.
     */
    public void setGetHome(boolean getHome) {
        this.getHome = getHome;
    }

    public boolean isGetHealth() {
        return getHealth;
    }

    public void setGetHealth(boolean getHealth) {
        this.getHealth = getHealth;
    }

    public boolean isGetChatNotification() {
        return getChatNotification;
    }

    public void setGetChatNotification(boolean getChatNotification) {
        this.getChatNotification = getChatNotification;
    }

    public boolean isGetDailyTraining() {
        return getDailyTraining;
    }

    public void setGetDailyTraining(boolean getDailyTraining) {
        this.getDailyTraining = getDailyTraining;
    }

    public boolean isGetCalendar() {
        return getCalendar;
    }

    public void setGetCalendar(boolean getCalendar) {
        this.getCalendar = getCalendar;
    }

    /**
     * Exit flag, sixth positional argument, between calendar and achievements.
     */
    public boolean isGetExit() {
        return getExit;
    }

    public void setGetExit(boolean getExit) {
        this.getExit = getExit;
    }

    public boolean isGetAchievements() {
        return getAchievements;
    }

    public void setGetAchievements(boolean getAchievements) {
        this.getAchievements = getAchievements;
    }

    public boolean isGetDiets() {
        return getDiets;
    }

    public void setGetDiets(boolean getDiets) {
        this.getDiets = getDiets;
    }

    public boolean isGetPointsLoyaltyUser() {
        return getPointsLoyaltyUser;
    }

    public void setGetPointsLoyaltyUser(boolean getPointsLoyaltyUser) {
        this.getPointsLoyaltyUser = getPointsLoyaltyUser;
    }

    public boolean isGetReservations() {
        return getReservations;
    }

    public void setGetReservations(boolean getReservations) {
        this.getReservations = getReservations;
    }

    /**
     * Eleventh argument, right after reservations.
     */
    public boolean isGetPoinsLoayltyStaff() {
        return getPoinsLoayltyStaff;
    }

    public void setGetPoinsLoayltyStaff(boolean getPoinsLoayltyStaff) {
        this.getPoinsLoayltyStaff = getPoinsLoayltyStaff;
    }

    public boolean isGetTaskStaff() {
        return getTaskStaff;
    }

    public void setGetTaskStaff(boolean getTaskStaff) {
        this.getTaskStaff = getTaskStaff;
    }

    public boolean isGetCapacityStaff() {
        return getCapacityStaff;
    }

    public void setGetCapacityStaff(boolean getCapacityStaff) {
        this.getCapacityStaff = getCapacityStaff;
    }

    /**
     * Reads getSAttendanceStaff, the same field as isGetSAttendanceStaff below; after
     * construction, setGetSAttendanceStaff is the only method that changes it.
     */
    public boolean isGetAttendanceStaff() {
        return getSAttendanceStaff;
    }

    /**
     * Parameter name getAttendance differs from the field; assigning it updates what both
     * attendance getters return.
     */
    public void setGetSAttendanceStaff(boolean getAttendance) {
        this.getSAttendanceStaff = getAttendance;
    }

    public boolean isGetCheckinStaff() {
        return getCheckinStaff;
    }

    /**
     * Second reader of the attendance flag; same result as isGetAttendanceStaff for any instance.
     */
    public boolean isGetSAttendanceStaff() {
        return getSAttendanceStaff;
    }

    /**
     * Setter for the checkin flag, separated from its getter by the second attendance reader.
     */
    public void setGetCheckinStaff(boolean getCheckinStaff) {
        this.getCheckinStaff = getCheckinStaff;
    }

    public boolean isGetEvo() {
        return getEvo;
    }

    public void setGetEvo(boolean getEvo) {
        this.getEvo = getEvo;
    }

    /**
     * Its setter, setGetTrainingStaff, sits after the questionnaire accessors rather than next to
     * this getter.
     */
    public boolean isGetTrainingStaff() {
        return getTrainingStaff;
    }

    /**
     * Secondary-reservations flag, eighteenth argument, distinct from getReservations; the two are
     * set and read independently.
     */
    public boolean isGetSecundaryReservations() {
        return getSecundaryReservations;
    }

    public void setGetSecundaryReservations(boolean getSecundaryReservations) {
        this.getSecundaryReservations = getSecundaryReservations;
    }

    public boolean isGetMyQuestionnaries() {
        return getMyQuestionnaries;
    }

    public void setGetMyQuestionnaries(boolean getMyQuestionnaries) {
        this.getMyQuestionnaries = getMyQuestionnaries;
    }

    /**
     * Pairs with isGetTrainingStaff above; placement does not affect behaviour.
     */
    public void setGetTrainingStaff(boolean getTrainingStaff) {
        this.getTrainingStaff = getTrainingStaff;
    }

    public boolean isGetMindfulness() {
        return getMindfulness;
    }

    public void setGetMindfulness(boolean getMindfulness) {
        this.getMindfulness = getMindfulness;
    }

    public boolean isGetSchedule() {
        return getSchedule;
    }

    public void setGetSchedule(boolean getSchedule) {
        this.getSchedule = getSchedule;
    }

    public boolean isGetNewMeVideos() {
        return getNewMeVideos;
    }

    public void setGetNewMeVideos(boolean getNewMeVideos) {
        this.getNewMeVideos = getNewMeVideos;
    }

    /**
     * Twenty-third argument; this is a separate field from the gofitplus flag in
     * PermissionMenuCustomOptions.
     */
    public boolean isGetGofitplus() {
        return getGofitplus;
    }

    public void setGetGofitplus(boolean getGofitplus) {
        this.getGofitplus = getGofitplus;
    }

    /**
     * Gym capacity flag, read independently of getCapacityStaff and the rooms flag.
     */
    public boolean isGetInputOutputCapacityGym() {
        return getInputOutputCapacityGym;
    }

    public void setGetInputOutputCapacityGym(boolean getInputOutputCapacityGym) {
        this.getInputOutputCapacityGym = getInputOutputCapacityGym;
    }

    public boolean isGetInputOutputCapacityRooms() {
        return getInputOutputCapacityRooms;
    }

    /**
     * Last flag; like every setter here it changes just this field.
     */
    public void setGetInputOutputCapacityRooms(boolean getInputOutputCapacityRooms) {
        this.getInputOutputCapacityRooms = getInputOutputCapacityRooms;
    }
}
