/*
 * Gson fills data from the reply's "data" array, and code, result and message come from
 * ResponseData.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banks with their exchange rates.
 */
public class ApiBank extends ResponseData {
    @SerializedName("data")
    private List<BankData> data;

    public List<BankData> getData() {
        return data;
    }
}
