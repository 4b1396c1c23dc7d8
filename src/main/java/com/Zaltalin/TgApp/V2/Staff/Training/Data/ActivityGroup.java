package com.Zaltalin.TgApp.V2.Staff.Training.Data;

/**
 * An option of a filter list: its text and its id.
 */
public class ActivityGroup {

    private String activity;
    private int id;

    public ActivityGroup(String activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public String getActivity() {
        return activity;
    }

    public int getId() {
        return id;
    }
}
