/*
 * Stores a VO2 string with y, m and d ints, built from arguments or from a JSONObject. y, m and d
 * are exposed through getYear, getMonth and getDay and their matching setters.
 */
package com.Zaltalin.TgApp.Salud;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_VO2 {

    private int y, m, d;
    private String VO2;

    public Model_VO2(String VO2, int y, int m, int d) {
        this.VO2 = VO2;
        this.y = y;
        this.m = m;
        this.d = d;
    }

    /**
     * A JSONException is printed, not rethrown, so a missing or non-numeric value leaves the later
     * fields at their defaults. For example, if "m" is absent, VO2 and y are set while m and d
     * stay 0.
     */
    public Model_VO2(JSONObject response) {
        try {
            this.VO2 = response.getString("VO2");
            this.y = response.getInt("y");
            this.m = response.getInt("m");
            this.d = response.getInt("d");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getVO2() {
        return VO2;
    }

    public void setVO2(String VO2) {
        this.VO2 = VO2;
    }

    public int getYear() {
        return y;
    }

    public void setYear(int year) {
        this.y = year;
    }

    public int getMonth() {
        return m;
    }

    public void setMonth(int month) {
        this.m = month;
    }

    public int getDay() {
        return d;
    }

    public void setDay(int day) {
        this.d = day;
    }
}
