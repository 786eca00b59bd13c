/*
 * Holds one Transaction row, with each field matching the Transaction column of the same name.
 * transaction_category_id is a foreign key to Category.category_id with CASCADE. The category must
 * exist when the row is written, and deleting that category also deletes the transaction. The date
 * is held twice: as a Date in the INTEGER column transaction_date, and as a String in the TEXT
 * column transaction_st_date. Each has its own setter, so they are set separately.
 */
package com.quametec.bit.quametec.entity;

import java.util.Date;

/**
 * Row of the Transaction table. A new entry is live (status 1), waiting for sync (flag 0)
 * and not yet on the server (record_id 0).
 */
public class Transaction {

    private int transaction_id;
    /**
     * An int in a NOT NULL column. A nine-digit amount (at most 999,999,999) fits, but a ten-digit
     * one can pass 2,147,483,647.
     */
    private int transaction_amount;
    private String transaction_note;
    private Date transaction_date;
    private String transaction_st_date;
    private int transaction_type;
    /**
     * If this is left at 0, the row refers to category 0, and the insert fails unless such a
     * Category row exists.
     */
    private int transaction_category_id;
    /**
     * A String, unlike the int ids, stored in a nullable TEXT column.
     */
    private String f_transaction_schedule_id;
    /**
     * This is the only field with an initialiser, so flag and record_id start at 0.
     */
    private int status = 1;
    private int flag;
    private int record_id;

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getTransaction_amount() {
        return transaction_amount;
    }

    public void setTransaction_amount(int transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public String getTransaction_note() {
        return transaction_note;
    }

    public void setTransaction_note(String transaction_note) {
        this.transaction_note = transaction_note;
    }

    public Date getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(Date transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getTransaction_st_date() {
        return transaction_st_date;
    }

    public void setTransaction_st_date(String transaction_st_date) {
        this.transaction_st_date = transaction_st_date;
    }

    public int getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }

    public int getTransaction_category_id() {
        return transaction_category_id;
    }

    public void setTransaction_category_id(int transaction_category_id) {
        this.transaction_category_id = transaction_category_id;
    }

    public String getF_transaction_schedule_id() {
        return f_transaction_schedule_id;
    }

    public void setF_transaction_schedule_id(String f_transaction_schedule_id) {
        this.f_transaction_schedule_id = f_transaction_schedule_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }
}
