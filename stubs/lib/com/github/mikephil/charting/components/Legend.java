// Stand-in for MPAndroidChart's Legend (not served): where and how a chart lists its slices, one
// colour square and label each; PieChart draws it when it is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    // Only the one setting the app chooses of each exists, so the chart draws a row from the left.
    public float xEntrySpace = 6f;
    public float yEntrySpace;
    public float yOffset = 3f;
    public float textSize = 10f;
    public int textColor = 0xFF000000;
    public boolean drawInside;

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
