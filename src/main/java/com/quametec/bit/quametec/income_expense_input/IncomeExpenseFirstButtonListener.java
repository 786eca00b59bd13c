package com.quametec.bit.quametec.income_expense_input;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the clicked view to onClickButton, which tells the three buttons apart by that view.
 */
class IncomeExpenseFirstButtonListener extends b_2 {
    final IncomeExpenseActivity activity;
    final IncomeExpenseActivity_ViewBinding binding;

    IncomeExpenseFirstButtonListener(IncomeExpenseActivity_ViewBinding binding, IncomeExpenseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickButton(view);
    }
}
