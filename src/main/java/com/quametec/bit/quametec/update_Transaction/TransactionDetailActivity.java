/*
 * Shows one transaction, read from the database by the transaction_id extra, and offers delete and
 * edit actions. onCreate binds views through ButterKnife and installs a custom action bar whose
 * close and done icons it looks up itself. It then observes
 * IncomeExpenseViewModel.getTransactionById; each emission copies the row into fields and fills
 * the views. The done icon asks for confirmation and deletes using the ids from the launching
 * intent, while the floating button forwards the loaded fields to UpdateTransactionActivity. The
 * "m_font" preference, true by default, decides whether shown text goes through Rabbit.uni2zg.
 */
package com.quametec.bit.quametec.update_Transaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class TransactionDetailActivity extends AppCompatActivity {

    ImageView ivCCimage;
    TextView tvCCname;
    TextView tvType;
    TextView tvAmount;
    TextView tvDate;
    TextView tvMemory;
    FloatingActionButton floatingActionButton;
    TextView titleView;
    ImageView closeButton;
    ImageView doneButton;

    /**
     * intentRecordId and intentTransactionType come from the launching intent and feed only the
     * delete call; recordId and transactionType come from the loaded row and feed the display and
     * the edit screen.
     */
    int recordId,intentRecordId;
    int transactionId,intentTransactionType;
    int transactionType;
    int categoryId;
    /**
     * dateMillis is what the edit screen receives; date and dateText are rebuilt from it for
     * display.
     */
    long dateMillis;
    double amount;
    String note;
    String categoryName;
    String iconLink;
    String iconColor;
    String dateText;
    Date date;
    private IncomeExpenseViewModel viewModel;
    private SharedPreferences preferences;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // ButterKnife.bind fills the seven views bound in TransactionDetailActivity_ViewBinding;
        // the action-bar views below are not among them, so they are looked up by hand.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);

        // Inflated with a null parent because setCustomView attaches it to the action bar.
        View view = getLayoutInflater().inflate(R.layout.detail_transaction_action_bar, null);
        titleView = view.findViewById(R.id.tv_detail_transaction_title);
        closeButton = view.findViewById(R.id.iv_detail_transaction_close);
        doneButton = view.findViewById(R.id.iv_detail_transaction_done);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(view);
        titleView.setTypeface(FontLoader.typeface);
        if (!preferences.getBoolean("m_font", true)) {

            titleView.setText(Rabbit.uni2zg(getString(R.string.detail_transaction)));
        }
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);

        Intent intent = getIntent();
        transactionId = intent.getIntExtra("transaction_id",0);
        intentTransactionType = intent.getIntExtra("transaction_type",0);
        intentRecordId = intent.getIntExtra("record_id",0);
        // Typefaces set here, before the observer has data, also apply to the text set later.
        tvCCname.setTypeface(FontLoader.typeface);
        tvMemory.setTypeface(FontLoader.typeface);
        tvType.setTypeface(FontLoader.typeface);
        tvDate.setTypeface(FontLoader.typeface);
        tvAmount.setTypeface(FontLoader.typeface);
        // Fires with the stored row and again after each change to it; a null value leaves the
        // fields and views as they were.
        viewModel.getTransactionById(transactionId).observe(this, transactionData -> {
            if(transactionData !=null) {
                transactionType = transactionData.getTransaction_type();
                amount = transactionData.getTransaction_amount();
                // The date goes to milliseconds and back, so the same value can be handed to the
                // edit screen as a long extra and still be formatted here.
                dateMillis = DateConverter.dateToLong(transactionData.getTransaction_date());
                note = transactionData.getTransaction_note();
                categoryId = transactionData.getCategory_id();
                categoryName = transactionData.getCategory_name();
                iconLink = transactionData.getIcon_link();

                iconColor = transactionData.getIcon_color();
                recordId = transactionData.getRecord_id();
                date = DateConverter.longToDate(dateMillis);
                dateText = DateUtils.formatDate(date);
            tvCCname.setText(categoryName);
            // A null or blank note becomes the "- - - - -" placeholder, which the floating button
            // turns back into an empty string before editing.
            if (note != null) {
                if (note.trim().equals("")) {
                    note = "- - - - -";
                }
            } else {
                note = "- - - - -";
            }
            // Type 0 and any other value go through the same steps and differ only in the tvType
            // label; the amount is formatted with "0.#", so 1500.0 shows as 1500 and 12.34 as
            // 12.3, before DigitConverter.toMyanmarDigits.
            if (transactionType == 0) {
                if (!preferences.getBoolean("m_font", true)) {
                    // note is never null here because of the placeholder step; converting it in
                    // place means the edit screen receives the converted text, which
                    // UpdateTransactionActivity converts back with Rabbit.zg2uni on save.
                    if (note != null) {

                        note = Rabbit.uni2zg(note);
                    }
                    tvCCname.setText(Rabbit.uni2zg(categoryName));
                    tvType.setText("\u101d\u1004\u1039\u1031\u1004\u103c");
                }
                else {
                    tvType.setText("\u101d\u1004\u103a\u1004\u103d\u1031");
                }

                NumberFormat formatter = new DecimalFormat("0.#");
                tvAmount.setText(DigitConverter.toMyanmarDigits(formatter.format(amount)));
                // Glide shows R.drawable.reload until the icon at iconLink has loaded.
                Glide.with(this)
                        .load(iconLink)
                        .apply(new RequestOptions()
                        .placeholder(R.drawable.reload))
                        .into(ivCCimage);
                tvMemory.setText(note);
                tvDate.setText(DigitConverter.toMyanmarDigits(dateText));

            } else {
                if (!preferences.getBoolean("m_font", true)) {
                    if (note != null) {

                        note = Rabbit.uni2zg(note);
                    }

                    tvCCname.setText(Rabbit.uni2zg(categoryName));
                    tvType.setText("\u1011\u103c\u1000\u1039\u1031\u1004\u103c");
                }
                else {
                    tvType.setText("\u1011\u103d\u1000\u103a\u1004\u103d\u1031");
                }

                NumberFormat formatter = new DecimalFormat("0.#");
                tvAmount.setText(DigitConverter.toMyanmarDigits(formatter.format(amount)));
                Glide.with(this)
                        .load(iconLink)
                        .apply(new RequestOptions()
                        .placeholder(R.drawable.reload))
                        .into(ivCCimage);
                tvMemory.setText(note);
                tvDate.setText(DigitConverter.toMyanmarDigits(dateText));

            }
            }

        });

        closeButton.setOnClickListener(clicked -> finish());
        // The done icon deletes rather than saves; the dialog is cancelable, and "No" only
        // dismisses it.
        doneButton.setOnClickListener(clicked -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete");
            builder.setMessage("Are you sure you want to delete this one?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                // Uses the ids from the launching intent, so deletion works even if the observer
                // has not filled the loaded fields yet.
                viewModel.deleteTransaction(transactionId,intentTransactionType,intentRecordId);
                finish();
            });
            builder.setNegativeButton("No", (dialogInterface, i) -> {

            });
            builder.show();
        });
        // -------------- Floating Action Button ----------------//
        floatingActionButton.setOnClickListener(clicked -> {
            // Nothing to edit until the transaction has loaded, or once it is gone.
            if (note == null) return;
            // Carries every loaded field, with dateMillis as a long that UpdateTransactionActivity
            // turns back into a Date, and the original category id kept for when no new one is
            // picked.
            Intent editIntent = new Intent(TransactionDetailActivity.this, UpdateTransactionActivity.class);
            editIntent.putExtra("transaction_id", transactionId);
            editIntent.putExtra("transaction_type", transactionType);
            editIntent.putExtra("transaction_amount", amount);
            if (note.equals("- - - - -")) {
                editIntent.putExtra("transaction_note", "");
            } else {
                editIntent.putExtra("transaction_note", note);
            }
            editIntent.putExtra("transaction_date", dateMillis);
            editIntent.putExtra("transaction_category_id", categoryId);
            editIntent.putExtra("category_name", categoryName);
            editIntent.putExtra("icon_link", iconLink);
            editIntent.putExtra("icon_color", iconColor);
            editIntent.putExtra("record_id", recordId);

            startActivity(editIntent);
        });


    }
}
