/*
 * Mutable holder for a graph header in one of two shapes: a measured value with its unit and date,
 * or a text with extra info.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

public class HeaderGraphic {

    private double value;
    private String unit;
    private String date;
    private String text;
    private String info;

    /**
     * The other shape's fields stay unset. Here text and info stay null; the other constructor
     * leaves value at 0.0 and unit and date null.
     */
    public HeaderGraphic(double value, String unit, String date) {
        this.value = value;
        this.unit = unit;
        this.date = date;
    }

    public HeaderGraphic(String text, String info) {
        this.text = text;
        this.info = info;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
