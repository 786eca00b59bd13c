package com.quametec.bit.quametec.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount text with thousands separators, e.g. 1234567 as "1,234,567".
 */
public class NumberFormatter {

    public static String format(int amount) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    /**
     * Counts the text up from one amount to the other over a second, in Myanmar digits; the last
     * text shown is the formatted target.
     */
    public static void animateCount(int from, int to, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(animation ->
                textView.setText(DigitConverter.toMyanmarDigits(format((int) animation.getAnimatedValue()))));
        animator.start();
    }
}
