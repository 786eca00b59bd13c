/*
 * Holds one transaction's values: a long date, a note, a schedule, and an int amount, category id,
 * id and transaction id. Its type and app_version fields start with preset values.
 */
package com.quametec.bit.quametec.model;

public class ServerTransactionNew {
    private long date;
    /**
     * Both strings are null until set, and schedule is free text whose format is not checked here.
     */
    private String note,schedule;
    /**
     * The amount is an int, so a fractional amount cannot be stored here, unlike TransactionData's
     * double.
     */
    private int amount,category_id,id,transaction_id;
    /**
     * Preset to the string "6", and type on the next line to "store"; each setter overwrites its
     * preset.
     */
    private String app_version = String.valueOf(6);
    private String type = "store";

    public int getAmount() {
        return amount;
    }

    public String getApp_version() {
        return app_version;
    }

    public int getCategory_id() {
        return category_id;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getTransaction_id() {
        return transaction_id;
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

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
