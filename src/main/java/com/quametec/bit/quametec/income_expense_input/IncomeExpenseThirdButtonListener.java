/*
 * Passes a click, with the clicked view, to IncomeExpenseActivity.onClickButton, shared with the
 * first and second button listeners, so the view is what identifies this button to the activity.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeExpenseThirdButtonListener extends DebouncingOnClickListener {
    final IncomeExpenseActivity activity;
    final IncomeExpenseActivity_ViewBinding binding;

    IncomeExpenseThirdButtonListener(IncomeExpenseActivity_ViewBinding binding, IncomeExpenseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickButton(view);
    }
}
