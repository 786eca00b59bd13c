/*
 * Binds the seven views of TransactionDetailActivity by id from the source view and clears them
 * again. The constructor stores each found view straight into the activity's package-private
 * fields. Utils.findRequiredViewAsType fails when an id is missing or has the wrong type, naming
 * the field in its message. unbind nulls the same fields and can run only once.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quametec.bit.quametec.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, and its null value marks the bindings as cleared.
     */
    private TransactionDetailActivity target;

    public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target, View source) {
        this.target = target;

        target.ivCCimage = Utils.findRequiredViewAsType(source, R.id.iv_cc_name, "field 'ivCCimage'", ImageView.class);
        target.tvCCname = Utils.findRequiredViewAsType(source, R.id.tv_cc_name, "field 'tvCCname'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab_edit_btn, "field 'floatingActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        TransactionDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCCimage = null;
        target.tvCCname = null;
        target.tvType = null;
        target.tvAmount = null;
        target.tvDate = null;
        target.tvMemory = null;
        target.floatingActionButton = null;

    }
}
