// Stand-in for pinlockview's IndicatorDots (not served): a row of dots, one a PIN digit, filled as
// far as the PIN typed so far.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {

    public IndicatorDots(Context context) {
        super(context);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows pinLength dots, of which the first `filled` are filled. */
    void updateDots(int pinLength, int filled) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        while (getChildCount() < pinLength) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(size / 7, Color.WHITE);
            dot.setColor(i < filled ? Color.WHITE : Color.TRANSPARENT);
            getChildAt(i).setBackground(dot);
        }
    }
}
