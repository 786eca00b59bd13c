// Stand-in for monthpicker's MonthPickerDialog (not served): a dialog to pick a month and year (or a
// year only) within a range; OK hands the choice to the listener, and the changed-listeners hear
// each turn of a picker.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    final NumberPicker monthPicker;
    final NumberPicker yearPicker;

    MonthPickerDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        monthPicker = new NumberPicker(builder.context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(builder.month);
        yearPicker = new NumberPicker(builder.context);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setValue(builder.year);
        yearPicker.setWrapSelectorWheel(false);
        if (builder.monthListener != null)
            monthPicker.setOnValueChangedListener((p, old, month) -> builder.monthListener.onMonthChanged(month));
        if (builder.yearListener != null)
            yearPicker.setOnValueChangedListener((p, old, year) -> builder.yearListener.onYearChanged(year));
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setGravity(Gravity.CENTER);
        if (!builder.yearOnly)
            layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok),
                (d, which) -> builder.listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()));
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (d, which) -> cancel());
    }

    public static class Builder {

        final Context context;
        final OnDateSetListener listener;
        int year;
        int month;
        int minYear = 1900;
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        boolean yearOnly;
        String title;
        OnMonthChangedListener monthListener;
        OnYearChangedListener yearListener;

        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            year = activatedYear;
            month = activatedMonth;
        }

        /** 0 for January */
        public Builder setActivatedMonth(int activatedMonth) {
            month = activatedMonth;
            return this;
        }

        public Builder setActivatedYear(int activatedYear) {
            year = activatedYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            monthListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            yearListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
