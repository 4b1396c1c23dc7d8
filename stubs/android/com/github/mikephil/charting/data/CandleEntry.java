// Stand-in for MPAndroidChart 2.0.x's CandleEntry: an entry with high, low, open and close values.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;
    private final float low;
    private final float open;
    private final float close;

    public CandleEntry(int xIndex, float high, float low, float open, float close) {
        super((high + low) / 2f, xIndex);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    /**
     * Only high has a getter here; the library also exposes low, open and close.
     */
    public float getHigh() {
        return high;
    }
}
