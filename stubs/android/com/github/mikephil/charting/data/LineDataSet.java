// Stand-in for MPAndroidChart 2.0.x's LineDataSet: a series drawn as a line with circles on its points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * In this stub line width and circle size are kept as given, where the library converts them from
 * dp to pixels.
 */
public class LineDataSet extends DataSet<Entry> {

    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleSize = 4f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleSize(float size) {
        this.circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }
}
