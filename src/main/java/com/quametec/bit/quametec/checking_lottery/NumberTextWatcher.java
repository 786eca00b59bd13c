package com.quametec.bit.quametec.checking_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the ticket number to its six digits.
 */
class NumberTextWatcher extends DigitLimitWatcher {

    NumberTextWatcher(CheckingLotteriesActivity activity) {
        super(6);
    }
}
