package com.quametec.bit.quametec.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a typed number to at most the given count of digits: what is typed past it is cut off.
 */
public class DigitLimitWatcher implements TextWatcher {

    private final int maxDigits;

    public DigitLimitWatcher(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxDigits) {
            s.delete(maxDigits, s.length());
        }
    }
}
