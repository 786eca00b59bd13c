/*
 * Fills OverViewDetailActivity's view fields from the given root view, one layout id per field,
 * and clears them all again in unbind. ButterKnife.bind in the activity's onCreate uses this
 * class, so each id must exist in the activity's layout with the listed type, or
 * findRequiredViewAsType throws. The quoted field names appear only in that error message.
 */
package com.quametec.bit.quametec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class OverViewDetailActivity_ViewBinding implements Unbinder {
  private OverViewDetailActivity target;

  public OverViewDetailActivity_ViewBinding(OverViewDetailActivity target, View source) {
    this.target = target;

    // The income field takes pc_overall_budget_detail and the expense field
    // pc_overall_budget_category; swapping these ids would swap the data each chart shows.
    target.pieChart_cateogry_income = Utils.findRequiredViewAsType(source, R.id.pc_overall_budget_detail, "field 'pieChart_cateogry_income'", PieChart.class);
    target.pieChart_cateogry_expense = Utils.findRequiredViewAsType(source, R.id.pc_overall_budget_category, "field 'pieChart_cateogry_expense'", PieChart.class);
    target.incomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'incomeTitle'", TextView.class);
    target.expenseTitle = Utils.findRequiredViewAsType(source, R.id.tv_budget_detail_title5, "field 'expenseTitle'", TextView.class);
    target.tv_overview_date = Utils.findRequiredViewAsType(source, R.id.tv_overview_date, "field 'tv_overview_date'", TextView.class);
    target.iv_overview_date = Utils.findRequiredViewAsType(source, R.id.iv_overview_date, "field 'iv_overview_date'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_overview, "field 'linearLayout'", LinearLayout.class);
    target.expenseEmptyBox = Utils.findRequiredViewAsType(source, R.id.iv_overview_emptybox1, "field 'expenseEmptyBox'", ImageView.class);
    target.incomeEmptyBox = Utils.findRequiredViewAsType(source, R.id.iv_overview_emptybox2, "field 'incomeEmptyBox'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.const_overview, "field 'constraintLayout'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OverViewDetailActivity target = this.target;
    // A second unbind throws; the target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any later chart or date update on it
    // would throw NullPointerException.
    target.pieChart_cateogry_income = null;
    target.pieChart_cateogry_expense = null;
    target.incomeTitle = null;
    target.expenseTitle = null;
    target.tv_overview_date = null;
    target.iv_overview_date = null;
    target.linearLayout = null;
    target.expenseEmptyBox = null;
    target.incomeEmptyBox = null;
    target.constraintLayout = null;
    target.tabLayout = null;
  }
}
