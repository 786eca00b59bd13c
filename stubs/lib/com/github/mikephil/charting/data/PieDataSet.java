// Stand-in for MPAndroidChart's PieDataSet (not served): a pie's slices with their colours and
// how they are drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public final List<PieEntry> entries;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public float sliceSpace;
    public float selectionShift = 18f;
    public float valueLinePart1OffsetPercentage = 75f;
    public float valueLinePart1Length = 0.3f;
    public float valueLinePart2Length = 0.4f;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    /** The colour of slice i; colours repeat when there are more slices than colours. */
    public int getColor(int i) {
        return colors.get(i % colors.size());
    }

    // No slice is given an icon, so there are none to draw or to offset.
    public void setDrawIcons(boolean drawIcons) {
    }

    public void setIconsOffset(MPPointF offset) {
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    /** How far a selected slice stands out, in dp. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
