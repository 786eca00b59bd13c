/*
 * Switches which input fields of SavingLotteriesActivity are visible to match the spinner choice,
 * so the form shows only the inputs one of three save modes uses. It writes directly to the
 * activity's package-visible view fields.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final SavingLotteriesActivity activity;

    SpinnerSelectionListener(SavingLotteriesActivity savingLotteriesActivity) {
        this.activity = savingLotteriesActivity;
    }

    /**
     * Every branch sets all six views, so the result never depends on the previous selection.
     * Position 0 shows one alphabet and one number, and 1 shows one alphabet with start and end
     * numbers. Any other position shows start and end alphabets with one number, so an added
     * fourth spinner item would fall into that last layout.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) { // one alphabet with one number
            activity.et_number.setVisibility(View.VISIBLE);
            activity.sp_alphabet.setVisibility(View.VISIBLE);
            activity.sp_start_alphabet.setVisibility(View.GONE);
            activity.sp_end_alphabet.setVisibility(View.GONE);
            activity.et_start_number.setVisibility(View.GONE);
            activity.et_end_number.setVisibility(View.GONE);
        } else if (position == 1) { // one alphabet with a number range
            activity.et_number.setVisibility(View.GONE);
            activity.sp_start_alphabet.setVisibility(View.GONE);
            activity.sp_end_alphabet.setVisibility(View.GONE);
            activity.sp_alphabet.setVisibility(View.VISIBLE);
            activity.et_start_number.setVisibility(View.VISIBLE);
            activity.et_end_number.setVisibility(View.VISIBLE);
        } else { // alphabet range with one number
            activity.sp_start_alphabet.setVisibility(View.VISIBLE);
            activity.sp_end_alphabet.setVisibility(View.VISIBLE);
            activity.et_number.setVisibility(View.VISIBLE);
            activity.sp_alphabet.setVisibility(View.GONE);
            activity.et_start_number.setVisibility(View.GONE);
            activity.et_end_number.setVisibility(View.GONE);
        }
    }

    /**
     * With nothing selected, the layout from the last selection stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
