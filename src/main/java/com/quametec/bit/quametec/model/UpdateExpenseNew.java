/*
 * Holds one expense change: a long date, an int amount, category id, TranSac_id and expense_id,
 * and schedule and note strings, with type preset to "update" and app_version to "6".
 */
package com.quametec.bit.quametec.model;

public class UpdateExpenseNew {

    private long date;
    /**
     * Preset to "update", where ServerTransactionNew starts with "store"; setType can replace it.
     */
    private String type = "update";
    /**
     * All four ints start at 0 until set, so an unset id reads as 0.
     */
    private int amount,category_id,TranSac_id,expense_id;
    private String schedule,note;
    private String app_version = String.valueOf(6);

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

    public int getExpense_id() {
        return expense_id;
    }

    public String getNote() {
        return note;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getTranSac_id() {
        return TranSac_id;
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

    public void setExpense_id(int expense_id) {
        this.expense_id = expense_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment writes the field TranSac_id.
     */
    public void setTranSac_id(int tranSac_id) {
        TranSac_id = tranSac_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
