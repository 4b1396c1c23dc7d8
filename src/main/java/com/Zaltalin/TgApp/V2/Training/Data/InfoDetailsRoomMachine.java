/*
 * Carries the details of one machine in a room as a plain mutable value object: an image address,
 * room and machine names, a numeric id, difficulty, muscle group, workout type, description,
 * observations and a textual machine number. It is filled in one go through its only constructor
 * and then read or changed field by field. Nothing is validated or parceled, so any String field
 * may be null.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

public class InfoDetailsRoomMachine {

    private String urlMachine;
    private String roomName;
    private String machineName;
    /**
     * Numeric identifier, kept apart from machineNumber below, which is stored as a String and
     * never parsed.
     */
    private int idMachine;
    private String difficulty;
    private String groupMuscle;
    private String typeWorkout;
    private String description;
    private String observations;
    private String machineNumber;

    /**
     * Nine Strings and one int are passed by position; because most are Strings, swapping two of
     * them, for example description and observations, still compiles, so the argument order must
     * follow the declaration order.
     */
    public InfoDetailsRoomMachine(String urlMachine, String roomName, String machineName, int idMachine, String difficulty, String groupMuscle, String typeWorkout, String description, String observations, String machineNumber) {
        this.urlMachine = urlMachine;
        this.roomName = roomName;
        this.machineName = machineName;
        this.idMachine = idMachine;
        this.difficulty = difficulty;
        this.groupMuscle = groupMuscle;
        this.typeWorkout = typeWorkout;
        this.description = description;
        this.observations = observations;
        this.machineNumber = machineNumber;
    }

    /**
     * Returns the stored value as is; the constructor and setters accept null, so callers should
     * expect it.
     */
    public String getUrlMachine() {
        return urlMachine;
    }

    public void setUrlMachine(String urlMachine) {
        this.urlMachine = urlMachine;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getIdMachine() {
        return idMachine;
    }

    public void setIdMachine(int idMachine) {
        this.idMachine = idMachine;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getGroupMuscle() {
        return groupMuscle;
    }

    public void setGroupMuscle(String groupMuscle) {
        this.groupMuscle = groupMuscle;
    }

    public String getTypeWorkout() {
        return typeWorkout;
    }

    public void setTypeWorkout(String typeWorkout) {
        this.typeWorkout = typeWorkout;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

}
