/*
 * Carries five values (id, duration, dateCompleted as text, idTypeWorkout and distance) as a plain
 * mutable holder. It is filled either all at once through the full constructor or field by field
 * through the setters. No value is checked or converted on the way in or out.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class ParametersAddActivityAndSport {

    private int id;
    private int duration;
    private String dateCompleted;
    private int idTypeWorkout;
    private int distance;


    /**
     * Sets every number to zero and the date to an empty string, so a fresh instance returns ""
     * rather than null from getDateCompleted.
     */
    public ParametersAddActivityAndSport()
    {
        this.id = 0;
        this.duration = 0;
        this.dateCompleted = "";
        this.idTypeWorkout = 0;
        this.distance = 0;
    }


    /**
     * Stores the arguments exactly as given; a null dateCompleted is kept as null.
     */
    public ParametersAddActivityAndSport(int id, int duration, String dateCompleted, int idTypeWorkout, int distance) {
        this.id = id;
        this.duration = duration;
        this.dateCompleted = dateCompleted;
        this.idTypeWorkout = idTypeWorkout;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public int getIdTypeWorkout() {
        return idTypeWorkout;
    }

    public void setIdTypeWorkout(int idTypeWorkout) {
        this.idTypeWorkout = idTypeWorkout;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
