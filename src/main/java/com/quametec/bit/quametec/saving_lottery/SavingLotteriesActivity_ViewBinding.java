/*
 * Assigns the view fields of SavingLotteriesActivity from the inflated layout and sets them back
 * to null on unbind, which is the binder that ButterKnife.bind uses for that activity. The
 * constructor looks up each field by its id under the source view. The quoted text names the field
 * in the exception raised when a view is missing or has another type.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class SavingLotteriesActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private SavingLotteriesActivity target;

    public SavingLotteriesActivity_ViewBinding(SavingLotteriesActivity target, View source) {
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_insert_lottery, "field 'spinner'", Spinner.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.insert_phone, "field 'edt_phone'", AutoCompleteTextView.class);
        target.phonePrefixView = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'phonePrefixView'", TextView.class);
        target.sp_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_alphabet, "field 'sp_alphabet'", Spinner.class);
        target.sp_start_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_start_alphabet, "field 'sp_start_alphabet'", Spinner.class);
        target.sp_end_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_end_alphabet, "field 'sp_end_alphabet'", Spinner.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.insert_number, "field 'et_number'", EditText.class);
        target.et_start_number = Utils.findRequiredViewAsType(source, R.id.insert_start_number, "field 'et_start_number'", EditText.class);
        target.et_end_number = Utils.findRequiredViewAsType(source, R.id.insert_end_number, "field 'et_end_number'", EditText.class);
        target.BtnSaveLottery = Utils.findRequiredViewAsType(source, R.id.Save_Lottery, "field 'BtnSaveLottery'", Button.class);
    }

    @Override
    public void unbind() {
        SavingLotteriesActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference to the activity is dropped before its fields are nulled, so any later
            // unbind call reaches the exception above.
            this.target = null;

            target.spinner = null;
            target.edt_phone = null;
            target.phonePrefixView = null;
            target.sp_alphabet = null;
            target.sp_start_alphabet = null;
            target.sp_end_alphabet = null;
            target.et_number = null;
            target.et_start_number = null;
            target.et_end_number = null;
            target.BtnSaveLottery = null;
        }
    }
}
