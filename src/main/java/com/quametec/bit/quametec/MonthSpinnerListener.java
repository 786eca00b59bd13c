/*
 * Reacts to the period spinner of MonthlyTransactionData: position 0 selects a monthly report and
 * any other position a yearly one. It records the mode in the static reportType, shows the period
 * in monthYearText, builds a period text and passes it to periodQuery, then observes the returned
 * LiveData to fill the RecyclerView or show the empty layout. It also rebinds the click on
 * monthYearText so that tapping it opens the month or year picker matching the current selection.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.transaction.TransactionAdapter;

import java.util.List;
import java.util.Locale;

class MonthSpinnerListener implements AdapterView.OnItemSelectedListener {

    final MonthlyTransactionData monthly;

    MonthSpinnerListener(MonthlyTransactionData monthly) {
        this.monthly = monthly;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LiveData<List<TransactionData>> transactionDataLiveData;

        if (position == 0){

                MonthlyTransactionData.reportType = 0;
                // selectedMonth is offset by one before use, both for the month name and for the
                // two-digit month below.
                String text = monthly.getMonthName(monthly.selectedMonth + 1);
                monthly.monthYearText.setText(text + " " + monthly.selectedYear);
                // %% yields a literal % and %02d pads the month, so selectedMonth 2 in 2024 gives
                // "%03/2024".
                String selectedMonth = String.format(Locale.ENGLISH, "%%%02d/%d", monthly.selectedMonth + 1, monthly.selectedYear);
                Log.d(monthly.logTag, selectedMonth);
                transactionDataLiveData = monthly.periodQuery(selectedMonth);
            // Each emission replaces transactionList and builds a new adapter and layout manager;
            // a null or empty list hides the RecyclerView and shows the empty layout instead.
            transactionDataLiveData.observe(monthly, transactionDataList -> {
                monthly.transactionList = transactionDataList;
                if (transactionDataList != null && !transactionDataList.isEmpty()){
                    monthly.recyclerView.setVisibility(View.VISIBLE);
                    monthly.emptyLayout.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(monthly);
                    monthly.recyclerView.setLayoutManager(layoutManager);
                    monthly.transactionAdapter = new TransactionAdapter(monthly, transactionDataList);
                    monthly.recyclerView.setAdapter(monthly.transactionAdapter);
                } else {
                    monthly.recyclerView.setVisibility(View.GONE);
                    monthly.emptyLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            MonthlyTransactionData.reportType = 1;
            monthly.monthYearText.setText(String.valueOf(monthly.selectedYear));
            // Reads the year back from the text just set, so year 2024 gives "%2024".
            String selectedYear = "%" + monthly.monthYearText.getText().toString();
            Log.d(monthly.logTag, selectedYear);
            transactionDataLiveData = monthly.periodQuery(selectedYear);
            transactionDataLiveData.observe(monthly, transactionDataList -> {
                monthly.transactionList = transactionDataList;
                if (transactionDataList != null && !transactionDataList.isEmpty()){
                    monthly.recyclerView.setVisibility(View.VISIBLE);
                    monthly.emptyLayout.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(monthly);
                    monthly.recyclerView.setLayoutManager(layoutManager);
                    monthly.transactionAdapter = new TransactionAdapter(monthly, transactionDataList);
                    monthly.recyclerView.setAdapter(monthly.transactionAdapter);
                } else {
                    monthly.recyclerView.setVisibility(View.GONE);
                    monthly.emptyLayout.setVisibility(View.VISIBLE);
                }
            });
        }


        // Set on every selection, replacing the previous listener, and captures position so the
        // picker matches the mode chosen here.
        monthly.monthYearText.setOnClickListener((View v) -> {
            // Check if the selected item from the spinner is "Month"
            if (position == 0) {
                monthly.showMonthPicker(monthly.monthYearText);
            } else {
                monthly.showYearPicker(monthly.monthYearText);
            }
        });


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
