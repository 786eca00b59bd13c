/*
 * Binds the warning dialog's title and message text views onto the target and attaches a
 * WarningCloseClickListener to the close button, which has no field of its own. unbind nulls both
 * fields, removes the listener and throws IllegalStateException on a second call.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

import me.myatminsoe.mdetect.MMTextView;

public class CustomWarningDialog_ViewBinding implements Unbinder {
    private CustomWarningDialog target;

    /**
     * The only reference to the close button, needed so unbind can detach its listener.
     */
    private View closeView;

    public CustomWarningDialog_ViewBinding(final CustomWarningDialog target, View source) {
        this.target = target;

        View view;
        target.mmTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_warning_title, "field 'mmTitle'", MMTextView.class);
        target.mmMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_warning_message, "field 'mmMessage'", MMTextView.class);
        // The description names only the method because no field is bound to this view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mmbtn_warning_close, "method 'clickonButton'");
        closeView = view;
        view.setOnClickListener(new WarningCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        CustomWarningDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmTitle = null;
        target.mmMessage = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
