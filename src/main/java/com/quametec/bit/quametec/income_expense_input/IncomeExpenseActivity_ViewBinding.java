/*
 * Connects IncomeExpenseActivity's view fields to the views of its layout and wires up click
 * handling, then undoes both. The constructor looks up each view by id in source, casts it to its
 * field's type and assigns it. The date text, the cancel button and the confirm button all call
 * onClickButton, which tells them apart by view id; the category image calls clickOnImageButton
 * instead. unbind clears every field and listener and may run only once.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class IncomeExpenseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private IncomeExpenseActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View typeButtonView;

  private View dateView;

  private View confirmView;

  private View cancelView;

  public IncomeExpenseActivity_ViewBinding(final IncomeExpenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field, so a layout lacking any of these views fails as soon as the
    // activity binds.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_income_expense_amount, "field 'et_amount'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_income_expense_note, "field 'et_note'", EditText.class);
    // One lookup serves both the tv_date field and the click listener, and the description string
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_income_expense_date, "field 'tv_date' and method 'onClickButton'");
    target.tv_date = Utils.castView(view, R.id.tv_income_expense_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    // The category image is the only clicked view that calls clickOnImageButton rather than
    // onClickButton.
    view = Utils.findRequiredView(source, R.id.imgbtn_income_expense_type, "field 'imageView' and method 'clickOnImageButton'");
    target.imageView = Utils.castView(view, R.id.imgbtn_income_expense_type, "field 'imageView'", ImageView.class);
    typeButtonView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.clickOnImageButton();
      }
    });
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.tv_income_expense1, "field 'amountLabel'", TextView.class);
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_income_expense2, "field 'categoryLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.tv_income_expense3, "field 'dateLabel'", TextView.class);
    target.noteLabel = Utils.findRequiredViewAsType(source, R.id.tv_income_expense4, "field 'noteLabel'", TextView.class);
    target.tv_mmk = Utils.findRequiredViewAsType(source, R.id.tv_income_expense_mmk, "field 'tv_mmk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_or_expense_cancel, "field 'btn_cancel' and method 'onClickButton'");
    target.btn_cancel = Utils.castView(view, R.id.btn_income_or_expense_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_or_expense_confirm, "field 'btn_confirm' and method 'onClickButton'");
    target.btn_confirm = Utils.castView(view, R.id.btn_income_or_expense_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_income_or_expense_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeExpenseActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_amount = null;
    target.et_note = null;
    target.tv_date = null;
    target.imageView = null;
    target.amountLabel = null;
    target.categoryLabel = null;
    target.dateLabel = null;
    target.noteLabel = null;
    target.tv_mmk = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.tv_type = null;

    // Removing the listeners drops the views' references to target, whose fields were nulled
    // above.
    dateView.setOnClickListener(null);
    dateView = null;
    typeButtonView.setOnClickListener(null);
    typeButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
