/*
 * Calls IncomeExpenseActivity.clickOnImageButton on a click, without passing the view;
 * DebouncingOnClickListener ignores clicks that come right after one it has accepted.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeExpenseImageButtonListener extends DebouncingOnClickListener {
    final IncomeExpenseActivity activity;
    final IncomeExpenseActivity_ViewBinding binding;

    IncomeExpenseImageButtonListener(IncomeExpenseActivity_ViewBinding binding, IncomeExpenseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnImageButton();
    }
}
