/*
 * A plain holder for a bank header row in the exchange-rate list; its fields are filled through
 * setters, and only the rate time and the image can be read back here.
 */
package com.quametec.bit.quametec.model;

import com.quametec.bit.quametec.currency_exchange.BaseModel;

/**
 * A bank header row in the exchange-rate list, followed by its Exchanges rows.
 */
public class Banks extends BaseModel {

    /**
     * The id and name have setters but no getters in this class.
     */
    private int id;
    private String exchange_rate_time;
    private String name;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getExchange_rate_time() {
        return exchange_rate_time;
    }

    public void setExchange_rate_time(String exchange_rate_time) {
        this.exchange_rate_time = exchange_rate_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
