package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click to the activity's onClickButton; the stored binding is never read in
 * this class.
 */
class UpdateTransactionClickListenerOne  extends DebouncingOnClickListener {
    final UpdateTransactionActivity _activity;
    final UpdateTransactionActivity_ViewBinding binding;

    UpdateTransactionClickListenerOne(UpdateTransactionActivity_ViewBinding binding,UpdateTransactionActivity activity
    ){
        this.binding=binding; _activity=activity;
    }


    @Override
    public void doClick(View v) {
        _activity.onClickButton(v);
    }
}
