// Stand-in for MPAndroidChart 2.0.x's LimitLine: a horizontal line at a value of a YAxis.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float limit;
    private boolean dashed = true;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    /**
     * Only clears a flag nothing reads here; the library removes the line's dash effect.
     */
    public void disableDashedLine() {
        dashed = false;
    }
}
