package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the other listeners: a debounced click goes to onClickButton, and the binding
 * goes unused.
 */
class UpdateTransactionClickListenerTwo extends DebouncingOnClickListener {
    final UpdateTransactionActivity _activity;
    final UpdateTransactionActivity_ViewBinding binding;

    UpdateTransactionClickListenerTwo(UpdateTransactionActivity_ViewBinding binding, UpdateTransactionActivity activity
    ){
        this.binding=binding; _activity=activity;
    }


    @Override
    public void doClick(View v) {
        _activity.onClickButton(v);
    }
}
