/*
 * Holds one budget's values: start and end times as longs, an int amount, duration, category and
 * name strings, a notification int and an id, plus type and app_version fields that start with
 * preset values.
 */
package com.quametec.bit.quametec.model;

public class ServerBudget {
    /**
     * Both dates are long values whose unit is not fixed in this class; they stay 0 until set.
     */
    private long starting_date;
    private long ending_date;
    private int amount;
    private String duration ,category ,name;
    /**
     * Starts as "store" and keeps that value unless setType replaces it.
     */
    private String type = "store";
    /**
     * String.valueOf(6) gives the string "6", so the version is held as text, not as a number.
     */
    private String app_version = String.valueOf(6);
    private int notification;
    private int id;


    public int getAmount() {
        return amount;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    public long getEnding_date() {
        return ending_date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNotification() {
        return notification;
    }

    public long getStarting_date() {
        return starting_date;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnding_date(long ending_date) {
        this.ending_date = ending_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setStarting_date(long starting_date) {
        this.starting_date = starting_date;
    }

    public void setType(String type) {
        this.type = type;
    }
}
