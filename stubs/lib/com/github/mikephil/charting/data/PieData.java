// Stand-in for MPAndroidChart's PieData (not served): a pie's data set and how its values are
// written.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {

    public final PieDataSet dataSet;
    public PercentFormatter valueFormatter;
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;
    public Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** The sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0;
        for (PieEntry entry : dataSet.entries)
            sum += Math.abs(entry.getValue());
        return sum;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
