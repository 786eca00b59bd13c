/*
 * Gson bean for one budget: an id, a name, an amount, a duration string, integer start and end
 * dates, a notification int and an int array read from "category".
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class BudgetData {
    @SerializedName("id")
    private int id ;
    @SerializedName("name")
    private String name ;
    /**
     * Needs a JSON array of whole numbers. A missing key leaves null rather than an empty array.
     */
    @SerializedName("category")
    private int[] category ;
    @SerializedName("amount")
    private int amount ;
    @SerializedName("duration")
    private String duration ;
    /**
     * Dates are held as ints, so the server must send whole numbers here, and a missing key gives
     * 0.
     */
    @SerializedName("starting_date")
    private int starting_date ;
    @SerializedName("ending_date")
    private int ending_date ;
    @SerializedName("notification")
    private int notification ;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     * setCategory likewise keeps the array it is given.
     */
    public int[] getCategory() {
        return category;
    }

    public int getAmount() {
        return amount;
    }

    public String getDuration() {
        return duration;
    }

    public int getStarting_date() {
        return starting_date;
    }

    public int getEnding_date() {
        return ending_date;
    }

    public int getNotification() {
        return notification;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(int[] category) {
        this.category = category;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStarting_date(int starting_date) {
        this.starting_date = starting_date;
    }

    public void setEnding_date(int ending_date) {
        this.ending_date = ending_date;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }
}
