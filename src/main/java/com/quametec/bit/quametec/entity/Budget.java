/*
 * Holds one Budget row as plain fields, with a getter and setter for each. Each field matches the
 * Budget column of the same name. The int fields match NOT NULL INTEGER columns, so they always
 * have a value to write. The String and Date fields may be null, as their columns allow.
 */
package com.quametec.bit.quametec.entity;

import java.util.Date;

/**
 * Row of the Budget table. A new budget is live (status 1), waiting for sync (flag 0)
 * and not yet on the server (record_id 0).
 */
public class Budget {

    private int budget_id;
    private String budget_name;
    /**
     * This is an int in a NOT NULL column, so an unset amount is written as 0. The largest amount
     * it can hold is 2,147,483,647.
     */
    private int budget_amount;
    /**
     * Stored in the nullable INTEGER column budget_start_date. A budget with no start date keeps
     * null here.
     */
    private Date budget_start_date;
    private Date budget_end_date;
    private int notification;
    /**
     * A String, unlike the int ids, and stored in a nullable TEXT column.
     */
    private String f_budget_schedule_id;
    /**
     * This is the only field here with an initialiser. Every other int starts at 0.
     */
    private int status = 1;
    private int flag;
    private int record_id;

    public int getBudget_id() {
        return budget_id;
    }

    public void setBudget_id(int budget_id) {
        this.budget_id = budget_id;
    }

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public int getBudget_amount() {
        return budget_amount;
    }

    public void setBudget_amount(int budget_amount) {
        this.budget_amount = budget_amount;
    }

    public Date getBudget_start_date() {
        return budget_start_date;
    }

    public void setBudget_start_date(Date budget_start_date) {
        this.budget_start_date = budget_start_date;
    }

    public Date getBudget_end_date() {
        return budget_end_date;
    }

    public void setBudget_end_date(Date budget_end_date) {
        this.budget_end_date = budget_end_date;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public String getF_budget_schedule_id() {
        return f_budget_schedule_id;
    }

    public void setF_budget_schedule_id(String f_budget_schedule_id) {
        this.f_budget_schedule_id = f_budget_schedule_id;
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
