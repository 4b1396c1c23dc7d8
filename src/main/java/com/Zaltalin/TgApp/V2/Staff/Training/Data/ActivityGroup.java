package com.Zaltalin.TgApp.V2.Staff.Training.Data;

/**
 * An activity group: its name and its id.
 */
public class ActivityGroup {
    /**
     * Both fields are set once in the constructor and have no setters.
     */
    private final String activity;
    private final int id;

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
