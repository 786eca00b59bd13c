/*
 * Looks up the common dialog's message, confirm and cancel views in a source view and stores them
 * on the target. Only the confirm view gets a click listener, a CommonClickListener that dismisses
 * the dialog. unbind clears all three fields and the confirm listener, and it can run only once:
 * it nulls target and throws on a repeat call.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

import me.myatminsoe.mdetect.MMTextView;

public class CustomCommonDialog_ViewBinding implements Unbinder {
    private CustomCommonDialog target;

    /**
     * Holds the confirm view so unbind can still remove its listener after the target's field is
     * cleared.
     */
    private View confirmView;

    public CustomCommonDialog_ViewBinding(final CustomCommonDialog target, View source) {
        this.target = target;

        View view;
        target.mmMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_message, "field 'mmMessage'", MMTextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mmtv_confirm, "field 'mmConfirm' and method 'clickOnTextView'");
        // castView throws if the found view isn't an MMTextView, naming the field in the message.
        target.mmConfirm = butterknife.internal.Utils.castView(view, R.id.mmtv_confirm, "field 'mmConfirm'", MMTextView.class);
        confirmView = view;
        view.setOnClickListener(new CommonClickListener(this, target));
        target.mmCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_cancel, "field 'mmCancel'", MMTextView.class);
    }

    @Override
    public void unbind() {
        CustomCommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmMessage = null;
        target.mmConfirm = null;
        target.mmCancel = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
