/*
 * Read-only option shown by FreeTrainingOptionsAdapter: an id, a title, a subtitle and an image
 * resource id passed to setImageResource.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class TrainingFree {

    private int id;
    private String title;
    private String subtitle;
    private int image;

    public TrainingFree(int id, String title, String subtitle, int image) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImage() {
        return image;
    }
}
