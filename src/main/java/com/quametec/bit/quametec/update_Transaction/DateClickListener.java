/*
 * Forwards a click on the date field to UpdateTransactionActivity.onClickButton, which switches on
 * the view id; ButterKnife's DebouncingOnClickListener is what calls doClick.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateClickListener extends DebouncingOnClickListener {
  final UpdateTransactionActivity_ViewBinding binding;
  final UpdateTransactionActivity activity;

  DateClickListener(UpdateTransactionActivity_ViewBinding binding, UpdateTransactionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickButton(view);
  }
}
