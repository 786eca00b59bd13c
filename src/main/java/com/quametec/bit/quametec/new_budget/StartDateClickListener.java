/*
 * Debounced handler the view binding puts on the start date view; it passes the clicked view to
 * NewBudgetActivity.clickDateBtn, the same method the end date, confirm and cancel listeners call.
 */
package com.quametec.bit.quametec.new_budget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartDateClickListener extends DebouncingOnClickListener {

  final NewBudgetActivity_ViewBinding binding;

  final NewBudgetActivity activity;

  StartDateClickListener(NewBudgetActivity_ViewBinding binding, NewBudgetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
          activity.clickDateBtn(view);
  }
}
