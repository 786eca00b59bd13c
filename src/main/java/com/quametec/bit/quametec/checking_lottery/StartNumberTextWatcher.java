package com.quametec.bit.quametec.checking_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the first ticket number of the range to its six digits.
 */
class StartNumberTextWatcher extends DigitLimitWatcher {

    StartNumberTextWatcher(CheckingLotteriesActivity activity) {
        super(6);
    }
}
