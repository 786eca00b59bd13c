/*
 * A non-cancelable warning dialog whose close button dismisses it and then finishes the host
 * activity. CustomWarningDialog_ViewBinding fills the title and message fields and wires the close
 * button to clickonButton.
 */
package com.quametec.bit.quametec.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;

import java.util.Objects;

import me.myatminsoe.mdetect.MMTextView;

public class CustomWarningDialog extends Dialog {
    public Context context;

    MMTextView mmTitle;

    MMTextView mmMessage;

    public CustomWarningDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }


    void clickonButton() {
        dismiss();
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here.
        Activity activity = (Activity) context;
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warning);
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
}
