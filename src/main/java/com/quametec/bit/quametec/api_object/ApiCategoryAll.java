/*
 * Gson model for a response that lists categories in two groups, expense and income, each a list
 * of CategoryData under its own JSON key, on top of ResponseData's fields.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiCategoryAll extends ResponseData{
    /**
     * Each list stays null when its key is absent from the JSON, so callers must check for null
     * before iterating.
     */
    @SerializedName("expense_categories")
    private List<CategoryData> expense_categories ;
    @SerializedName("income_categories")
    private List<CategoryData> income_categories;

    public List<CategoryData> getExpense_categories() {
        return expense_categories;
    }

    public List<CategoryData> getIncome_categories() {
        return income_categories;
    }

    public void setExpense_categories(List<CategoryData> expense_categories) {
        this.expense_categories = expense_categories;
    }

    public void setIncome_categories(List<CategoryData> income_categories) {
        this.income_categories = income_categories;
    }

}
