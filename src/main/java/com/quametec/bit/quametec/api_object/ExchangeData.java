/*
 * Gson bean for one exchange-rate row: its id, the bank_id it belongs to, a currency string, and
 * the buy and sell rates.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class ExchangeData {
    @SerializedName("id")
    private int id;
    /**
     * A plain int, and nothing in this class checks that it matches an existing bank.
     */
    @SerializedName("bank_id")
    private int bank_id;
    @SerializedName("currency")
    private String currency;
    /**
     * Rates are kept as strings, so they reach the caller exactly as sent and must be parsed, for
     * example with new BigDecimal, before any arithmetic.
     */
    @SerializedName("exchange_rate_buy")
    private String exchange_rate_buy;
    @SerializedName("exchange_rate_sell")
    private String exchange_rate_sell;

    public int getId() {
        return id;
    }

    public int getBank_id() {
        return bank_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange_rate_buy() {
        return exchange_rate_buy;
    }

    public String getExchange_rate_sell() {
        return exchange_rate_sell;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchange_rate_buy(String exchange_rate_buy) {
        this.exchange_rate_buy = exchange_rate_buy;
    }

    public void setExchange_rate_sell(String exchange_rate_sell) {
        this.exchange_rate_sell = exchange_rate_sell;
    }
}
