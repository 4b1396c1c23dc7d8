/*
 * Holds three measurements with getters only, so values arrive by field-name mapping and an absent
 * field stays 0.0. Gson skips static fields by default, so the two string constants are never read
 * from the data.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * Last weighing of the member (endpoint_get_last_weight), read with Gson.
 */
public class LastWeight {
    public static final String TAB_MY_WEIGHING = "TAB_MY_WEIGHING";
    public static final String TAB_WEIGHING_HISTORY = "TAB_WEIGHING_HISTORY";

    private double weight;
    private double massFat;
    private double massMuscle;

    public double getWeight() {
        return weight;
    }

    public double getMassFat() {
        return massFat;
    }

    public double getMassMuscle() {
        return massMuscle;
    }
}
