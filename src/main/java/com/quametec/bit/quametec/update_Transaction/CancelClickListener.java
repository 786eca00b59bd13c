/*
 * Passes each click that ButterKnife's debouncing listener lets through to
 * UpdateTransactionActivity.onClickButton with the clicked view. The binding it receives is only
 * stored.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final UpdateTransactionActivity activity;
    final UpdateTransactionActivity_ViewBinding binding;

    CancelClickListener(UpdateTransactionActivity_ViewBinding binding, UpdateTransactionActivity activity
    ){
        this.binding=binding; this.activity=activity;
    }


    @Override
    public void doClick(View v) {
        activity.onClickButton(v);
    }
}
