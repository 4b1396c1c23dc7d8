/*
 * Gson mapping for a chat push payload holding an alert, with a title and body, and a data
 * section.
 */
package com.Zaltalin.TgApp.Parse.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatPushNotification {

    @SerializedName("alert")
    @Expose
    private Alert alert;
    @SerializedName("data")
    @Expose
    private Data data;

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Gson fills these fields by reflection. Code can only read them, because no setters exist.
     */
    public static class Alert {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("body")
        @Expose
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
