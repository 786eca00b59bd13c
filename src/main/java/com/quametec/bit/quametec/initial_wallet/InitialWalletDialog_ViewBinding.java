/*
 * Connects InitialWalletDialog's view fields to the views of its layout and wires the confirm
 * button to ConfirmButtonClickListener; unbind reverses both. Each lookup is required, so a
 * missing id or a view of another type fails inside the constructor.
 */
package com.quametec.bit.quametec.initial_wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

public class InitialWalletDialog_ViewBinding implements Unbinder {
    private InitialWalletDialog target;

    /**
     * Kept so unbind can still detach the click listener after target.button has been nulled.
     */
    private View buttonView;

    public InitialWalletDialog_ViewBinding(final InitialWalletDialog target, View source) {
        this.target = target;

        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_initial_wallet_dialog_title, "field 'tv_title'", TextView.class);
        target.tv_error = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_initial_wallet_dialog_error, "field 'tv_error'", TextView.class);
        target.et_amount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_initial_wallet_dialog_amount, "field 'et_amount'", EditText.class);
        View view;
        // The confirm view is found once, kept raw in view for the listener and cast to Button for
        // the field.
        target.button = butterknife.internal.Utils.castView(view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_initial_wallet_dialog_confirm, "field 'button' and method 'clickOnNextButton'"), R.id.btn_initial_wallet_dialog_confirm, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new ConfirmButtonClickListener(this, target));
    }

    @Override
    public void unbind() {
        InitialWalletDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_error = null;
        target.et_amount = null;
        target.button = null;
        // Removing the listener drops ConfirmButtonClickListener's hold on the dialog.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
