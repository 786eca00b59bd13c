/*
 * Binds the lottery-check screen's views to nine fields of CheckingLotteriesActivity, and clears
 * them again on unbind. The constructor looks up each view by id under the given root and casts
 * it, and ButterKnife throws if a view is missing or of the wrong type. unbind nulls the same nine
 * fields and may run only once per binding.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CheckingLotteriesActivity_ViewBinding implements Unbinder {
  private CheckingLotteriesActivity target;

  public CheckingLotteriesActivity_ViewBinding(CheckingLotteriesActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_check_lottery, "field 'spinner'", Spinner.class);
    target.insert_time_check = Utils.findRequiredViewAsType(source, R.id.insert_time_check, "field 'insert_time_check'", EditText.class);
    // From here on the field names differ from the layout ids, so renaming an id means editing
    // these lines too.
    target.sp_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_alphabet_check, "field 'sp_alphabet'", Spinner.class);
    target.sp_start_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_start_alphabet_check, "field 'sp_start_alphabet'", Spinner.class);
    target.sp_end_alphabet = Utils.findRequiredViewAsType(source, R.id.insert_end_alphabet_check, "field 'sp_end_alphabet'", Spinner.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.insert_number_check, "field 'et_number'", EditText.class);
    target.et_start_number = Utils.findRequiredViewAsType(source, R.id.insert_start_number_check, "field 'et_start_number'", EditText.class);
    target.et_end_number = Utils.findRequiredViewAsType(source, R.id.insert_end_number_check, "field 'et_end_number'", EditText.class);
    target.BtnCheckLottery = Utils.findRequiredViewAsType(source, R.id.Check_Lottery, "field 'BtnCheckLottery'", Button.class);
  }

  @Override
  public void unbind() {
    CheckingLotteriesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call fails the check above.
    this.target = null;

    // After this, the activity no longer holds references to the views.
    target.spinner = null;
    target.insert_time_check = null;
    target.sp_alphabet = null;
    target.sp_start_alphabet = null;
    target.sp_end_alphabet = null;
    target.et_number = null;
    target.et_start_number = null;
    target.et_end_number = null;
    target.BtnCheckLottery = null;
  }
}
