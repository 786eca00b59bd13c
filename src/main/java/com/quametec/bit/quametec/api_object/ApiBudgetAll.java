/*
 * Gson turns the "data" array into the list, and getData returns null when the reply has no such
 * key.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The budgets stored on the server.
 */
public class ApiBudgetAll extends ResponseData {
    @SerializedName("data")
    private List<BudgetData> data;

    public List<BudgetData> getData() {
        return data;
    }
}
