/*
 * Shows or hides the lottery screen's input fields to match the check type chosen in the spinner.
 * Position 0 shows one letter spinner and one number. Position 1 shows one letter spinner with a
 * start and an end number. Every other position shows start and end letter spinners with one
 * number.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.view.View;
import android.widget.AdapterView;

class CheckingLotteriesSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CheckingLotteriesActivity activity;

    CheckingLotteriesSpinnerListener(CheckingLotteriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch sets all six fields, so none keeps the visibility left by an earlier choice.
        if (position == 0) {
            activity.et_number.setVisibility(View.VISIBLE);
            activity.sp_alphabet.setVisibility(View.VISIBLE);
            activity.sp_start_alphabet.setVisibility(View.GONE);
            activity.sp_end_alphabet.setVisibility(View.GONE);
            activity.et_start_number.setVisibility(View.GONE);
            activity.et_end_number.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.et_number.setVisibility(View.GONE);
            activity.sp_start_alphabet.setVisibility(View.GONE);
            activity.sp_end_alphabet.setVisibility(View.GONE);
            activity.sp_alphabet.setVisibility(View.VISIBLE);
            activity.et_start_number.setVisibility(View.VISIBLE);
            activity.et_end_number.setVisibility(View.VISIBLE);
        } else {
            activity.sp_start_alphabet.setVisibility(View.VISIBLE);
            activity.sp_end_alphabet.setVisibility(View.VISIBLE);
            activity.et_number.setVisibility(View.VISIBLE);
            activity.sp_alphabet.setVisibility(View.GONE);
            activity.et_start_number.setVisibility(View.GONE);
            activity.et_end_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
