/*
 * Both parts stay strings, so a number sent as "000123" keeps its leading zeros instead of
 * becoming 123.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One lottery ticket the user saved.
 */
public class UserLotteriesData {
    @SerializedName("alphabet")
    private String alphabet;
    @SerializedName("number")
    private String number;

    public String getAlphabet() {
        return alphabet;
    }

    public String getNumber() {
        return number;
    }
}
