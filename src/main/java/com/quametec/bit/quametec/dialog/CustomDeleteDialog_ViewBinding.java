/*
 * Binds the delete dialog's title, message, no-network message, two buttons and progress bar from
 * a source view onto the target's fields. The done and cancel buttons each get their own debounced
 * listener, DeleteDoneClickListener and DeleteCancelClickListener, but both call the same
 * clickonButton, which tells them apart by view id. unbind clears every field and both listeners
 * and can run only once; the cleared target reference makes a second call throw
 * IllegalStateException.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

import me.myatminsoe.mdetect.MMButtonView;
import me.myatminsoe.mdetect.MMTextView;

public class CustomDeleteDialog_ViewBinding implements Unbinder {
    private CustomDeleteDialog target;

    /**
     * Both buttons are kept here because unbind nulls the target's fields first and still needs
     * these references to detach the listeners.
     */
    private View doneView;
    private View cancelView;

    public CustomDeleteDialog_ViewBinding(final CustomDeleteDialog target, View source) {
        this.target = target;

        View view;
        target.mmTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_delete_database, "field 'mmTitle'", MMTextView.class);
        target.mmMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_delete_message, "field 'mmMessage'", MMTextView.class);
        target.mmNoNetWorkMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mmtv_no_network_message, "field 'mmNoNetWorkMessage'", MMTextView.class);
        // The local view variable is reused for each button, so the done listener is attached
        // before the variable is reassigned to the cancel button.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mmtv_done_btn, "field 'mmtv_done' and method 'clickonButton'");
        target.mmtv_done = butterknife.internal.Utils.castView(view, R.id.mmtv_done_btn, "field 'mmtv_done'", MMButtonView.class);
        doneView = view;
        view.setOnClickListener(new DeleteDoneClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mmtv_cancel_btn, "field 'mmtv_cancel' and method 'clickonButton'");
        target.mmtv_cancel = butterknife.internal.Utils.castView(view, R.id.mmtv_cancel_btn, "field 'mmtv_cancel'", MMButtonView.class);
        cancelView = view;
        view.setOnClickListener(new DeleteCancelClickListener(this, target));
        // Every lookup is required, so a layout missing any of these ids fails during binding
        // rather than later in onCreate.
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbar_dialog_delete, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CustomDeleteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmTitle = null;
        target.mmMessage = null;
        target.mmNoNetWorkMessage = null;
        target.mmtv_done = null;
        target.mmtv_cancel = null;
        target.progressBar = null;
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
