/*
 * Binds the view fields of a BudgetAdapter.ViewHolder to the child views of one inflated row, and
 * clears them again later. The constructor looks up each field by resource id under source.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. The constructor
 * also keeps the holder, so unbind can later null every field it set. unbind may run only once,
 * because it clears target first and a second call then throws.
 */
package com.quametec.bit.quametec.budget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quametec.bit.quametec.R;

public class BudgetAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private BudgetAdapter.ViewHolder target;

    public BudgetAdapter$ViewHolder_ViewBinding(BudgetAdapter.ViewHolder target, View source) {
        this.target = target;

        // The third argument is only the description used in the error message when a lookup
        // fails.
        target.tv_budget_name = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_name
                , "field 'tv_budget_name'", TextView.class);
        target.tv_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_title1
                , "field 'tv_amount_title'", TextView.class);
        target.tv_expense_title = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_title3
                , "field 'tv_expense_title'", TextView.class);
        target.iv_fragment = Utils.findRequiredViewAsType(source, R.id.iv_fragment_recycler
                , "field 'iv_fragment'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_date
                , "field 'tv_date'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_amount
                , "field 'tv_amount'", TextView.class);
        target.tv_expense = Utils.findRequiredViewAsType(source, R.id.tv_budget_recycler_expense
                , "field 'tv_expense'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pc_budget_recycler
                , "field 'mChart'", PieChart.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_budget_recycler_list
                , "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        BudgetAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_budget_name = null;
        target.tv_amount_title = null;
        target.tv_expense_title = null;
        target.iv_fragment = null;
        target.tv_date = null;
        target.tv_amount = null;
        target.tv_expense = null;
        target.mChart = null;
        target.cardView = null;
    }
}
