/*
 * Connects the activity's ButterKnife fields to views in the inflated layout and clears them
 * again. The constructor runs when ButterKnife.bind(this) is called after setContentView. It looks
 * up each id with Utils.findRequiredViewAsType, which throws if a view is missing or of the wrong
 * class and names the field in its message. unbind nulls the same fields and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.quametec.bit.quametec.budget_detail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.mikephil.charting.charts.PieChart;
import com.quametec.bit.quametec.R;

public class BudgetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private BudgetDetailActivity target;

    public BudgetDetailActivity_ViewBinding(BudgetDetailActivity target, View source) {
        this.target = target;

        // Each id must exist in the bound layout with the matching view class. The action bar
        // views are not listed because onCreate finds them by hand.
        target.tv_budget_detail_dailyExpense = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_dailyExpense, "field 'tv_budget_detail_dailyExpense'", TextView.class);
        target.tv_budget_detail_title1 = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title1, "field 'tv_budget_detail_title1'", TextView.class);
        target.tv_budget_detail_title2 = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title2, "field 'tv_budget_detail_title2'", TextView.class);
        target.tv_budget_detail_title3 = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title3, "field 'tv_budget_detail_title3'", TextView.class);
        target.tv_budget_detail_title4 = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title4, "field 'tv_budget_detail_title4'", TextView.class);
        target.tv_budget_detail_title5 = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title5, "field 'tv_budget_detail_title5'", TextView.class);
        target.tv_budget_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_date, "field 'tv_budget_detail_date'", TextView.class);
        target.tv_budget_detail_expense = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_expense, "field 'tv_budget_detail_expense'", TextView.class);
        // The field name tv_budget_amount and the id tv_budget_detail_budget differ.
        target.tv_budget_amount = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_budget, "field 'tv_budget_amount'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_budget_detail_expense, "field 'progressBar'", NumberProgressBar.class);
        target.pieChart_cateogry = Utils.findRequiredViewAsType(source, R.id.pc_budget_category, "field 'pieChart_cateogry'", PieChart.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.const_budget_detail, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BudgetDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, and this list must stay in step with the
        // constructor's.
        target.tv_budget_detail_dailyExpense = null;
        target.tv_budget_detail_title1 = null;
        target.tv_budget_detail_title2 = null;
        target.tv_budget_detail_title3 = null;
        target.tv_budget_detail_title4 = null;
        target.tv_budget_detail_title5 = null;
        target.tv_budget_detail_date = null;
        target.tv_budget_detail_expense = null;
        target.tv_budget_amount = null;
        target.progressBar = null;
        target.pieChart_cateogry = null;
        target.constraintLayout = null;
    }
}
