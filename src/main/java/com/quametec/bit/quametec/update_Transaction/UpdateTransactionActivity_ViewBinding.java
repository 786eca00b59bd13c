/*
 * Looks up the twelve views of UpdateTransactionActivity by id and stores them in its fields. Four
 * of them get click listeners, each holding this binding and the activity: DateClickListener
 * forwards to onClickButton, and the category, cancel and confirm views get their own listener
 * classes. Those four clickable views are also kept here, while the rest are only written into the
 * activity. unbind nulls the twelve activity fields and throws if called a second time.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class UpdateTransactionActivity_ViewBinding implements Unbinder {
    private UpdateTransactionActivity target;

    private View dateView;
    private View typeView;
    private View cancelView;
    private View confirmView;

    public UpdateTransactionActivity_ViewBinding(UpdateTransactionActivity target, View source) {
        this.target = target;

        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_update_income_expense_amount, "field 'et_amount'", EditText.class);
        target.et_note = Utils.findRequiredViewAsType(source, R.id.et_update_income_expense_note, "field 'et_note'", EditText.class);
        // findRequiredView followed by castView splits the lookup, so the same view can serve as
        // both a field and a click source; the message names both uses for the failure text.
        View tvDateView = Utils.findRequiredView(source, R.id.tv_update_income_expense_date, "field 'tv_date' and method 'onClickButton'");
        target.tv_date = Utils.castView(tvDateView, R.id.tv_update_income_expense_date, "field 'tv_date'", TextView.class);
        dateView = tvDateView;
        // Clicks on the date text reach UpdateTransactionActivity.onClickButton, which shows the
        // prepared date picker.
        dateView.setOnClickListener(new DateClickListener(this,target));

        // The message ties this view to onClickButton, whose case for this id opens
        // CategoryDialog.
        View imageBtnView = Utils.findRequiredView(source, R.id.imgbtn_update_income_expense_type, "field 'imageView' and method 'onClickButton'");
        target.imageView = Utils.castView(imageBtnView, R.id.imgbtn_update_income_expense_type, "field 'imageView'", ImageView.class);
        typeView = imageBtnView;
        typeView.setOnClickListener(new CategoryClickListener(this,target));

        target.amountLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_income_expense1, "field 'amountLabel'", TextView.class);
        target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_income_expense2, "field 'categoryLabel'", TextView.class);
        target.dateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_income_expense3, "field 'dateLabel'", TextView.class);
        target.noteLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_income_expense4, "field 'noteLabel'", TextView.class);
        target.tv_mmk = Utils.findRequiredViewAsType(source, R.id.tv_update_income_expense_mmk, "field 'tv_mmk'", TextView.class);


        View btnCancelView = Utils.findRequiredView(source, R.id.btn_update_income_or_expense_cancel, "field 'btn_cancel' and method 'onClickButton'");
        target.btn_cancel = Utils.castView(btnCancelView, R.id.btn_update_income_or_expense_cancel, "field 'btn_cancel'", Button.class);
        cancelView = btnCancelView;
        cancelView.setOnClickListener(new CancelClickListener(this,target));

        View btnConfirmView = Utils.findRequiredView(source, R.id.btn_update_income_or_expense_confirm, "field 'btn_confirm' and method 'onClickButton'");
        target.btn_confirm = Utils.castView(btnConfirmView, R.id.btn_update_income_or_expense_confirm, "field 'btn_confirm'", Button.class);
        confirmView = btnConfirmView;
        confirmView.setOnClickListener(new ConfirmClickListener(this,target));

        // tv_type is looked up last, but onCreate only uses it after ButterKnife.bind has
        // returned, so the order here does not matter.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_update_income_or_expense_type, "field 'tv_type'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateTransactionActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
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

    }
}
