package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

import me.myatminsoe.mdetect.MMTextView;

public class CustomWarningDialog_ViewBinding implements Unbinder {
    private CustomWarningDialog target;

    private View closeView;

    public CustomWarningDialog_ViewBinding(final CustomWarningDialog target, View source) {
        this.target = target;

        View view;
        target.mmTitle = butterknife.a.c_2.b(source, R.id.mmtv_warning_title, "field 'mmTitle'", MMTextView.class);
        target.mmMessage = butterknife.a.c_2.b(source, R.id.mmtv_warning_message, "field 'mmMessage'", MMTextView.class);
        // The close button is bound only for its click. Unlike the title and message, no field
        // holds it.
        view = butterknife.a.c_2.a(source, R.id.mmbtn_warning_close, "method 'clickonButton'");
        closeView = view;
        view.setOnClickListener(new WarningCloseClickListener(this, target));
    }
}
