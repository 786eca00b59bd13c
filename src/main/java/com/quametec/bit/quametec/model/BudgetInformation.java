/*
 * Holds one budget record as plain fields: an id, a start and an end date, and four amounts, each
 * read and written through its own getter and setter with no checks and no derived values.
 */
package com.quametec.bit.quametec.model;

import java.util.Date;

public class BudgetInformation {

    private long id;
    /**
     * The getters return these Date objects themselves, so changing a returned Date changes this
     * record; both are null until set.
     */
    private Date start_date,end_date;
    /**
     * The remainders are stored, not computed from the other amounts here, so whoever sets them
     * must keep them consistent; all four start at 0.0.
     */
    private double budget_amount,daily_expense,daily_remainder,remainder_amount;

    public double getBudget_amount() {
        return budget_amount;
    }

    public double getDaily_expense() {
        return daily_expense;
    }

    public double getDaily_remainder() {
        return daily_remainder;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public long getId() {
        return id;
    }

    public double getRemainder_amount() {
        return remainder_amount;
    }

    public Date getStart_date() {
        return start_date;
    }

    public void setBudget_amount(double budget_amount) {
        this.budget_amount = budget_amount;
    }

    public void setDaily_expense(double daily_expense) {
        this.daily_expense = daily_expense;
    }

    public void setDaily_remainder(double daily_remainder) {
        this.daily_remainder = daily_remainder;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemainder_amount(double remainder_amount) {
        this.remainder_amount = remainder_amount;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }
}
