/*
 * Edits an existing transaction whose values arrive as intent extras, as sent by
 * TransactionDetailActivity's edit button. onCreate copies the extras into fields, fills the
 * amount, note, date and category views, and prepares a date picker from the formatted date. The
 * views and their click routing come from UpdateTransactionActivity_ViewBinding, which sends
 * clicks to onClickButton. onDateSet replaces the date, CategoryDialog may set a new category, and
 * confirm sends amount, note, date, type and category through
 * IncomeExpenseViewModel.updateTransaction before closing. The "m_font" preference, true by
 * default, switches labels and titles to Rabbit.uni2zg text.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.income_expense_input.AmountTextWatcher;
import com.quametec.bit.quametec.income_expense_input.CategoryDialog;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.StringTokenizer;

import me.myatminsoe.mdetect.Rabbit;

public class UpdateTransactionActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    EditText et_amount;
    EditText et_note;
    TextView tv_date;
    ImageView imageView;
    TextView amountLabel;
    TextView categoryLabel;
    TextView dateLabel;
    TextView noteLabel;
    TextView tv_mmk;
    TextView tv_type;
    Button btn_cancel;
    Button btn_confirm;

    int transactionId;
    int transactionType;
    int categoryId;
    long dateMillis;
    double amount;
    String note;
    String categoryName;
    String iconLink;
    String iconColor;
    String dateText;
    private int recordId;

    private IncomeExpenseViewModel viewModel;

    /**
     * date starts as the intent's date and is replaced only by onDateSet, so confirming without
     * picking keeps the original date.
     */
    private Date date;

    /**
     * amountValue is the whole number parsed from the amount field on confirm; the loaded amount
     * stays in the double field amount.
     */
    int amountValue;
    private DatePickerDialog datePicker;
    private SharedPreferences preferences;

    /**
     * True for any non-null, non-empty string, including one made only of spaces.
     */
    private boolean hasText(String data) {
        return !TextUtils.isEmpty(data);
    }

    /**
     * Only called when "m_font" is false; it replaces each label and button text with its
     * Rabbit.uni2zg form.
     */
    private void setLabels() {
        amountLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense1)));
        categoryLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense2)));
        dateLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense3)));
        noteLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense4)));
        btn_confirm.setText(Rabbit.uni2zg(getString(R.string.make_confirm)));
        btn_cancel.setText(Rabbit.uni2zg(getString(R.string.make_cancel)));
    }

    /**
     * Single click entry for the views wired in UpdateTransactionActivity_ViewBinding, dispatched
     * on view id.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_update_income_expense_type:
                // The dialog gets imageView and tv_type so it can show the chosen category. The
                // choice itself is read back later through the static CategoryDialog.selectedCategoryId.
                Dialog dialog = new CategoryDialog(this, transactionType, imageView, tv_type);
                // The window animation is set before show(), so the dialog opens with
                // R.style.PauseDialogAnimation.
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.show();
                break;
            case R.id.btn_update_income_or_expense_cancel:
                finish();
                break;
            case R.id.btn_update_income_or_expense_confirm:
                // An empty field shows a toast and keeps the screen open; otherwise the trimmed
                // text is parsed with Integer.parseInt, so the saved amount is a whole number.
                if (hasText(et_amount.getText().toString())) {
                    amountValue = Integer.parseInt(et_amount.getText().toString().trim());
                    String sync_note = et_note.getText().toString();
                    if (!preferences.getBoolean("m_font", true)) {
                        // In the non-default font mode the note is passed through Rabbit.zg2uni before
                        // saving, while display text uses Rabbit.uni2zg.
                        sync_note = Rabbit.zg2uni(sync_note);
                    }

                    // no category picked in the dialog: keep the original one
                    if (CategoryDialog.selectedCategoryId == 0) {

                        // Type, transaction id and record id are always passed as received; only
                        // the category can change on this screen.
                        viewModel.updateTransaction(transactionId, amountValue, sync_note, date, transactionType, categoryId, recordId);
                    } else {

                        viewModel.updateTransaction(transactionId, amountValue, sync_note, date, transactionType, CategoryDialog.selectedCategoryId, recordId);

                    }
                    finish();

                } else {
                    me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(this, "\u1015\u1019\u102c\u100f\u1011\u100a\u1037\u103a\u1015\u102b");
                }
                break;
            // Shows the picker built in initDatePicker; its result arrives in onDateSet.
            case R.id.tv_update_income_expense_date:
                datePicker.show();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_transaction);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //------------------------ Myanmar Label -----------------//
        if (!preferences.getBoolean("m_font", true)) {
            setLabels();

        }
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);
        Intent intent = getIntent();
        transactionId = intent.getIntExtra("transaction_id", 0);
        transactionType = intent.getIntExtra("transaction_type", 0);
        amount = intent.getDoubleExtra("transaction_amount", 0.0);
        dateMillis = intent.getLongExtra("transaction_date", 0);
        note = intent.getStringExtra("transaction_note");
        categoryId = intent.getIntExtra("transaction_category_id", 0);
        categoryName = intent.getStringExtra("category_name");
        iconLink = intent.getStringExtra("icon_link");
        iconColor = intent.getStringExtra("icon_color");
        recordId = intent.getIntExtra("record_id", 0);
        date = DateConverter.longToDate(dateMillis);
        dateText = DateUtils.formatDate(date);
        // Must follow the dateText assignment, since initDatePicker parses it; it also sets
        // tv_date.
        initDatePicker();
        // Set first with the plain name; in the "m_font" false branches it is overwritten with the
        // converted name.
        tv_type.setText(categoryName);
        NumberFormat formatter;
        // Type 0 and other values differ only in the title text; both use the "0.#" pattern, so an
        // amount of 1500.0 is shown as 1500.
        if (transactionType == 0) {
            if (!preferences.getBoolean("m_font", true)) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1088\u101d\u1004\u1039\u1031\u1004\u103c\u103b\u1015\u1004\u1039\u101b\u1014\u1039</font>"));

                tv_type.setText(Rabbit.uni2zg(categoryName));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u101d\u1004\u103a\u1004\u103d\u1031\u1015\u103c\u1004\u103a\u101b\u1014\u103a</font>"));
            }
            formatter = new DecimalFormat("0.#");
        } else {
            if (!preferences.getBoolean("m_font", true)) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u103c\u1000\u1039\u1031\u1004\u103c\u103b\u1015\u1004\u1039\u101b\u1014\u1039</font>"));
                tv_type.setText(Rabbit.uni2zg(categoryName));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u103d\u1000\u103a\u1004\u103d\u1031\u1015\u103c\u1004\u103a\u101b\u1014\u103a</font>"));
            }
            formatter = new DecimalFormat("0.#");
        }


        // The text is set before AmountTextWatcher is added, so the initial value does not pass
        // through the watcher.
        et_amount.setText(formatter.format(amount));
        Glide.with(this)
                .load(iconLink)
                .into(imageView);
        // A note that was the detail screen's placeholder arrives here as an empty string.
        et_note.setText(note);
        et_amount.addTextChangedListener(new AmountTextWatcher(this));


        amountLabel.setTypeface(FontLoader.typeface);
        categoryLabel.setTypeface(FontLoader.typeface);
        dateLabel.setTypeface(FontLoader.typeface);
        noteLabel.setTypeface(FontLoader.typeface);
        tv_mmk.setTypeface(FontLoader.typeface);
        et_amount.setTypeface(FontLoader.typeface);
        et_note.setTypeface(FontLoader.typeface);
        btn_confirm.setTypeface(FontLoader.typeface);
        btn_cancel.setTypeface(FontLoader.typeface);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.getInstance starts at the current moment and set(year, month, day) leaves the
        // time of day unchanged, so the saved date carries the time at which the date was picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        date = calendar.getTime();
        // The month is shown one-based: month = 2 appears as 3, in day/month/year order.
        String showdate = dayOfMonth + "/" + (month + 1) + "/" + year;
        tv_date.setText(DigitConverter.toMyanmarDigits(showdate));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home is the up arrow enabled in onCreate; closing this way saves nothing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects dateText from DateUtils.formatDate to be three slash-separated numbers in
     * day/month/year order; for 5/3/2020 the picker opens on day 5, month index 2, year 2020, and
     * a different format makes the token parsing throw.
     */
    public void initDatePicker() {

        StringTokenizer token = new StringTokenizer(dateText, "/");
        int day = Integer.parseInt(token.nextToken());
        int month = Integer.parseInt(token.nextToken());
        int year = Integer.parseInt(token.nextToken());
        tv_date.setText(DigitConverter.toMyanmarDigits(DateUtils.formatDate(date)));
        // DatePickerDialog months are zero-based
        datePicker = new DatePickerDialog(this, this, year, month - 1, day);

    }
}
