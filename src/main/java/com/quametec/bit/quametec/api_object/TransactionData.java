/*
 * Gson fills the fields from the annotated keys, and category is a nested object mapped to
 * CategoryData. amount is read as a whole int, and date as a long, so second counts past the int
 * range still fit.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One expense or income as the server holds it; date is in seconds.
 */
public class TransactionData {
    @SerializedName("id")
    private int id;
    @SerializedName("amount")
    private int amount;
    @SerializedName("date")
    private long date;
    @SerializedName("note")
    private String note;
    @SerializedName("category")
    private CategoryData category;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public CategoryData getCategory() {
        return category;
    }
}
