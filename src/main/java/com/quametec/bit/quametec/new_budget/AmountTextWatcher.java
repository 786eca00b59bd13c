package com.quametec.bit.quametec.new_budget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the budget amount within what saveBudget's Integer.parseInt reads: at most nine digits.
 */
class AmountTextWatcher implements TextWatcher {

    final NewBudgetActivity activity;

    AmountTextWatcher(NewBudgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 9) {
            s.delete(9, s.length());
        }
    }
}
