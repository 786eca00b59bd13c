package com.quametec.bit.quametec.saving_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the first ticket number of the range to its six digits.
 */
class StartNumberTextWatcher extends DigitLimitWatcher {

    StartNumberTextWatcher(SavingLotteriesActivity activity) {
        super(6);
    }
}
