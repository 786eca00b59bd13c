/*
 * Switches the overview screen between day, month and year periods as tabs 0, 1 and 2 are
 * selected. For the chosen tab it derives the period text from today's formatted date, shows it in
 * Myanmar digits, stores it in selectedDate and sets pickerMode to the tab position. It then
 * observes chartQuery for expenses (1) and incomes (0) and shows each pie chart or its empty box.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;

import java.util.Calendar;

class OverviewTabListener implements TabLayout.OnTabSelectedListener {

    final OverViewDetailActivity activity;

    OverviewTabListener(OverViewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                Log.d(activity.tag, "day");
                activity.selectedDate = DateUtils.formatDate(Calendar.getInstance().getTime());
                activity.tv_overview_date.setText(DigitConverter.toMyanmarDigits(activity.selectedDate));
                Log.e(activity.tag, "SegmentButton " + tab.getPosition());
                activity.pickerMode = tab.getPosition();
                break;
            case 1:
                Log.d(activity.tag, "month");
                activity.selectedDate = DateUtils.formatDate(Calendar.getInstance().getTime());
                // Drops the first three characters of the formatted date; for a text such as
                // 05/03/2024 that leaves 03/2024.
                activity.selectedDate = activity.selectedDate.substring(3);
                activity.tv_overview_date.setText(DigitConverter.toMyanmarDigits(activity.selectedDate));
                // The % is added after the text is shown, so the label shows plain digits while
                // selectedDate holds "%03/2024".
                activity.selectedDate = "%" + activity.selectedDate;
                Log.e(activity.tag, "SegmentButton " + tab.getPosition());
                activity.pickerMode = tab.getPosition();
                break;
            case 2:
                Log.d(activity.tag, "year");
                activity.selectedDate = DateUtils.formatDate(Calendar.getInstance().getTime());
                // Dropping six characters of a text such as 05/03/2024 leaves the year, 2024,
                // which becomes "%2024" below.
                activity.selectedDate = activity.selectedDate.substring(6);
                activity.tv_overview_date.setText(DigitConverter.toMyanmarDigits(activity.selectedDate));
                activity.selectedDate = "%" + activity.selectedDate;
                Log.e(activity.tag, "SegmentButton " + tab.getPosition());
                activity.pickerMode = tab.getPosition();
                break;
        }

        // Called after the switch has updated selectedDate and pickerMode; a tab position outside
        // 0 to 2 leaves both unchanged and still reruns the queries.
        activity.chartQuery(1).observe(activity, list -> {
            if (list != null && list.size() > 0) {
                activity.showExpenseChart(list);
                activity.pieChart_cateogry_expense.setVisibility(View.VISIBLE);
                activity.expenseEmptyBox.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the chart's space in the layout while the empty
                // box is shown.
                activity.pieChart_cateogry_expense.setVisibility(View.INVISIBLE);
                activity.expenseEmptyBox.setVisibility(View.VISIBLE);
            }
        });

        activity.chartQuery(0).observe(activity, list -> {
            if (list != null && list.size() > 0) {
                activity.showIncomeChart(list);
                activity.pieChart_cateogry_income.setVisibility(View.VISIBLE);
                activity.incomeEmptyBox.setVisibility(View.GONE);
            } else {
                activity.pieChart_cateogry_income.setVisibility(View.INVISIBLE);
                activity.incomeEmptyBox.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
