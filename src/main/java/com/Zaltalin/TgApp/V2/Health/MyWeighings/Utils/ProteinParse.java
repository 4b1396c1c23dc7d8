/*
 * Reads the "protein" field from a JSON string and returns it with two decimals and a dot
 * separator, or "0" on any failure.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import org.json.JSONObject;

public class ProteinParse {

    public static String getValue(String scale) {
        String protein = "0";
        try {
            JSONObject jsonObject = new JSONObject(scale);
            protein = jsonObject.getString("protein");
            // The format uses the default locale and may emit a comma, for example "12,30" for
            // 12.3; the final replace turns that into "12.30".
            protein = String.format("%.2f", Float.parseFloat(protein));

        } catch (Exception e) {
            e.printStackTrace();
            protein = "0";
        }

        return protein.replace(",", ".");
    }
}
