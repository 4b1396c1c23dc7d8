// Stand-in for MPAndroidChart 2.0.x's BarChart: draws each data set as plain bars, grouped by x index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** {left, right} of the bar of the given data set in the slot of xIndex. */
    private float[] getBarBounds(int xIndex, int dataSetIndex) {
        List<BarDataSet> sets = mData.getDataSets();
        float slot = getSlotWidth();
        float space = slot * sets.get(dataSetIndex).getBarSpacePercent() / 100f;
        float barWidth = (slot - space) / sets.size();
        float left = content.left + slot * xIndex + space / 2f + barWidth * dataSetIndex;
        return new float[]{left, left + barWidth};
    }

    @Override
    protected float[] getMarkerPosition(Entry e, int dataSetIndex) {
        float[] bounds = getBarBounds(e.getXIndex(), dataSetIndex);
        return new float[]{(bounds[0] + bounds[1]) / 2f,
                getPixelY(e.getVal(), mData.getDataSetByIndex(dataSetIndex).getAxisDependency())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<BarDataSet> sets = mData.getDataSets();
        int visibleCount = (int) Math.ceil(getXSlots() * phaseX);
        boolean drawValues = mData.getYValCount() < getMaxVisibleValueCount();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            float zero = getPixelY(0f, set.getAxisDependency());
            zero = Math.min(Math.max(zero, content.top), content.bottom);
            for (BarEntry e : set.getYVals()) {
                if (e.getXIndex() >= visibleCount) {
                    continue;
                }
                float[] bounds = getBarBounds(e.getXIndex(), i);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bounds[0], content.top, bounds[1], content.bottom, paint);
                }
                float top = getPixelY(e.getVal() * phaseY, set.getAxisDependency());
                paint.setColor(set.getColor());
                // A highlighted bar looks like any other here; MPAndroidChart paints it in the
                // highlight colour.
                canvas.drawRect(bounds[0], Math.min(top, zero), bounds[1], Math.max(top, zero), paint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    textPaint.setTypeface(mData.getValueTypeface());
                    textPaint.setColor(mData.getValueTextColor());
                    textPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().density);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? top - 4f : top + textPaint.getTextSize() + 2f;
                    canvas.drawText(Utils.formatNumber(e.getVal(), 1, true), (bounds[0] + bounds[1]) / 2f, y, textPaint);
                }
            }
        }
    }
}
