/*
 * Holds the content for a screen that shows a QR code with a title, subtitle and two help texts.
 * It can be built empty, from explicit values, or straight from a JSON response, and has a plain
 * getter and setter for each value.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDownloadMentoring {

    private String title;
    private String subtitle;
    private JSONObject qr;
    private String helpText;
    private String helpDescription;

    public MemberDownloadMentoring() {

    }

    public MemberDownloadMentoring(String title, String subtitle, JSONObject qr, String helpText, String helpDescription) {
        this.title = title;
        this.subtitle = subtitle;
        this.qr = qr;
        this.helpText = helpText;
        this.helpDescription = helpDescription;
    }

    /**
     * A missing key, or a "qr" value that is not a JSON object, throws JSONException and no object
     * is built. The qr entry is kept whole as a JSONObject rather than split into fields.
     */
    public MemberDownloadMentoring(JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.subtitle = jsonObject.getString("subtitle");
        this.qr = jsonObject.getJSONObject("qr");
        this.helpText = jsonObject.getString("helpText");
        this.helpDescription = jsonObject.getString("helpDescription");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public JSONObject getQr() {
        return qr;
    }

    public void setQr(JSONObject qr) {
        this.qr = qr;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpDescription() {
        return helpDescription;
    }

    public void setHelpDescription(String helpDescription) {
        this.helpDescription = helpDescription;
    }
}
