// Stand-in for MPAndroidChart's Highlight (not served): which slice of a chart is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int x;

    public Highlight(int x) {
        this.x = x;
    }

    /** The index of the selected entry. */
    public float getX() {
        return x;
    }
}
