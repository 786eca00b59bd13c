package com.quametec.bit.quametec.model;

/**
 * One category's total: the `amount` and `category` columns of the grouped transaction sums.
 */
public class CategoryTransaction {

    private double amount;
    private String category;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
