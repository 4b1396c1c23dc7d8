/*
 * Mutable holder for a section header: a user name, a photo URL, a title and a subtitle. The
 * constructor sets all four together, and setters change them one at a time.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

public class HeaderSection {

    private String userName;
    private String urlUserPhoto;
    private String title;
    private String subtitle;

    /**
     * No argument is checked, so any of the four may be null and readers should allow for that.
     */
    public HeaderSection(String userName, String urlUserPhoto, String title, String subtitle) {
        this.userName = userName;
        this.urlUserPhoto = urlUserPhoto;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUrlUserPhoto() {
        return urlUserPhoto;
    }

    public void setUrlUserPhoto(String urlUserPhoto) {
        this.urlUserPhoto = urlUserPhoto;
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
}
