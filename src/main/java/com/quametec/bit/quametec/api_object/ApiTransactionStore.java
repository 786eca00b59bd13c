/*
 * Gson response wrapper that adds one TransactionData, read from the JSON "data" key, to
 * ResponseData's fields.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class ApiTransactionStore extends ResponseData{
    @SerializedName("data")
    private TransactionData data ;

    public TransactionData getData() {
        return data;
    }

    public void setData(TransactionData data) {
        this.data = data;
    }
}
