/*
 * Carries an int code and a msg string, taken from arguments or a JSONObject. It extends no
 * Throwable type, so it cannot be thrown and is passed around as an ordinary value.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingException {

    private int code;
    private String msg;

    public BookingException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * getInt throws JSONException when code is missing or not numeric, and getString does so when
     * msg is missing.
     */
    public BookingException(JSONObject response) throws JSONException {
        code = response.getInt("code");
        msg = response.getString("msg");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
