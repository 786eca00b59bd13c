/*
 * Gson fills each field from the key named in its annotation. exchange_rate_time is kept as the
 * raw string from the reply and is not parsed here, and id stays 0 when its key is missing while
 * the other fields stay null.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One bank, the time of its rates and its rate per currency.
 */
public class BankData {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("exchange_rate_time")
    private String exchange_rate_time;
    @SerializedName("exchanges")
    private List<ExchangeData> exchanges;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getExchange_rate_time() {
        return exchange_rate_time;
    }

    public List<ExchangeData> getExchanges() {
        return exchanges;
    }
}
