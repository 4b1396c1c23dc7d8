package com.Zaltalin.TgApp.V2.Training.Data;

/**
 * Pairs an Exercise with the title, subtitle and image address shown for it, plus a selected flag.
 * The flag starts false and changes only through setSelected. The four-argument constructor sets
 * everything except that flag, and the no-arg constructor leaves every field null.
 */
public class ModelAdapterFilterExercises {

    private String title;
    private String subtitle;
    private String urlIMG;
    private Exercise exercise;
    private boolean selected;

    public ModelAdapterFilterExercises() {

    }

    public ModelAdapterFilterExercises(String title, String subtitle, String urlIMG,Exercise exercise) {
        this.title = title;
        this.subtitle = subtitle;
        this.urlIMG = urlIMG;
        this.exercise = exercise;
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

    public String getUrlIMG() {
        return urlIMG;
    }

    public void setUrlIMG(String urlIMG) {
        this.urlIMG = urlIMG;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
