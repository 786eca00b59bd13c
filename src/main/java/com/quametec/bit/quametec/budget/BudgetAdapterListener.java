/*
 * Handles taps on budget cards. A click opens BudgetDetailActivity with the budget's id, amount,
 * dates as longs, record id and the passed expense. A long press asks for confirmation before
 * deleting. It reads the fragment's preferences, userPreferences and viewModel directly, so the
 * fragment's view must already have been created.
 */
package com.quametec.bit.quametec.budget;

import android.content.Intent;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.quametec.bit.quametec.budget_detail.BudgetDetailActivity;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.converter.DateConverter;

import me.myatminsoe.mdetect.Rabbit;

class BudgetAdapterListener implements BudgetAdapter.OnBudgetClickListener {

    final BudgetFragment fragment;

    BudgetAdapterListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteBudget(final int budget_id, final int record_id) {

        // An id of 0 is ignored, and no dialog is shown.
        if (budget_id == 0) return;

        String message = "\u101e\u1004\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u101e\u102f\u1036\u1038\u1004\u103d\u1031\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u103e\u102c\u101e\u1031\u1001\u103b\u102c\u1015\u103c\u102e\u101c\u102c\u1038\u104b", ok = "\u1016\u103b\u1000\u103a\u1019\u100a\u103a", cancel = "\u1019\u1016\u103b\u1000\u103a\u1015\u102b";
        // With m_font false, the message and both button labels pass through Rabbit.uni2zg before
        // display.
        if (!fragment.preferences.getBoolean("m_font", true)) {
            message = Rabbit.uni2zg(message);

            ok = Rabbit.uni2zg(ok);
            cancel = Rabbit.uni2zg(cancel);
            Log.e("Test", "Delete Dialog");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setCancelable(true);
        // Each text is wrapped in an HTML font tag to set its color. The positive button is
        // colored differently from the message and the cancel button.
        builder.setMessage(Html.fromHtml("<font color='#555555'>" + message + "</font>"));

        builder.setPositiveButton(Html.fromHtml("<font color='#03bfd8'>" + ok + "</font>"), (dialog, which) -> {
            // Confirming sets budget_warning to true in the user preferences, then asks the view
            // model to delete using both ids.
            fragment.userPreferences.edit().putBoolean("budget_warning", true).apply();
            fragment.viewModel.deleteBudget(budget_id, record_id);
            dialog.dismiss();
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#555555'>" + cancel + "</font>")
                , (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onBudgetClick(Budget budget, int expense) {
        Intent intent = new Intent(fragment.getContext(), BudgetDetailActivity.class);
        intent.putExtra("budget_id", budget.getBudget_id());
        intent.putExtra("budget_amount", budget.getBudget_amount());
        // Dates are sent as longs via DateConverter.dateToLong, so the receiver must read them
        // back as long extras.
        intent.putExtra("start_date", DateConverter.dateToLong(budget.getBudget_start_date()));
        intent.putExtra("end_date", DateConverter.dateToLong(budget.getBudget_end_date()));
        intent.putExtra("expense_amount", expense);
        intent.putExtra("record_id", budget.getRecord_id());

        fragment.getActivity().startActivity(intent);

    }
}
