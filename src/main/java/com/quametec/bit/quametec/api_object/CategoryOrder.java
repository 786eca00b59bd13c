/*
 * Gson bean that pairs a category_id with its position in an ordering.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class CategoryOrder {
    @SerializedName("category_id")
    private int category_id;
    /**
     * The JSON key is "order_id", although the field and its accessors are named orderNo.
     */
    @SerializedName("order_id")
    private int orderNo;

    public int getCategory_id() {
        return category_id;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
