/*
 * Hands each click that passes ButterKnife's debounce to UpdateTransactionActivity.onClickButton,
 * the same handler the other two listeners use. It keeps the activity and binding it was built
 * with.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

    final UpdateTransactionActivity activity;
    final UpdateTransactionActivity_ViewBinding binding;

    ConfirmClickListener(UpdateTransactionActivity_ViewBinding binding, UpdateTransactionActivity activity
    ){
        this.binding=binding; this.activity=activity;
    }


    @Override
    public void doClick(View v) {
        activity.onClickButton(v);
    }
}
