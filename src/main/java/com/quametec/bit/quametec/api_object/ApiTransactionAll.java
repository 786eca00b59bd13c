package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The expenses or incomes stored on the server, whichever link was called.
 */
public class ApiTransactionAll extends ResponseData {
    @SerializedName("data")
    private List<TransactionData> data;

    public List<TransactionData> getData() {
        return data;
    }
}
