package com.quametec.bit.quametec.saving_lottery;

import d.e.d.c.a_2;

import java.util.ArrayList;

/**
 * Fixes the type argument of a_2 to ArrayList<String> through this subclass.
 */
class StringListTypeToken extends a_2<ArrayList<String>> {
    final SavingLotteriesActivity activity;

    StringListTypeToken(SavingLotteriesActivity activity) {
        this.activity = activity;
    }
}
