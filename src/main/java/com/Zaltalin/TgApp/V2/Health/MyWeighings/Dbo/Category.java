/*
 * Immutable value for one body-measurement category: an id, a title, an icon resource, a numeric
 * value and a unit, all fixed by the constructor and exposed through getters only.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import com.Zaltalin.TgApp.R;

public class Category {

    /**
     * Shared table of nine drawable resource ids. Nothing in this class reads it; each instance's
     * icon comes only from its constructor argument.
     */
    public static final int[] icons = {
            R.drawable.ic_category_weight,
            R.drawable.ic_category_fat,
            R.drawable.ic_category_muscle,
            R.drawable.ic_category_bmi,
            R.drawable.ic_category_visceral_fat,
            R.drawable.ic_category_metabolism,
            R.drawable.ic_category_bone,
            R.drawable.ic_category_water,
            R.drawable.ic_category_protein
    };

    private int id;
    private String title;
    private int icon;
    private double value;
    private String unit;

    public Category(int id, String title, int icon, double value, String unit) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.unit = unit;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
