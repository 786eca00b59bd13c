/*
 * Gson response wrapper that adds one BudgetData, read from the JSON "data" key, to the fields
 * inherited from ResponseData.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class ApiBudgetStore extends ResponseData {

    @SerializedName("data")
    private BudgetData data;

    public BudgetData getData() {
        return data;
    }

    public void setData(BudgetData data) {
        this.data = data;
    }
}
