/*
 * Forwards each click that the debouncing base class lets through to
 * UpdateTransactionActivity.onClickButton, which handles the clicked view. The activity and
 * binding are fixed at construction.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener  extends DebouncingOnClickListener {
    final UpdateTransactionActivity activity;
    final UpdateTransactionActivity_ViewBinding binding;

    CategoryClickListener(UpdateTransactionActivity_ViewBinding binding,UpdateTransactionActivity activity
    ){
        this.binding=binding; this.activity=activity;
    }


    @Override
    public void doClick(View v) {
        activity.onClickButton(v);
    }
}
