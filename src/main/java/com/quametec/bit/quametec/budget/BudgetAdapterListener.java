package com.quametec.bit.quametec.budget;

import android.content.Intent;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.quametec.bit.quametec.budget_detail.BudgetDetailActivity;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.converter.DateConverter;

import me.myatminsoe.mdetect.c_2;

class BudgetAdapterListener implements BudgetAdapter.OnBudgetClickListener {

    final BudgetFragment fragment;

    BudgetAdapterListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteBudget(final int budget_id, final int record_id) {

        if (budget_id == 0) return;

        String message = "", ok = "", cancel = "";
        boolean m_font = fragment.preferences.getBoolean("m_font", true);
        if (!m_font) {
            message = c_2.a("");

            ok = c_2.a("");
            cancel = c_2.a("");
            Log.e("Test", "Delete Dialog");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.n());
        builder.a(true);
        builder.a(Html.fromHtml("<font color='#555555'>" + message + "</font>"));

        builder.b(Html.fromHtml("<font color='#03bfd8'>" + ok + "</font>"), (dialog, which) -> {
            fragment.userPreferences.edit().putBoolean("budget_warning", true).apply();
            fragment.viewModel.deleteBudget(budget_id, record_id);
            dialog.dismiss();
        });
        builder.a(Html.fromHtml("<font color='#555555'>" + cancel + "</font>")
                , (dialog, which) -> dialog.dismiss());
        builder.c();
    }

    @Override
    public void onBudgetClick(Budget budget, int expense) {
        Intent intent = new Intent(fragment.n(), BudgetDetailActivity.class);
        intent.putExtra("budget_id", budget.getBudget_id());
        intent.putExtra("budget_amount", budget.getBudget_amount());
        intent.putExtra("start_date", DateConverter.dateToLong(budget.getBudget_start_date()));
        intent.putExtra("end_date", DateConverter.dateToLong(budget.getBudget_end_date()));
        intent.putExtra("expense_amount", expense);
        intent.putExtra("record_id", budget.getRecord_id());

        fragment.g().startActivity(intent);

    }
}
