package com.quametec.bit.quametec.income_expense_input;

import android.app.Activity;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * The amount field of the entry and edit screens: at most nine digits, which Integer.parseInt
 * always reads when the entry is saved.
 */
public class AmountTextWatcher extends DigitLimitWatcher {

    public AmountTextWatcher(Activity activity) {
        super(9);
    }
}
