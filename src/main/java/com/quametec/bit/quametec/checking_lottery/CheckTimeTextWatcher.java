package com.quametec.bit.quametec.checking_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the draw number within the nine digits an int always holds, so parsing it cannot overflow.
 */
class CheckTimeTextWatcher extends DigitLimitWatcher {

    CheckTimeTextWatcher(CheckingLotteriesActivity activity) {
        super(9);
    }
}
