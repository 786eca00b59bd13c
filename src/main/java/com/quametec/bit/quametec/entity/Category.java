/*
 * Holds one Category row, with each field matching the Category column of the same name.
 * category_icon_id must match an existing Icon.icon_id when the row is written, because the
 * foreign key is enforced. If that icon is deleted or renumbered, the category is deleted or
 * updated too, through CASCADE.
 */
package com.quametec.bit.quametec.entity;

/**
 * Row of the Category table. A new category is live (c_status 1), the user's own (state
 * "new"), counted in budgets (expense 1), and waiting for sync (flag 0, record_id 0).
 */
public class Category {

    private int category_id;
    private String category_name;
    private int category_icon_id;
    private int category_type;
    /**
     * The column is nullable TEXT, so setState(null) is allowed and stored.
     */
    private String state = "new";
    /**
     * The column is NOT NULL, so this initialiser decides what a new category writes unless
     * setExpense is called.
     */
    private int expense = 1;
    private int c_status = 1;
    private int flag;
    private int record_id;
    /**
     * Has no initialiser, so every new category starts with orderNo 0 until setOrderNo is called.
     */
    private int orderNo;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_icon_id() {
        return category_icon_id;
    }

    public void setCategory_icon_id(int category_icon_id) {
        this.category_icon_id = category_icon_id;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public int getC_status() {
        return c_status;
    }

    public void setC_status(int c_status) {
        this.c_status = c_status;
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

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
