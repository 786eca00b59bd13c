/*
 * A dialog with message, confirm and cancel text views filled by CustomCommonDialog_ViewBinding. A
 * confirm click reaches clickOnTextView, which dismisses the dialog whichever view is passed.
 */
package com.quametec.bit.quametec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import me.myatminsoe.mdetect.MMTextView;

public class CustomCommonDialog extends Dialog {
    MMTextView mmMessage;

    MMTextView mmConfirm;

    MMTextView mmCancel;

    void clickOnTextView(View view) {
        dismiss();
    }

    protected CustomCommonDialog(Context context) {
        super(context);
    }

}
