package com.quametec.bit.quametec.initial_wallet;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import c.k.a.d_2;

/**
 * View fields are assigned by InitialWalletDialog_ViewBinding from the dialog's layout.
 */
public class InitialWalletDialog extends d_2 {
    TextView tv_title, tv_error;
    EditText et_amount;
    Button button;

    void clickOnNextButton() {
        throw null;
    }
}
