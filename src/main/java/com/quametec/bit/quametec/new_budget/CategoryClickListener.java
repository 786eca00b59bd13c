package com.quametec.bit.quametec.new_budget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid double tap calls clickCategoryBtn once; the view is not passed.
 */
class CategoryClickListener extends DebouncingOnClickListener {

  final NewBudgetActivity_ViewBinding binding;

  final NewBudgetActivity activity;

  CategoryClickListener(NewBudgetActivity_ViewBinding binding, NewBudgetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
          activity.clickCategoryBtn();
  }
}
