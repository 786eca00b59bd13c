// Stand-in for MPAndroidChart's Entry (not served): one value of a chart's data.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
