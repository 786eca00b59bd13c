// Stand-in for MPAndroidChart's PieChart (not served): draws the slices of the data it is given in
// their colours, with their values, labels, hole, centre text and legend as set; a tap on a slice
// selects it and tells the listener, a drag turns the pie when rotation is enabled.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Extends View directly, unlike MPAndroidChart, where PieChart builds on the library's
 * PieRadarChartBase and Chart classes. Each draw and each touch first fits the circle again from
 * the current fields, so a setter here takes effect at the next invalidate.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private OnChartValueSelectedListener listener;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private final float[] extraOffsets = new float[4];
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private float phaseY = 1f;
    private int highlighted = -1;

    // the circle as last laid out, and the touch under way
    private float centerX, centerY, radius;
    private float downX, downY, downAngle, downRotation;
    private boolean dragging;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the slices given, or none for null, without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight in the array is kept, and its x is read as the slice index;
        // MPAndroidChart keeps every highlight it is given.
        highlighted = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    /** Draws the slices growing from nothing over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::ease);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Space kept free around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    // The pie turns only while a finger drags it, so there is no fling for a friction to slow.
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return data != null && !data.dataSet.entries.isEmpty() && data.getYValueSum() > 0;
    }

    /** Fits the pie into the view less the extra offsets, the legend and the selection shift. */
    private void layoutCircle() {
        float left = dp(extraOffsets[0]), top = dp(extraOffsets[1]);
        float right = getWidth() - dp(extraOffsets[2]), bottom = getHeight() - dp(extraOffsets[3]);
        if (legend.isEnabled() && !legend.drawInside)
            bottom -= dp(legend.textSize + legend.yOffset);
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - dp(data.dataSet.selectionShift));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(null);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        layoutCircle();
        PieDataSet set = data.dataSet;
        List<PieEntry> entries = set.entries;
        float sum = data.getYValueSum();
        float gap = entries.size() > 1 ? (float) Math.toDegrees(dp(set.sliceSpace) / Math.max(radius, 1)) : 0;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / sum * 360f;
            float r = i == highlighted ? radius + dp(set.selectionShift) : radius;
            oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            if (sweep > gap)
                canvas.drawArc(oval, rotationAngle + (start + gap / 2) * phaseY, (sweep - gap) * phaseY, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        drawValuesAndLabels(canvas, entries, sum);
        if (drawCenterText && centerText != null) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(centerTextTypeface);
            // The centre text is drawn as a single line of plain text, so its line breaks and
            // spans are not honoured; MPAndroidChart lays it out with a StaticLayout.
            canvas.drawText(centerText.toString(), centerX, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (legend.isEnabled())
            drawLegend(canvas, set);
    }

    /** Each slice's value (a share of the total with percent values) and its label. */
    private void drawValuesAndLabels(Canvas canvas, List<PieEntry> entries, float sum) {
        PieDataSet set = data.dataSet;
        float hole = drawHole ? radius * holeRadius / 100f : 0;
        float labelRadius = radius - (drawHole ? (radius - hole) / 2 : radius / 10 * 3.6f);
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f;
            double angle = Math.toRadians(rotationAngle + (start + sweep / 2) * phaseY);
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            start += sweep;
            float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
            String text = data.valueFormatter != null ? data.valueFormatter.getFormattedValue(value) : String.valueOf(value);
            textPaint.setColor(data.valueTextColor);
            textPaint.setTextSize(dp(data.valueTextSize));
            textPaint.setTypeface(data.valueTypeface);
            float labelX = centerX + labelRadius * cos, labelY = centerY + labelRadius * sin;
            if (set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                float line1 = hole + (radius - hole) * set.valueLinePart1OffsetPercentage / 100f;
                float x1 = centerX + labelRadius * (1 + set.valueLinePart1Length) * cos;
                float y1 = centerY + labelRadius * (1 + set.valueLinePart1Length) * sin;
                float x2 = x1 + (cos < 0 ? -1 : 1) * labelRadius * set.valueLinePart2Length;
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(centerX + line1 * cos, centerY + line1 * sin, x1, y1, paint);
                canvas.drawLine(x1, y1, x2, y1, paint);
                textPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, x2 + (cos < 0 ? -dp(5) : dp(5)), y1 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, labelX, labelY, textPaint);
                labelY += textPaint.getFontSpacing();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setTypeface(null);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.getLabel(), labelX, labelY, textPaint);
            }
        }
    }

    /** One colour square and label a slice, in rows from the bottom left. */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        textPaint.setColor(legend.textColor);
        textPaint.setTextSize(dp(legend.textSize));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(null);
        float size = dp(legend.textSize), x = dp(extraOffsets[0]);
        float y = getHeight() - dp(legend.yOffset) - size;
        for (int i = 0; i <= set.entries.size(); i++) {
            String label = i < set.entries.size() ? set.entries.get(i).getLabel() : set.label;
            if (label == null || (i == set.entries.size() && label.isEmpty()))
                continue;
            float width = size * 1.5f + textPaint.measureText(label);
            if (x + width > getWidth() && x > 0) {
                x = dp(extraOffsets[0]);
                y -= size + dp(legend.yEntrySpace);
            }
            if (i < set.entries.size()) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + size, y + size, paint);
            }
            canvas.drawText(label, x + size * 1.5f, y + size, textPaint);
            x += width + dp(legend.xEntrySpace);
        }
    }

    /** Degrees clockwise from 3 o'clock of the point, seen from the pie's centre. */
    private float angleOf(float x, float y) {
        return (float) ((Math.toDegrees(Math.atan2(y - centerY, x - centerX)) + 360) % 360);
    }

    /** The slice under the point, or -1. */
    private int sliceAt(float x, float y) {
        if (Math.hypot(x - centerX, y - centerY) > radius)
            return -1;
        float angle = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> entries = data.dataSet.entries;
        float sum = data.getYValueSum(), end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getValue()) / sum * 360f;
            if (angle < end)
                return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData())
            return super.onTouchEvent(event);
        layoutCircle();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downAngle = angleOf(x, y);
                downRotation = rotationAngle;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && rotationEnabled
                        && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    rotationAngle = downRotation + angleOf(x, y) - downAngle;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTap)
                    select(sliceAt(x, y));
                dragging = false;
                break;
        }
        return true;
    }

    /** A tap on a slice selects it; a tap on nothing, or on the selected slice again, selects none. */
    private void select(int slice) {
        highlighted = slice == highlighted ? -1 : slice;
        invalidate();
        if (listener == null)
            return;
        if (highlighted < 0)
            listener.onNothingSelected();
        else
            listener.onValueSelected(data.dataSet.entries.get(highlighted), new Highlight(highlighted));
    }
}
