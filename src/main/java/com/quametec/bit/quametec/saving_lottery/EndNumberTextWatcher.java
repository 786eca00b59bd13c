package com.quametec.bit.quametec.saving_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the last ticket number of the range to its six digits.
 */
class EndNumberTextWatcher extends DigitLimitWatcher {

    EndNumberTextWatcher(SavingLotteriesActivity activity) {
        super(6);
    }
}
