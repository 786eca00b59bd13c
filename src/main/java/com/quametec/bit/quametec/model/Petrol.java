package com.quametec.bit.quametec.model;

import com.quametec.bit.quametec.currency_exchange.BaseModel;

/**
 * One fuel price row under a Region in the petrol list.
 */
public class Petrol extends BaseModel {

    private int id;
    private String type;
    private String price;

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
