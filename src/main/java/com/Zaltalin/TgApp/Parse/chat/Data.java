package com.Zaltalin.TgApp.Parse.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("jidSender")
    @Expose
    private String jidSender;
    @SerializedName("jidOrigin")
    @Expose
    private String jidOrigin;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getJidSender() {
        return jidSender;
    }

    public void setJidSender(String jidSender) {
        this.jidSender = jidSender;
    }

    public String getJidOrigin() {
        return jidOrigin;
    }

    public void setJidOrigin(String jidOrigin) {
        this.jidOrigin = jidOrigin;
    }

}
