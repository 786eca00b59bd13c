/*
 * Holds one exchange-rate entry, made of a bank id, an id, a currency and the sell and buy rates,
 * and extends BaseModel. Besides getters and setters it adds only a toString.
 */
package com.quametec.bit.quametec.model;

import com.quametec.bit.quametec.currency_exchange.BaseModel;

public class Exchanges extends BaseModel {

    private int bank_id;
    private int id;
    /**
     * Both rates are stored as strings, so a caller must parse them before doing any arithmetic
     * with them.
     */
    private String exchange_rate_sell;
    private String exchange_rate_buy;
    private String currency;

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

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Lists only this class's five fields and quotes the three strings, so a null string
        // prints as 'null' inside quotes; super.toString() is not called, so no BaseModel state
        // appears.
        return "Exchanges{" +
                "bank_id=" + bank_id +
                ", id=" + id +
                ", exchange_rate_sell='" + exchange_rate_sell + '\'' +
                ", exchange_rate_buy='" + exchange_rate_buy + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
