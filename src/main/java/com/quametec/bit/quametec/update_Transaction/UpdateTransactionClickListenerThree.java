package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click goes straight to the activity's onClickButton; only the activity reference is
 * used here.
 */
class UpdateTransactionClickListenerThree extends DebouncingOnClickListener {

    final UpdateTransactionActivity _activity;
    final UpdateTransactionActivity_ViewBinding binding;

    UpdateTransactionClickListenerThree(UpdateTransactionActivity_ViewBinding binding, UpdateTransactionActivity activity
    ){
        this.binding=binding; _activity=activity;
    }


    @Override
    public void doClick(View v) {
        _activity.onClickButton(v);
    }
}
