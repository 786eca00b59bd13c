package com.quametec.bit.quametec.income_expense_input;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the clicked view to onClickButton, the same handler the first and third buttons use.
 */
class IncomeExpenseSecondButtonListener extends b_2 {
    final IncomeExpenseActivity activity;
    final IncomeExpenseActivity_ViewBinding binding;

    IncomeExpenseSecondButtonListener(IncomeExpenseActivity_ViewBinding binding, IncomeExpenseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickButton(view);
    }
}
