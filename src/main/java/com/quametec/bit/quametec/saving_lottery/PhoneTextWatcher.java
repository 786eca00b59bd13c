package com.quametec.bit.quametec.saving_lottery;

import com.quametec.bit.quametec.util.DigitLimitWatcher;

/**
 * Keeps the phone number to the nine digits that follow the 09 shown before it.
 */
class PhoneTextWatcher extends DigitLimitWatcher {

    PhoneTextWatcher(SavingLotteriesActivity activity) {
        super(9);
    }
}
