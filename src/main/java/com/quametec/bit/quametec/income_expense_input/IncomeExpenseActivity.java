/*
 * Collects one income or expense entry (amount, category, date and note), saves it as a
 * Transaction through IncomeExpenseViewModel, then closes. onCreate binds the views, starts a
 * background load of the latest Budget, reads card_id to choose the title and the transaction
 * type, and opens CategoryDialog straight away. The chosen category comes back through the static
 * CategoryDialog.selectedCategoryId; cancel, back, home and a successful confirm each reset it to
 * 0. On confirm with a loaded budget, the expense total for the budget period is recomputed off
 * the main thread, and an overspend shows a one-time warning dialog instead of finishing. The
 * m_font preference decides whether labels, titles, toasts and notes go through the Rabbit
 * conversions.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.dialog.CustomWarningDialog;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executors;

import me.myatminsoe.mdetect.Rabbit;

public class IncomeExpenseActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * The view fields are package-private and unset here. ButterKnife.bind in onCreate fills them
     * through IncomeExpenseActivity_ViewBinding, so none of them may be touched before that call.
     */
    EditText et_amount;

    EditText et_note;

    TextView tv_date;

    ImageView imageView;

    TextView amountLabel;
    TextView categoryLabel;
    TextView dateLabel;
    TextView noteLabel;
    TextView tv_mmk;
    Button btn_cancel;
    Button btn_confirm;

    TextView tv_type;

    /**
     * Built in onCreate after the views are bound. The same instance is shown at start-up and
     * again from the category image.
     */
    private CategoryDialog categoryDialog;
    /**
     * Its "m_font" flag is read with a default of true. Only a stored false switches labels,
     * titles, toasts and note storage to the Rabbit-converted or alternative strings.
     */
    private SharedPreferences myanmarPrefs;

    /**
     * Taken from the "card_id" extra, defaulting to 0. It picks the title, is handed to
     * CategoryDialog and becomes the transaction type; the repository syncs type 1 as an expense
     * and any other type as income.
     */
    private int cardId = 0;
    private String tag = IncomeExpenseActivity.class.getSimpleName();
    private IncomeExpenseViewModel viewModel;
    private DatePickerDialog datePickerDialog;
    /**
     * Set once by initDate to today, with month 0-based as Calendar gives it. onDateSet's
     * parameters shadow these names, so picking a date does not change them.
     */
    public int year, month, dayOfMonth;
    public String dateText;
    /**
     * The date stamped on the saved transaction. It starts as the current moment from initDate and
     * is replaced by each onDateSet.
     */
    private Date selectedDate;


    /**
     * Written by the background budget load and read later on the main thread. budgetPending stays
     * true if no budget exists or the load has not finished, and then the budget check is skipped.
     * The volatile flag, written last, publishes the fields before it to the main thread.
     */
    private Date budgetStartDate, budgetEndDate;
    private int budgetAmount;
    private int spentAmount;
    /**
     * Holds budgetAmount minus spentAmount. For example, 50000 − 52000 = −2000, and any value
     * below 0 leads to the warning path on confirm.
     */
    private volatile int remainingBudget = 0;
    private volatile boolean budgetPending = true;


    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so both give false here; any other
     * text, whitespace included, gives true.
     */
    private boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Holds the "budget_warning" flag, read with a default of true and cleared the first time the
     * overspend warning is shown.
     */
    private SharedPreferences userPrefs;

    /**
     * Called from onCreate only when m_font is false. It overwrites the layout's label and button
     * text with each string passed through Rabbit.uni2zg.
     */
    private void setLocalizedLabels() {
        amountLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense1)));
        categoryLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense2)));
        dateLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense3)));
        noteLabel.setText(Rabbit.uni2zg(getString(R.string.tv_income_expense4)));
        btn_confirm.setText(Rabbit.uni2zg(getString(R.string.make_confirm)));
        btn_cancel.setText(Rabbit.uni2zg(getString(R.string.make_cancel)));
    }

    /**
     * Wired to the category image by the view binding. It reopens the dialog created in onCreate
     * rather than building a new one.
     */
    public void clickOnImageButton() {
        categoryDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the static category choice so the next entry screen starts with nothing picked.
        CategoryDialog.selectedCategoryId = 0;
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            // Opens the picker built in initDate. The picker reports back through onDateSet
            // because this activity is its listener.
            case R.id.tv_income_expense_date:
                datePickerDialog.show();
                break;

            // Checks run in order: an empty amount stops first, then a missing category. Only when
            // both pass is anything saved.
            case R.id.btn_income_or_expense_confirm:

                String emptyAmountMessage;
                int amount;
                String noteData;

                // AmountTextWatcher keeps the field to nine digits, so its text is always a plain int.
                if (isNotEmpty(et_amount.getText().toString())) {
                    amount = Integer.parseInt(et_amount.getText().toString());


                    String raw = et_note.getText().toString().trim();

                    // When m_font is false the note passes through Rabbit.zg2uni before storage; otherwise
                    // it is stored as typed.
                    if (!myanmarPrefs.getBoolean("m_font", true))
                        noteData = Rabbit.zg2uni(raw);
                    else
                        noteData = raw;

                    Transaction transaction = new Transaction();
                    transaction.setTransaction_amount(amount);
                    transaction.setTransaction_note(noteData);
                    transaction.setTransaction_date(selectedDate);
                    Log.e("IncomeExpenseActivity", "transaction date " + selectedDate);

                    transaction.setTransaction_st_date(DateUtils.formatDate(selectedDate));
                    // Entries made on this screen carry the schedule id "none". The repository
                    // forwards this value as the schedule field it sends to the server.
                    transaction.setF_transaction_schedule_id("none");
                    transaction.setTransaction_type(cardId);
                    // A selectedCategoryId of 0 means no category was picked. A toast is shown, nothing is
                    // saved and the screen stays open.
                    if (CategoryDialog.selectedCategoryId != 0) {
                        Log.e(tag, CategoryDialog.selectedCategoryId + " id");
                        // insertTransaction returns at once and writes the row on its own executor
                        // thread, so nothing after this line can assume the row exists yet.
                        transaction.setTransaction_category_id(CategoryDialog.selectedCategoryId);
                        //insert
                        viewModel.insertTransaction(transaction);

                        // clear previous assigned value
                        CategoryDialog.selectedCategoryId = 0;


                        // budgetPending is false only after the background load in onCreate found
                        // a budget. If no budget exists or the load has not finished, the screen
                        // finishes without any budget check.
                        if (!budgetPending) {

                            //check whether the budget is exceeded
                            new Handler().postDelayed(() -> Executors.newSingleThreadExecutor().execute(() -> {

                                // Runs on a new executor thread 200 ms after the insert was handed
                                // off, so the sum includes the new row only if the insert has
                                // finished by then. The range is the loaded budget's own start and
                                // end dates.
                                spentAmount = viewModel.getExpenseTotalBetween(budgetStartDate, budgetEndDate);

                                remainingBudget = budgetAmount - spentAmount;
                                // Writing the volatile flag after remainingBudget publishes the
                                // new value to the main-thread check below.
                                budgetPending = false;
                            }), 200);


                            new Handler().postDelayed(() -> {

                                // Runs on the main thread 400 ms after confirm, 200 ms after the
                                // sum was started, and reads whatever remainingBudget holds at
                                // that moment. The flag is cleared before the dialog shows, so
                                // later overspends take the finish branch. When the dialog shows,
                                // this activity is left open behind it.
                                if (remainingBudget < 0 && userPrefs.getBoolean("budget_warning", true)) {
                                    userPrefs.edit().putBoolean("budget_warning", false).apply();
                                    new CustomWarningDialog(this).show();
                                } else {
                                    finish();
                                }
                            }, 400);

                        } else {
                            finish();

                        }

                    } else {

                        // No category was picked. One of two fixed toast messages is chosen by
                        // m_font, and the screen stays open for another try.
                        if (!myanmarPrefs.getBoolean("m_font", true))
                            noteData = "\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1031\u101b\u103c\u1038\u1015\u102b";
                        else {
                            noteData = "\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u101b\u103d\u1031\u1038\u1015\u102b";
                        }

                        Toast.makeText(this, noteData, Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {

                    // The amount field is empty. A toast message chosen by m_font is shown and
                    // nothing is saved.
                    if (!myanmarPrefs.getBoolean("m_font", true))
                        emptyAmountMessage = "\u1015\u1019\u102c\u100f\u1011\u100a\u1037\u1039\u1015\u102b";
                    else {
                        emptyAmountMessage = "\u1015\u1019\u102c\u100f\u1011\u100a\u1037\u103a\u1015\u102b";

                    }


                    Toast.makeText(this, emptyAmountMessage, Toast.LENGTH_SHORT)
                            .show();

                }

                break;

            case R.id.btn_income_or_expense_cancel:
                // Clears the category choice before closing, as the back and home paths also do.
                CategoryDialog.selectedCategoryId = 0;
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_or_expense);
        // Binding must come before every view access below, including initDate and the typeface
        // calls.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Two preference files are opened: "sp_myanmar" holds the font flag and "sp_user" holds
        // the budget warning flag.
        myanmarPrefs = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        userPrefs = getSharedPreferences("sp_user", MODE_PRIVATE);

        if (!myanmarPrefs.getBoolean("m_font", true)) {
            setLocalizedLabels();
        }

        // ViewModelProviders scopes the ViewModel to this activity, which builds the repository on
        // this main thread.
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);


        //load budget

        Executors.newSingleThreadExecutor().execute(() -> {

                    // getBudget queries the database synchronously, which is why it runs on an
                    // executor thread. A null result leaves budgetPending true, so confirm later
                    // skips the budget check.
                    Budget budget = viewModel.getBudget();

                    if (budget != null) {
                        budgetAmount = budget.getBudget_amount();
                        budgetStartDate = budget.getBudget_start_date();
                        budgetEndDate = budget.getBudget_end_date();
                        budgetPending = false;
                    }
                }
        );


        Intent intent = getIntent();
        cardId = intent.getIntExtra("card_id", 0);
        // initDate writes to tv_date, so it must follow the bind above.
        initDate();

        // requireNonNull fails fast if the theme provides no action bar. The unchecked
        // getSupportActionBar calls below rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        if (cardId == 0) {
            if (!myanmarPrefs.getBoolean("m_font", true)) {
                // The title is wrapped in an Html font tag to colour it white. Which of two fixed
                // strings is used depends on cardId and m_font.
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u101d\u1004\u1039\u1031\u1004\u103c\u1019\u103d\u1010\u1039\u101b\u1014\u1039" + "</font>"));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u1040\u1004\u103a\u1004\u103d\u1031\u1019\u103e\u1010\u103a\u101b\u1014\u103a" + "</font>"));
            }
        } else {
            if (!myanmarPrefs.getBoolean("m_font", true))
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u1011\u103c\u1000\u1039\u1031\u1004\u103c\u1019\u103d\u1010\u1039\u101b\u1014\u1039" + "</font>"));
            else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u1011\u103d\u1000\u103a\u1004\u103d\u1031\u1019\u103e\u1010\u103a\u101b\u1014\u103a" + "</font>"));
            }

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each edit of the amount field passes through AmountTextWatcher, which the parse on
        // confirm relies on.
        et_amount.addTextChangedListener(new AmountTextWatcher(this));

        // Every label, field and button shares the single typeface held in FontLoader.typeface.
        amountLabel.setTypeface(FontLoader.typeface);
        categoryLabel.setTypeface(FontLoader.typeface);
        dateLabel.setTypeface(FontLoader.typeface);
        noteLabel.setTypeface(FontLoader.typeface);
        tv_mmk.setTypeface(FontLoader.typeface);
        et_amount.setTypeface(FontLoader.typeface);
        et_note.setTypeface(FontLoader.typeface);
        btn_confirm.setTypeface(FontLoader.typeface);
        btn_cancel.setTypeface(FontLoader.typeface);

        // CategoryDialog is handed cardId together with the icon and type views. The pick itself
        // comes back only through the static selectedCategoryId that confirm reads.
        categoryDialog = new CategoryDialog(this, cardId, imageView, tv_type);

        Objects.requireNonNull(categoryDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // The dialog opens immediately, so choosing a category is the first step on this screen.
        categoryDialog.show();


    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        //load date of calendar to local

        Calendar calendar = Calendar.getInstance();
        // set() changes only the date fields, so the current time of day carries into
        // selectedDate.
        calendar.set(year, month, dayOfMonth);

        selectedDate = calendar.getTime();


        // The month arrives 0-based, so month index 2 is shown as 3. This day/month/year text is
        // built here, while initDate shows its first date through DateUtils.formatDate.
        dateText = dayOfMonth + "/" + (month + 1) + "/" + year;
        tv_date.setText(DigitConverter.toMyanmarDigits(dateText));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow clears the category choice and closes the screen. super is still
                // called after finish.
                CategoryDialog.selectedCategoryId = 0;
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Needs tv_date bound and is called from onCreate after ButterKnife.bind.
     */
    public void initDate() {

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        selectedDate = calendar.getTime();


        tv_date.setText(DigitConverter.toMyanmarDigits(DateUtils.formatDate(selectedDate)));

        // The picker opens on today and sends each pick to onDateSet on this activity.
        datePickerDialog = new DatePickerDialog(this, this, year, month, dayOfMonth);
    }
}
