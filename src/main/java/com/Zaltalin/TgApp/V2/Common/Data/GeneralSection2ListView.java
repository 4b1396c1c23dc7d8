/*
 * Plain holder for one section row of a list: a title plus six int values, each with a getter and
 * setter, and an isSecction flag fixed at true, so list code working through ISecctionListView
 * sees every instance as a section entry.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class GeneralSection2ListView implements ISecctionListView {

    private String title;
    private int ic_Repetitions;
    private int ic_Dumbbell;
    private int ic_Chronometer;
    private int ic_Distance;
    private int ic_Heart;
    private int ic_Rest;

    /**
     * Stores the seven arguments as given, with no null check on title and no range check on the
     * ints; the setters can replace any of them later.
     */
    public GeneralSection2ListView(String title, int ic_Repetitions, int ic_Dumbbell, int ic_Chronometer, int ic_Distance, int ic_Heart, int ic_Rest)
    {
        this.title=title;
        this.ic_Repetitions=ic_Repetitions;
        this.ic_Dumbbell=ic_Dumbbell;
        this.ic_Chronometer=ic_Chronometer;
        this.ic_Distance=ic_Distance;
        this.ic_Heart=ic_Heart;
        this.ic_Rest=ic_Rest;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIc_Repetitions() {
        return ic_Repetitions;
    }

    public void setIc_Repetitions(int ic_Repetitions) {
        this.ic_Repetitions = ic_Repetitions;
    }

    public int getIc_Dumbbell() {
        return ic_Dumbbell;
    }

    public void setIc_Dumbbell(int ic_Dumbbell) {
        this.ic_Dumbbell = ic_Dumbbell;
    }

    public int getIc_Chronometer() {
        return ic_Chronometer;
    }

    public void setIc_Chronometer(int ic_Chronometer) {
        this.ic_Chronometer = ic_Chronometer;
    }

    public int getIc_Distance() {
        return ic_Distance;
    }

    public void setIc_Distance(int ic_Distance) {
        this.ic_Distance = ic_Distance;
    }

    public int getIc_Heart() {
        return ic_Heart;
    }

    public void setIc_Heart(int ic_Heart) {
        this.ic_Heart = ic_Heart;
    }

    public int getIc_Rest() {
        return ic_Rest;
    }

    public void setIc_Rest(int ic_Rest) {
        this.ic_Rest = ic_Rest;
    }

    /**
     * Hard-coded to true for every instance, whatever the stored title and values are; this is the
     * only behaviour the class adds beyond plain storage.
     */
    public boolean isSecction()
    {
        return true;
    }



}
