// Stand-in for MPAndroidChart 2.0.x's BarLineChartBase: a chart with an x axis and left/right y axes; draws labels, grid and limit lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

/**
 * Lays out a content rectangle with fixed margins, fills it grey, then draws each enabled y axis
 * (evenly spaced labels, grid lines, limit lines) and the x axis before the subclass's drawData.
 * getAxisRange, getPixelY and getSlotWidth map values and x indexes into that rectangle. A touch
 * picks the data set whose entry at the tapped slot lies vertically nearest.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These four flags are stored but never read, so this stub cannot be dragged, scaled,
     * pinch-zoomed or zoomed by a double tap, unlike the library, which does each of these while
     * it is enabled.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground = true;
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Number of x slots: the x labels, or more if an entry lies beyond them. */
    protected int getXSlots() {
        int slots = mData.getXValCount();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        return Math.max(slots, 1);
    }

    /** {min, max} of the values shown against the given axis, widened by its space top/bottom. */
    protected float[] getAxisRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        YAxis axis = getAxis(dependency);
        for (LimitLine line : axis.getLimitLines()) {
            min = Math.min(min, line.getLimit());
            max = Math.max(max, line.getLimit());
        }
        if (min > max) {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    min = Math.min(min, set.getYMin());
                    max = Math.max(max, set.getYMax());
                }
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        float range = max - min;
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        return new float[]{min - range * axis.getSpaceBottom() / 100f, max + range * axis.getSpaceTop() / 100f};
    }

    protected float getPixelY(float value, YAxis.AxisDependency dependency) {
        float[] range = getAxisRange(dependency);
        float fraction = (value - range[0]) / (range[1] - range[0]);
        return content.bottom - fraction * content.height();
    }

    protected float getSlotWidth() {
        return content.width() / getXSlots();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!content.contains(x, y)) {
            return null;
        }
        int xIndex = (int) ((x - content.left) / getSlotWidth());
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXIndex(xIndex);
            if (e != null) {
                float distance = Math.abs(getMarkerPosition(e, i)[1] - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(xIndex, i);
                }
            }
        }
        return best;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float labelWidth = 36f * density;
        content.set(axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth : 8f * density,
                xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? 20f * density : 8f * density,
                getWidth() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth : 8f * density),
                getHeight() - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 20f * density : 8f * density));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, content.left - 4f, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + 4f, Paint.Align.LEFT);
        drawXAxis(canvas);
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = getAxisRange(axis.getAxisDependency());
        int count = Math.max(axis.getLabelCount(), 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? range[0] : range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = getPixelY(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled() && axis.getTextSize() > 0f) {
                textPaint.setTypeface(axis.getTypeface());
                textPaint.setColor(axis.getTextColor());
                textPaint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
                textPaint.setTextAlign(align);
                canvas.drawText(axis.getFormattedLabel(value), labelX, y, textPaint);
            }
        }
        for (LimitLine line : axis.getLimitLines()) {
            float y = getPixelY(line.getLimit(), axis.getAxisDependency());
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<String> labels = mData.getXVals();
        float slot = getSlotWidth();
        textPaint.setTypeface(xAxis.getTypeface());
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(xAxis.getTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + textPaint.getTextSize() + 2f : content.top - 4f;
        float lastEnd = -Float.MAX_VALUE;
        float gap = xAxis.getSpaceBetweenLabels() * textPaint.measureText("M");
        for (int i = 0; i < labels.size(); i++) {
            float x = content.left + slot * (i + 0.5f);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            float width = textPaint.measureText(labels.get(i));
            if (x - width / 2f >= lastEnd + gap) {
                canvas.drawText(labels.get(i), x, y, textPaint);
                lastEnd = x + width / 2f;
            }
        }
    }

    protected abstract void drawData(Canvas canvas);
}
