package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One kind of petrol and its price in a region.
 */
public class PetrolPriceData {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("price")
    private String price;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
