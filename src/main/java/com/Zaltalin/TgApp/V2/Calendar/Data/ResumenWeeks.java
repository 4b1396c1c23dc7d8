/*
 * Holds a session count for one week number as a plain mutable pair, with an empty constructor for
 * filling through setters.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

public class ResumenWeeks {

    /**
     * Both ints stay 0 when the empty constructor is used.
     */
    private int totalSession;
    private int weekNumber;

    public ResumenWeeks(){}

    public ResumenWeeks(int totalSession, int weekNumber) {
        this.totalSession = totalSession;
        this.weekNumber = weekNumber;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

}
