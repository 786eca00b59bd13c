/*
 * Builds and saves a new budget: the user enters an amount and a name, picks a schedule in a
 * spinner and a start date, and on confirm a Budget goes to NewBudgetViewModel.addBudget before
 * the activity finishes. Spinner ids 0 to 3 derive the end date by adding a fixed number of days
 * to the start, while id 4 takes both ends from a separate range dialog whose own pickers fill
 * pickedStartDate and pickedEndDate. The shared calendar field carries the chosen start day from
 * initDates or onDateSet into saveBudget. Category exclusions live in a static list on
 * CategoryBudgetActivity that onResume reads and each exit clears, and a switch schedules or
 * cancels a daily reminder alarm.
 */
package com.quametec.bit.quametec.new_budget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.category_for_budget.CategoryBudgetActivity;
import com.quametec.bit.quametec.income_expense_input.AmountTextWatcher;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.dailyNotificationService.AlarmReceiver;
import com.quametec.bit.quametec.dailyNotificationService.NotificationHelper;
import com.quametec.bit.quametec.dailyNotificationService.ReminderPrefs;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.StringTokenizer;

import me.myatminsoe.mdetect.Rabbit;

/**
 * Implements OnDateSetListener so that the pickers built by initDates and createDatePicker report
 * to onDateSet, while the range dialog's pickers report to the two lambda listeners built in
 * onCreate.
 */
