// Stand-in for MPAndroidChart 2.0.x's LineChart: draws each data set as a plain line with circles on its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws each data set as straight segments joining filled circles. Only x indexes below the phaseX
 * share of slots are shown, and values are scaled by phaseY. Value labels appear only while the
 * total entry count is under the max visible count. Unlike the library, it never draws cubic
 * curves or filled areas.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, int dataSetIndex) {
        return new float[]{content.left + getSlotWidth() * (e.getXIndex() + 0.5f),
                getPixelY(e.getVal(), mData.getDataSetByIndex(dataSetIndex).getAxisDependency())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int visibleCount = (int) Math.ceil(getXSlots() * phaseX);
        boolean drawValues = mData.getYValCount() < getMaxVisibleValueCount();
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            float[] previous = null;
            for (Entry e : set.getYVals()) {
                if (e.getXIndex() >= visibleCount) {
                    continue;
                }
                float[] point = getMarkerPosition(e, i);
                point[1] = getPixelY(e.getVal() * phaseY, set.getAxisDependency());
                if (previous != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(set.getLineWidth() * density);
                    paint.setColor(set.getColor());
                    canvas.drawLine(previous[0], previous[1], point[0], point[1], paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(point[0], point[1], set.getCircleSize() * density / 2f, paint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    textPaint.setTypeface(mData.getValueTypeface());
                    textPaint.setColor(mData.getValueTextColor());
                    textPaint.setTextSize(mData.getValueTextSize() * density);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(Utils.formatNumber(e.getVal(), 1, true), point[0], point[1] - set.getCircleSize() * density, textPaint);
                }
                previous = point;
            }
        }
    }
}
