package com.quametec.bit.quametec.saving_lottery;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Fixes the type argument of TypeToken to ArrayList<String> through this subclass.
 */
class StringListTypeToken extends TypeToken<ArrayList<String>> {
    final SavingLotteriesActivity activity;

    StringListTypeToken(SavingLotteriesActivity activity) {
        this.activity = activity;
    }
}
