package com.quametec.bit.quametec.saving_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the ticket number to its six digits.
 */
class NumberTextWatcher extends DigitLimitWatcher {

    NumberTextWatcher(SavingLotteriesActivity activity) {
        super(6);
    }
}