public class NewBudgetActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private String logTag = NewBudgetActivity.class.getSimpleName();
    /**
     * Obtained in onCreate; saveBudget's addBudget call is the only place a budget leaves this
     * screen.
     */
    private NewBudgetViewModel viewModel;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_new_budget_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_new_budget_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_new_budget_name_title)
    TextView tv_new_budget_name_title;
    /**
     * Shows either the "all" text or the number of included categories, set in onResume.
     */
    @BindView(R.id.btn_new_budget_category)
    TextView btn_new_budget_category;
    @BindView(R.id.tv_new_budget_category)
    TextView tv_new_budget_category;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * Made visible only when the range dialog is confirmed with both dates filled.
     */
    @BindView(R.id.constraintLayout1)
    ConstraintLayout endDateLayout;

    // views of the date range dialog
    TextView startDateView;
    TextView endDateView;
    Button dateConfirmButton;
    Button dateCancelButton;
    /**
     * Range dialog that onClick dismisses and that saveBudget shows again when parseDates fails.
     */
    Dialog dialog;

    @BindView(R.id.budget_bg)
    EditText et_bgamount;
    @BindView(R.id.budget_name)
    EditText et_name;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title21)
    TextView tv_title21;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.switch1)
    Switch aSwitch;

    /**
     * Picker that reports to onDateSet; clickDateBtn rebuilds it through createDatePicker so it
     * opens at the day currently shown on the pressed label.
     */
    private DatePickerDialog pickerDialog;
    /**
     * Holds the chosen start day; initDates, onDateSet and the range cancel path write it, and
     * saveBudget passes a clone to computeEndDate so this copy keeps the start day.
     */
    private Calendar calendar;
    /**
     * Start date saved for schedules 0 to 3.
     */
    private Date startDate;
    /**
     * Written only by computeEndDate, then saved as the end for schedules 0 to 3.
     */
    private Date scheduledEndDate;


    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;
    /** Whether the shared picker was opened from the end-date button. */
    private boolean pickingEnd;

    /**
     * Range ends for schedule 4, written by the range listeners and overwritten by parseDates when
     * saving.
     */
    private Date pickedStartDate, pickedEndDate;
    /**
     * Day that onCreateDialog opens its pickers at; month is zero-based, as Calendar returns it.
     */
    private int year, month, dayOfMonth;
    /**
     * Range texts in day/month/year with no zero padding, built by the range listeners.
     */
    private String startDateText, endDateText;
    ClipboardManager clipboardManager;

    private SharedPreferences preferences;
    /**
     * Non-null when the intent carried a "survey" extra; every exit path then also starts
     * MainActivity before finishing.
     */
    private String surveyExtra = null;
    private ReminderPrefs notificationSettings;
    Animation slideAnimation;
    /**
     * Flipped by each back press; see onBackPressed.
     */
    boolean animatingOut;
    /**
     * Start text in day/month/year built by the last onDateSet for the start button.
     */
    public String dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_budget);
        // Binding must come before any use of the annotated views below, including initDates
        // writing tv_start_date.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.preferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        viewModel = ViewModelProviders.of(this).get(NewBudgetViewModel.class);

        // calendar must be assigned before initDates, which reads its date fields.
        this.calendar = Calendar.getInstance();
        initDates();

        this.notificationSettings = new ReminderPrefs(NewBudgetActivity.this);
        surveyExtra = getIntent().getStringExtra("survey");
        // requireNonNull throws if the theme gives this activity no action bar; the later calls
        // rely on it being present.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1018\u1010\u103a\u1002\u103b\u1000\u103a\u1015\u103c\u102f\u101c\u102f\u1015\u103a\u101b\u1014\u103a</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The "m_font" preference defaults to true. When it is false, the title, labels, hints and
        // button texts are replaced by their Rabbit.uni2zg forms. The same flag picks the z_ schedule
        // array below and makes saveBudget store the name through Rabbit.zg2uni, so these must change
        // together.
        if (!this.preferences.getBoolean("m_font", true)) {

            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1018\u1010\u1039\u1002\u103a\u1000\u1039\u103b\u1015\u1033\u101c\u102f\u1015\u1039\u101b\u1014\u1039</font>"));
            tv_title1.setText(Rabbit.uni2zg(getString(R.string.target_amount)));
            tv_title2.setText(Rabbit.uni2zg(getString(R.string.begin_time)));
            tv_title21.setText(Rabbit.uni2zg(getString(R.string.end_time)));
            tv_title3.setText(Rabbit.uni2zg(getString(R.string.usage_duration)));
            tv_title4.setText(Rabbit.uni2zg(getString(R.string.send_email)));
            btn_confirm.setText(Rabbit.uni2zg(getString(R.string.make_confirm)));
            btn_cancel.setText(Rabbit.uni2zg(getString(R.string.make_cancel)));
            et_bgamount.setHint(Rabbit.uni2zg(getString(R.string.oneone)));
            et_name.setHint(Rabbit.uni2zg(getString(R.string.name_for_usage)));
            tv_new_budget_name_title.setText(Rabbit.uni2zg(getString(R.string.tv_new_budget_name_title)));
            tv_new_budget_category.setText(Rabbit.uni2zg(getString(R.string.tv_new_budget_category)));

        }

        // The typeface is applied in both font modes, after any text swap above.
        tv_title1.setTypeface(FontLoader.typeface);
        tv_title2.setTypeface(FontLoader.typeface);
        tv_title21.setTypeface(FontLoader.typeface);
        tv_title3.setTypeface(FontLoader.typeface);
        tv_title4.setTypeface(FontLoader.typeface);
        btn_confirm.setTypeface(FontLoader.typeface);
        btn_cancel.setTypeface(FontLoader.typeface);
        et_bgamount.setTypeface(FontLoader.typeface);
        et_name.setTypeface(FontLoader.typeface);
        et_name.setTypeface(FontLoader.typeface);
        tv_new_budget_category.setTypeface(FontLoader.typeface);

        ArrayAdapter<String> adapter;
        String[] budgetSchedule;
        // The same m_font test as above picks the schedule labels; both arrays feed the same
        // adapter, so spinner ids 0 to 4 mean the same schedules in either mode.
        if (!this.preferences.getBoolean("m_font", true)) {
            budgetSchedule = getResources().getStringArray(R.array.z_budget_schedule);
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, budgetSchedule);
        } else {
            budgetSchedule = getResources().getStringArray(R.array.u_budget_schedule);
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, budgetSchedule);
        }
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemListener(this));
        et_bgamount.addTextChangedListener(new AmountTextWatcher(this));

        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // sp_check defaults to true and showAutoStartPermission sets it to false, so the
                // auto-start prompt appears only on the first switch-on while that preference
                // stays false.
                if (this.preferences.getBoolean("sp_check", true)) {
                    showAutoStartPermission();
                }

                Log.e("noti", "Success");
                // The alarm time comes from ReminderPrefs, not from this screen, and scheduling
                // runs whether or not the prompt was shown.
                NotificationHelper.scheduleAlarm(this, AlarmReceiver.class,
                        this.notificationSettings.getHour(),
                        this.notificationSettings.getMinute());
            } else {
                NotificationHelper.cancelAlarm(this, AlarmReceiver.class);
            }
        });

        // The lambda parameters shadow the year, month and dayOfMonth fields, so these listeners
        // leave those fields alone; each builds its own Calendar so that range picks never touch
        // the shared calendar used by schedules 0 to 3.
        this.startDateListener = (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            NewBudgetActivity.this.pickedStartDate = calendar.getTime();
            // month is zero-based in the callback, so month index 2 on day 5 gives the text 5/3/
            // followed by the year.
            NewBudgetActivity.this.startDateText = dayOfMonth + "/" + (month + 1) + "/" + year;
            startDateView.setText(DigitConverter.toMyanmarDigits(NewBudgetActivity.this.startDateText));
        };
        this.endDateListener = (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            NewBudgetActivity.this.pickedEndDate = calendar.getTime();
            NewBudgetActivity.this.endDateText = dayOfMonth + "/" + (month + 1) + "/" + year;
            endDateView.setText(DigitConverter.toMyanmarDigits(NewBudgetActivity.this.endDateText));
        };

    }

    /**
     * Called directly by onClick rather than through showDialog, so each call builds a fresh
     * picker; id 0 reports to startDateListener, id 1 to endDateListener, and any other id returns
     * null.
     */
    @Override
    protected Dialog onCreateDialog(int id){
        DatePickerDialog pickerDialog;
        switch (id) {
            case 0:
                pickerDialog = new DatePickerDialog(this, this.startDateListener, year, month, dayOfMonth);
                break;
            case 1:
                pickerDialog = new DatePickerDialog(this, this.endDateListener, year, month, dayOfMonth);
                break;
            default:
                return null;
        }
        // One second before now keeps today selectable while blocking earlier days.
        pickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        return pickerDialog;
    }

    /**
     * Handler of the main date pickers; the end button's pick goes to the range's end. For the start,
     * the shared calendar is used: setTimeInMillis(0) runs before set()
     * so no field from earlier use carries over. The same calendar is later passed to
     * computeEndDate on save, so the day picked here becomes the base of the derived end date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (pickingEnd) {
            // The end button's pick sets the range's end, not the start.
            endDateListener.onDateSet(view, year, month, dayOfMonth);
            // endDateView already holds the Myanmar-digit text set by endDateListener, so it is
            // copied without converting again.
            tv_end_date.setText(endDateView.getText());
            return;
        }
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startDate = calendar.getTime();
        //convert to String
        dateText = dayOfMonth + "/" + (month + 1) + "/" + year;
        // The label written here is what createDatePicker and the end button's minimum date read
        // on the next click.
        tv_start_date.setText(DigitConverter.toMyanmarDigits(dateText));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // excludedCategoryIds is a static list on CategoryBudgetActivity. Every exit path
            // clears it so a selection does not carry into the next budget screen.
            if (CategoryBudgetActivity.excludedCategoryIds != null) CategoryBudgetActivity.excludedCategoryIds.clear();
            // With the survey extra, MainActivity is started before finishing, so the user lands
            // there.
            if(surveyExtra != null) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
        // super is still called after finish for the home item, and for every other item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from CategoryBudgetActivity, the label shows categoryCount minus the number
        // of excluded ids. For example, 8 categories with 3 excluded shows 5. A result of zero
        // shows "all" and clears the list. An empty list also shows "all".
        if (CategoryBudgetActivity.excludedCategoryIds != null) {
            if (CategoryBudgetActivity.excludedCategoryIds.size() > 0) {
                int includedCount = CategoryBudgetActivity.categoryCount - CategoryBudgetActivity.excludedCategoryIds.size();
                if (includedCount == 0) {
                    btn_new_budget_category.setText(getString(R.string.all));
                    CategoryBudgetActivity.excludedCategoryIds.clear();
                } else {
                    // MessageFormat formats the int with the default locale's number format, so a
                    // count of 5 shows as 5.
                    btn_new_budget_category.setText(MessageFormat.format("{0}", includedCount));
                }
            } else {
                btn_new_budget_category.setText(getString(R.string.all));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (CategoryBudgetActivity.excludedCategoryIds != null) CategoryBudgetActivity.excludedCategoryIds.clear();
        // animatingOut starts false, so the first press finishes the activity and then flips the
        // flag; a press that arrives while it is true only loads the slide animation, flips it
        // back, and the activity stays open.
        if(animatingOut){
            slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_to_bottom);
        }else{
            if(surveyExtra != null){
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
        animatingOut = !animatingOut;
    }



    /**
     * Dispatches on the clicked view's id: the two date buttons open the onDateSet picker, and the
     * confirm and cancel buttons save or leave.
     */
    public void clickDateBtn(View v) {
        DatePicker datePicker;
        long minDate;
        switch (v.getId()) {

            case R.id.btn_new_budget_start_date:
                // Integer.parseInt accepts any Unicode decimal digits, so the Myanmar-digit label
                // can be tokenized and parsed back into day, month and year.
                createDatePicker(tv_start_date.getText().toString());
                // pickingEnd must be set before show, because onDateSet reads it to decide which
                // date the pick belongs to.
                pickingEnd = false;
                datePicker = pickerDialog.getDatePicker();
                minDate = System.currentTimeMillis() - 1000L;
                datePicker.setMinDate(minDate);
                pickerDialog.show();
                break;
            case R.id.btn_new_budget_end_date:
                createDatePicker(tv_end_date.getText().toString());
                pickingEnd = true;
                datePicker = pickerDialog.getDatePicker();
                // The minimum comes from the start label, so the picker offers no end day earlier
                // than the start.
                minDate = DateUtils.toMillis(tv_start_date.getText().toString());
                datePicker.setMinDate(minDate);
                pickerDialog.show();
                break;
            case R.id.btn_new_budget_confirm:
                saveBudget();
                break;
            case R.id.btn_new_budget_cancel:
                cancelAndExit();

        }

    }


    /**
     * Expects three slash-separated numbers, day first; fewer tokens throw NoSuchElementException
     * and non-digit tokens throw NumberFormatException. month - 1 converts to the zero-based month
     * DatePickerDialog takes, so 5/3/ plus a year opens at month index 2.
     */
    public void createDatePicker(String date) {
        StringTokenizer stringTokenizer = new StringTokenizer(date, "/");
        int day = Integer.parseInt(stringTokenizer.nextToken());
        int month = Integer.parseInt(stringTokenizer.nextToken());
        int year = Integer.parseInt(stringTokenizer.nextToken());
        this.pickerDialog = new DatePickerDialog(this, this, year, month - 1, day);
    }

    /**
     * Clears the amount and resets the start label and picker to today before leaving, the same
     * reset onCreate does.
     */
    private void cancelAndExit() {
        if (CategoryBudgetActivity.excludedCategoryIds != null) CategoryBudgetActivity.excludedCategoryIds.clear();
        et_bgamount.setText("");
        initDates();
        if(surveyExtra != null) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Both branches apply the same rules. The amount must parse as an int and be above zero, and
     * the name must be non-empty after trimming; otherwise a toast is shown and the screen stays
     * open. AmountTextWatcher keeps the amount to nine digits, so Integer.parseInt always reads it.
     */
    private void saveBudget() {
        // Spinner id 4 is the custom range taken from the range dialog; every other id goes to the
        // fixed-length branch.
        if (spinner.getSelectedItemId() == 4) {
            // A range left without its dates (the dialog closed with back) is asked for again.
            if (!parseDates()) {
                dialog.show();
                return;
            }
            Budget budget = new Budget();
            String budgetAmountStr = et_bgamount.getText().toString();
            String budgetNameStr = et_name.getText().toString().trim();
            int budgetAmount = 0;
            // An empty amount leaves 0, which fails the check below, so the toast shows instead of
            // a save.
            if (!TextUtils.isEmpty(budgetAmountStr)) {
                budgetAmount = Integer.parseInt(budgetAmountStr);
            }
            // The notification flag is set before validation; when validation fails the Budget is
            // dropped along with it.
            if (aSwitch.isChecked()) {
                budget.setNotification(1);
            } else {
                budget.setNotification(0);
            }
            if (budgetAmount > 0 && !TextUtils.isEmpty(budgetNameStr) && !budgetNameStr.equals("")) {
                // In the non-default font mode the typed name goes through Rabbit.zg2uni, matching
                // the uni2zg text shown in that mode.
                if (!this.preferences.getBoolean("m_font", true)) {
                    budget.setBudget_name(Rabbit.zg2uni(budgetNameStr));
                } else {
                    budget.setBudget_name(budgetNameStr);
                }
                budget.setBudget_amount(budgetAmount);
                // These are the values parseDates just wrote, not the ones the range listeners
                // built.
                budget.setBudget_start_date(pickedStartDate);
                budget.setBudget_end_date(pickedEndDate);
                // The schedule id is stored as the text of the spinner id, for example "4" here.
                budget.setF_budget_schedule_id("" + spinner.getSelectedItemId());
                Log.e(logTag, "Start Date----" + pickedStartDate);
                Log.e(logTag, "End Date----" + pickedEndDate);
                viewModel.addBudget(budget);
                if(surveyExtra != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            } else {
                Toast toast;
                if (!this.preferences.getBoolean("m_font", true)) {
                    toast = Toast.makeText(this, "\u1021\u1001\u103a\u1000\u1039\u1021\u101c\u1000\u1039\u1019\u103a\u102c\u1038\u103b\u1015\u100a\u1037\u1039\u1005\u102f\u1036\u1031\u1021\u102c\u1004\u1039\u103b\u1016\u100a\u1037\u1039\u1015\u102b", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(this, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u102b", Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        } else {
            // computeEndDate gets a clone so the shared calendar keeps the start day; the clone
            // gains the schedule's days and ends in scheduledEndDate.
            computeEndDate((Calendar) this.calendar.clone());
            Budget budget = new Budget();
            String budgetAmountStr = et_bgamount.getText().toString();
            String budgetNameStr = et_name.getText().toString().trim();
            int budgetAmount = 0;
            if (!TextUtils.isEmpty(budgetAmountStr)) {
                budgetAmount = Integer.parseInt(budgetAmountStr);
            }
            if (aSwitch.isChecked()) {
                budget.setNotification(1);
            } else {
                budget.setNotification(0);
            }
            if (budgetAmount > 0 && !TextUtils.isEmpty(budgetNameStr) && !budgetNameStr.equals("")) {
                if (!this.preferences.getBoolean("m_font", true)) {
                    budget.setBudget_name(Rabbit.zg2uni(budgetNameStr));
                } else {
                    budget.setBudget_name(budgetNameStr);
                }

                // Both dates go through the same format, parse and longToDate round trip that
                // initDates applies to the start, so start and end are stored in the same form.
                String begin = DateUtils.formatDate(startDate);
                String finish = DateUtils.formatDate(scheduledEndDate);

                long nBegin = DateUtils.toMillis(begin);
                long nFinish = DateUtils.toMillis(finish);

                startDate = DateConverter.longToDate(nBegin);
                scheduledEndDate = DateConverter.longToDate(nFinish);


                budget.setBudget_amount(budgetAmount);
                budget.setBudget_start_date(startDate);
                budget.setBudget_end_date(scheduledEndDate);
                // Here the stored id is one of "0" to "3", the same value that chose the day count
                // in computeEndDate.
                budget.setF_budget_schedule_id("" + spinner.getSelectedItemId());
                viewModel.addBudget(budget);
                if(surveyExtra != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            } else {
                Toast toast;
                if (!this.preferences.getBoolean("m_font", true)) {
                    toast = Toast.makeText(this, "\u1021\u1001\u103a\u1000\u1039\u1021\u101c\u1000\u1039\u1019\u103a\u102c\u1038\u103b\u1015\u100a\u1037\u1039\u1005\u102f\u1036\u1031\u1021\u102c\u1004\u1039\u103b\u1016\u100a\u1037\u1039\u1015\u102b", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(this, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u102b", Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        }
    }

    /**
     * Adds days to the given start with the start day counted in the range: from the 1st, id 1
     * adds 6 and ends on the 7th (a 7-day span), id 2 adds 30 and ends on the 31st, id 3 adds 364,
     * and id 0 ends on the start day itself.
     */
    private void computeEndDate(Calendar calendar) {
        // Time fields are reset before adding days, so the end carries the same time of day as the
        // reset start.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (0L == spinner.getSelectedItemId()) {
            // no days added
        } else if (1L == spinner.getSelectedItemId()) {
            calendar.add(Calendar.DAY_OF_YEAR, 6);
        } else if (2L == spinner.getSelectedItemId()) {
            calendar.add(Calendar.DAY_OF_YEAR, 30);
        } else if (3L == spinner.getSelectedItemId()) {
            calendar.add(Calendar.DAY_OF_YEAR, 364);
        } else {
            // Any other id returns before the assignment, leaving scheduledEndDate as it was.
            return;
        }
        scheduledEndDate = calendar.getTime();
    }


    /**
     * Builds an intent for the auto-start settings screen of several device makers and, when the
     * package manager can resolve it, asks the user to open that screen.
     */
    public void showAutoStartPermission() {

        // Written first, so the switch handler no longer calls here even when no settings activity
        // matches and no dialog appears.
        preferences.edit().putBoolean("sp_check", false).apply();
        // For makers not listed below the intent gets no component.
        Intent intent = new Intent();
        String manufacturer = Build.MANUFACTURER;

        if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            intent.setComponent(componentName);
        } else if ("huawei".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            intent.setComponent(componentName);
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            intent.setComponent(componentName);
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            intent.setComponent(componentName);
        } else if ("Letv".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            intent.setComponent(componentName);
        } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
            ComponentName componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
            intent.setComponent(componentName);
        }
        // The dialog is shown only when at least one activity matches the intent, so devices
        // without that settings screen see nothing.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NewBudgetActivity.this);
            builder.setTitle("Auto Start Permission Require!");
            // Not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setMessage("Without this permission,you will not receive Daily Push Notifications. Are you sure you want to deny this permission?");
            // The positive button opens the resolved settings screen; the negative button only
            // logs.
            builder.setPositiveButton("Do", (dialog, which) -> {
                Log.e("Click of Retry", "ask request for permission again");
                startActivity(intent);
            });

            builder.setNegativeButton("Don't", (dialog, which) -> Log.e("Click of I m sure", ", permission request is denied"));
            builder.show();
        }
    }

    /**
     * Sets the start to the shared calendar's current day: on first call that is today at the
     * reset time, and later it is whatever day the calendar holds.
     */
    public void initDates() {
        // These fields become the default day of the range pickers built by onCreateDialog.
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startDate = calendar.getTime();
        // startDate is replaced by the result of formatting and parsing this text, the same round
        // trip saveBudget applies before saving.
        String startText = DateUtils.formatDate(startDate);

        //to date

        startDate = DateConverter.longToDate(DateUtils.toMillis(startText));
        tv_start_date.setText(DigitConverter.toMyanmarDigits(startText));
        // A fresh default picker reporting to onDateSet, with the same one-second-before-now
        // minimum that onCreateDialog uses.
        pickerDialog = new DatePickerDialog(this, this, year, month, dayOfMonth);
        pickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Handles the views of the range dialog: its two date labels, its confirm button and its
     * cancel button.
     */
    public void onClick(View v) {
        // This local shadows the dialog field; the confirm and cancel cases below dismiss the
        // field through this.dialog.
        Dialog dialog;
        switch (v.getId()) {

            case R.id.tv_START_date:
                //To show Date picker Dialog(START)
                dialog = onCreateDialog(0);
                dialog.show();
                break;

            case R.id.tv_END_date:
                //To show Date picker Dialog(END)
                dialog = onCreateDialog(1);
                dialog.show();
                break;

            case R.id.btn_date_pick_con:
                //To check Date(START) or Date(END) are empty.
                if ((startDateView.getText().length() == 0) || (endDateView.getText().length() == 0)) {
                    Log.e("ONE", startDateView.getText().toString() + " " + endDateView.getText().toString());
                    Toast toast;
                    if (!this.preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "...\u1000\u102c\u101c \u1021\u1015\u102d\u102f\u1004\u1039\u1038\u1021\u103b\u1001\u102c\u1038 \u101e\u1010\u1039\u1019\u103d\u1010\u1039\u1031\u1015\u1038\u1015\u102b...", Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(this, "...\u1000\u102c\u101c \u1021\u1015\u102d\u102f\u1004\u103a\u1038\u1021\u1001\u103c\u102c\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1015\u1031\u1038\u1015\u102b...", Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
                //To move next step after select Date(START), and Date(END).
                if ((startDateView.getText().length() > 0) && (endDateView.getText().length() > 0)) {
                    Log.e("FOUR", startDateView.getText().toString() + " " +endDateView.getText().toString());
                    // Only a confirmed range reveals the end date row on the main screen.
                    endDateLayout.setVisibility(View.VISIBLE);
                    tv_start_date.setText(DigitConverter.toMyanmarDigits(startDateView.getText().toString()));
                    tv_end_date.setText(DigitConverter.toMyanmarDigits(endDateView.getText().toString()));
                    this.dialog.dismiss();
                }
                break;

            case R.id.btn_date_pick_can:
                //To hide Date picker Dialog
                spinner.setSelection(0);
                // The fields are read back from the shared calendar itself, so the start label
                // returns to the calendar's day, which is today unless onDateSet changed it.
                this.year = calendar.get(Calendar.YEAR);
                this.month = calendar.get(Calendar.MONTH);
                this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year, month, dayOfMonth);
                calendar.set(Calendar.HOUR, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startDate = calendar.getTime();
                tv_start_date.setText(DigitConverter.toMyanmarDigits(DateUtils.formatDate(startDate)));
                this.dialog.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the category screen; its selection comes back only through the static
     * excludedCategoryIds list read in onResume.
     */
    public void clickCategoryBtn() {
        startActivity(new Intent(this, CategoryBudgetActivity.class));
    }

    /**
     * Parses the range views as dd/MM/yyyy and returns whether both parsed. On ParseException the
     * stack trace is printed and false returned.
     */
    public boolean parseDates() {
        String start = startDateView.getText().toString();
        String end = endDateView.getText().toString();

        // SimpleDateFormat uses the default locale and time zone, so each parsed date falls at
        // midnight local time.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        try {
            // pickedStartDate is assigned before the end is parsed, so a failing end leaves the
            // new start in place while the method returns false.
            pickedStartDate = format.parse(start);
            pickedEndDate = format.parse(end);

            long timeInMillisForStartDate = pickedStartDate.getTime();
            long timeInMillisForEndDate = pickedEndDate.getTime();
            Log.e("time_diff", pickedStartDate.toString() + " " + timeInMillisForStartDate);
            Log.e("DIFFERENT", pickedEndDate.toString() + " " + timeInMillisForEndDate);
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
