// Stand-in for monthpicker's MonthPickerDialog (not served), under the obfuscated names
// MonthlyTransactionData calls: a_2 is its Builder, d_3 and e_2 its month- and year-changed
// listeners. The dialog itself is MonthPickerDialog.
package com.whiteelephant.monthpicker;

import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    /** OnMonthChangedListener */
    public interface d_3 {
        void onMonthChanged(int selectedMonth);
    }

    /** OnYearChangedListener */
    public interface e_2 {
        void onYearChanged(int selectedYear);
    }

    /** Builder */
    public static class a_2 extends MonthPickerDialog.Builder {

        public a_2(Context context, MonthPickerDialog.OnDateSetListener listener, int activatedYear, int activatedMonth) {
            super(context, listener, activatedYear, activatedMonth);
        }

        /** setTitle(String) */
        public a_2 a(String title) {
            setTitle(title);
            return this;
        }

        /** setYearRange(int, int) */
        public a_2 a(int minYear, int maxYear) {
            setYearRange(minYear, maxYear);
            return this;
        }

        /** setOnMonthChangedListener(OnMonthChangedListener) */
        public a_2 a(d_3 listener) {
            monthListener = listener;
            return this;
        }

        /** setOnYearChangedListener(OnYearChangedListener) */
        public a_2 a(e_2 listener) {
            yearListener = listener;
            return this;
        }

        /** build() */
        public MonthPickerDialog a() {
            return build();
        }
    }
}
