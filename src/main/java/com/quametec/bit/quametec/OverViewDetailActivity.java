/*
 * Shows two pie charts of per-category transaction totals for a chosen period, one for income
 * (type 0) and one for expense (type 1). The period is kept in selectedDate, a string cut from
 * DateUtils.formatDate or built by the pickers. chartQuery turns it into LiveData through
 * IncomeExpenseViewModel, and each observer redraws with showIncomeChart or showExpenseChart, or
 * swaps in an empty-box image. Tapping the date row opens a year picker, a month picker or the
 * DatePickerDialog according to pickerMode, and every pick runs both queries again. Tapping a
 * slice shows its label and amount in a Snackbar at the top. ButterKnife.bind in onCreate fills
 * the view fields and must run before any of them is used.
 */
package com.quametec.bit.quametec;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.NumberFormatter;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class OverViewDetailActivity extends AppCompatActivity implements OnChartValueSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Bound to pc_overall_budget_detail; its setup in onCreate mirrors the expense chart's line
     * for line.
     */
    PieChart pieChart_cateogry_income;

    PieChart pieChart_cateogry_expense;

    TextView incomeTitle;

    TextView expenseTitle;

    TextView tv_overview_date;

    ImageView iv_overview_date;

    LinearLayout linearLayout;

    /**
     * These images replace a chart when a picked period returns no rows.
     */
    ImageView expenseEmptyBox;
    ImageView incomeEmptyBox;
    /**
     * Filled from the launching intent in onCreate; stays 0.0 when the extra is absent.
     */
    double budgetAmount=0.0;
    long budgetId;
    Date startDate;
    Date endDate;
    String endDateText;
    String startDateText;
    /**
     * The period key handed to getCategoryTransactions; every path that re-runs chartQuery assigns
     * it first, because chartQuery reads it at call time.
     */
    String selectedDate;
    /**
     * Amount of the last tapped slice, already turned into Myanmar digits.
     */
    String selectedAmount;
    IncomeExpenseViewModel viewModel;

    /**
     * The chart's query for selectedDate, by type; a new pick lets go of the one before, so only the
     * picked period answers.
     */
    LiveData<List<CategoryTransaction>> chartQuery(int type) {
        return viewModel.feed(type, viewModel.getCategoryTransactions(selectedDate, type), this);
    }
    SharedPreferences prefs;
    private DatePickerDialog datePickerDialog;
    ConstraintLayout constraintLayout;
    /**
     * year, month and dayOfMonth hold today's date from initDatePicker and are the
     * DatePickerDialog's starting date; month is zero-based as in Calendar.
     */
    int year;
    int month;
    int dayOfMonth;
    TabLayout tabLayout;

    String tag = OverViewDetailActivity.class.getSimpleName();
    /**
     * Read by the date-row click listener and by onDateSet; in onDateSet, 0 keeps the whole
     * formatted date while 1 and 2 cut it down.
     */
    int pickerMode = 1;                                 //1='monthPicker' 2='yearPicker' other=datePicker
    /**
     * Starting values only; the month-picker branch overwrites both with today's date before it
     * opens.
     */
    private int pickerYear = 2018;
    private int pickerMonth = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_details);
        // Portrait is locked, so the activity is not recreated on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // requireNonNull throws at once if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        prefs = getSharedPreferences(
                "sp_myanmar", Context.MODE_PRIVATE);
        // With m_font false both titles are converted through Rabbit.uni2zg; with true they keep
        // the layout's text.
        if (!prefs.getBoolean("m_font",true)){
            incomeTitle.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title6)));
            expenseTitle.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title5)));

        }
        // One of two literal titles is chosen by m_font, and the font tag passed through
        // Html.fromHtml draws it in white.
        if (!prefs.getBoolean("m_font",true)){
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1005\u102c\u101b\u1004\u1039\u1038\u1007\u101a\u102c\u1038</font>"));
        }
        else{
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1005\u102c\u101b\u1004\u103a\u1038\u1007\u101a\u102c\u1038</font>"));

        }

        Intent intent = getIntent();
        budgetId = intent.getLongExtra("budget_id",0);
        budgetAmount = intent.getDoubleExtra("budget_amount",0.0);
        // A missing date extra falls back to DateConverter.longToDate(0).
        startDate = DateConverter.longToDate(intent.getLongExtra("start_date",0));
        endDate = DateConverter.longToDate(intent.getLongExtra("end_date",0));

        startDateText = DateUtils.formatDate(startDate);
        endDateText = DateUtils.formatDate(endDate);

        // With percent values on, the PercentFormatter set in showIncomeChart labels each slice
        // with its share of the total, not its amount.
        pieChart_cateogry_income.setUsePercentValues(true);
        pieChart_cateogry_income.getDescription().setEnabled(false);
        // The 30-unit left and right offsets leave room for the value labels drawn outside the
        // slices.
        pieChart_cateogry_income.setExtraOffsets(30.f, 0.f, 30.f, 0.f);
        pieChart_cateogry_income.setDragDecelerationFrictionCoef(0.95f);
        pieChart_cateogry_income.setDrawEntryLabels(true);
        pieChart_cateogry_income.setCenterTextTypeface(FontLoader.typeface);
        pieChart_cateogry_income.setDrawHoleEnabled(true);
        pieChart_cateogry_income.setHoleColor(Color.WHITE);
        pieChart_cateogry_income.setTransparentCircleColor(Color.WHITE);
        pieChart_cateogry_income.setTransparentCircleAlpha(110);
        pieChart_cateogry_income.setHoleRadius(70f);
        pieChart_cateogry_income.setTransparentCircleRadius(61f);
        pieChart_cateogry_income.setDrawCenterText(true);
        pieChart_cateogry_income.setRotationAngle(0.f);
        pieChart_cateogry_income.setRotationEnabled(true);
        pieChart_cateogry_income.setHighlightPerTapEnabled(true);
        // entry label styling
        pieChart_cateogry_income.setEntryLabelColor(Color.BLACK);
        pieChart_cateogry_income.setNoDataTextColor(Color.BLACK);
        pieChart_cateogry_income.getLegend().setEnabled(false);


        pieChart_cateogry_expense.setUsePercentValues(true);
        pieChart_cateogry_expense.getDescription().setEnabled(false);
        pieChart_cateogry_expense.setExtraOffsets(30.f, 0.f, 30.f, 0.f);
        pieChart_cateogry_expense.setDragDecelerationFrictionCoef(0.95f);
        pieChart_cateogry_expense.setDrawEntryLabels(true);
        pieChart_cateogry_expense.setCenterTextTypeface(FontLoader.typeface);
        pieChart_cateogry_expense.setDrawHoleEnabled(true);
        pieChart_cateogry_expense.setHoleColor(Color.WHITE);
        pieChart_cateogry_expense.setTransparentCircleColor(Color.WHITE);
        pieChart_cateogry_expense.setTransparentCircleAlpha(110);
        pieChart_cateogry_expense.setHoleRadius(70f);
        pieChart_cateogry_expense.setTransparentCircleRadius(61f);
        pieChart_cateogry_expense.setDrawCenterText(true);
        pieChart_cateogry_expense.setRotationAngle(0.f);
        pieChart_cateogry_expense.setRotationEnabled(true);
        pieChart_cateogry_expense.setHighlightPerTapEnabled(true);
        // entry label styling
        pieChart_cateogry_expense.setEntryLabelColor(Color.BLACK);
        pieChart_cateogry_expense.setNoDataTextColor(Color.BLACK);
        pieChart_cateogry_expense.getLegend().setEnabled(false);

        // Both charts report taps to this activity, so onValueSelected serves income and expense
        // slices alike.
        pieChart_cateogry_income.setOnChartValueSelectedListener(this);
        pieChart_cateogry_expense.setOnChartValueSelectedListener(this);

        // Both charts grow in over 1000 ms.
        pieChart_cateogry_income.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart_cateogry_expense.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        // initDatePicker also builds datePickerDialog, so it must run before the click listener
        // can show that dialog; the first three characters of today's formatted date are then
        // dropped.
        selectedDate = initDatePicker();
        selectedDate = selectedDate.substring(3);

        // The date is displayed before the '%' is added, so the shown text never carries it.
        tv_overview_date.setText(DigitConverter.toMyanmarDigits(selectedDate));
        selectedDate = "%" + selectedDate;

        // The view model must exist before the first chartQuery call below.
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);

        //show Income Chart
        chartQuery(0).observe(this,categoryTransactions -> {
            if (categoryTransactions != null && categoryTransactions.size() > 0) {
                showIncomeChart(categoryTransactions);
            }
        });

        //show Expense Chart
        chartQuery(1).observe(this,categoryTransactions -> {
            if (categoryTransactions != null && categoryTransactions.size() > 0) {
                showExpenseChart(categoryTransactions);
            }
        });

        //Automatically to Expense tabLayout
        Objects.requireNonNull(tabLayout.getTabAt(1)).select();
        // The selected position is only logged.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if(selectedTabPosition==1){
            Log.d(tag,""+selectedTabPosition);
        }
        // The listener is added after tab 1 is selected, so OverviewTabListener is not told of
        // that first selection.
        tabLayout.addOnTabSelectedListener(new OverviewTabListener(this));

        //opens the picker of the current mode when the date row is clicked
    linearLayout.setOnClickListener(view -> {
        // In year mode the month from the dialog is ignored: picking 2021 sets selectedDate to
        // "%2021" and shows 2021 in Myanmar digits.
        if (pickerMode == 2) {
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(OverViewDetailActivity.this, (selectedMonth, selectedYear) -> {
                //for database

                pickerYear = selectedYear;
                selectedDate = "%" + pickerYear;

                tv_overview_date.setText(DigitConverter.toMyanmarDigits(String.valueOf(selectedYear)));

                // Both queries are observed again for the new period; an empty result makes the
                // chart INVISIBLE, which keeps its space in the layout, and shows the empty box.
                chartQuery(1).observe(OverViewDetailActivity.this, list -> {
                    if (list != null && list.size() > 0) {
                        showExpenseChart(list);
                        pieChart_cateogry_expense.setVisibility(View.VISIBLE);
                        expenseEmptyBox.setVisibility(View.GONE);
                    } else {
                        pieChart_cateogry_expense.setVisibility(View.INVISIBLE);
                        expenseEmptyBox.setVisibility(View.VISIBLE);
                    }
                });

                chartQuery(0).observe(OverViewDetailActivity.this, list -> {
                    if (list != null && list.size() > 0) {
                        showIncomeChart(list);
                        pieChart_cateogry_income.setVisibility(View.VISIBLE);
                        incomeEmptyBox.setVisibility(View.GONE);
                    } else {
                        pieChart_cateogry_income.setVisibility(View.INVISIBLE);
                        incomeEmptyBox.setVisibility(View.VISIBLE);
                    }
                });
            }, pickerYear, 0);
            // The dialog opens on pickerYear, offers only years, and is limited to 2015 through
            // 2030.
            builder.showYearOnly();
            builder.setYearRange(2015, 2030);
            builder.build().show();

        }
        else if(pickerMode == 1) {
            // Resetting to today makes every opening of the month picker start on the current
            // month rather than on the last pick.
            Calendar cal = Calendar.getInstance();
            pickerYear = cal.get(Calendar.YEAR);
            pickerMonth = cal.get(Calendar.MONTH);
            // selectedMonth is zero-based; with selectedMonth 2 and selectedYear 2021 the key
            // becomes "%03/2021" ("%%" gives the literal '%', "%02d" pads the month) and the
            // display shows 3/2021 in Myanmar digits.
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(OverViewDetailActivity.this, (selectedMonth, selectedYear) -> {
                //for database
                pickerYear = selectedYear;
                pickerMonth = selectedMonth;
                //for display
                selectedDate = String.format(Locale.ENGLISH, "%%%02d/%d", selectedMonth + 1, selectedYear);
                tv_overview_date.setText(DigitConverter.toMyanmarDigits((selectedMonth + 1) + "/" + selectedYear));

                chartQuery(1).observe(OverViewDetailActivity.this, list -> {
                    if (list != null && list.size() > 0) {
                        showExpenseChart(list);
                        pieChart_cateogry_expense.setVisibility(View.VISIBLE);
                        expenseEmptyBox.setVisibility(View.GONE);
                    } else {
                        pieChart_cateogry_expense.setVisibility(View.INVISIBLE);
                        expenseEmptyBox.setVisibility(View.VISIBLE);
                    }
                });

                chartQuery(0).observe(OverViewDetailActivity.this, list -> {
                    if (list != null && list.size() > 0) {
                        showIncomeChart(list);
                        pieChart_cateogry_income.setVisibility(View.VISIBLE);
                        incomeEmptyBox.setVisibility(View.GONE);
                    } else {
                        pieChart_cateogry_income.setVisibility(View.INVISIBLE);
                        incomeEmptyBox.setVisibility(View.VISIBLE);
                    }
                });
            }, pickerYear, pickerMonth);
            // The activated month follows today, but the activated year is fixed at 2018 within
            // the 2015 to 2030 range.
            builder.setActivatedMonth(pickerMonth);
            builder.setMinYear(2015);
            builder.setActivatedYear(2018);
            builder.setMaxYear(2030);
            builder.setTitle("Select Month");

            builder.build().show();
        }
        else{
            // Any other mode opens the DatePickerDialog from initDatePicker, whose choice arrives
            // in onDateSet.
            datePickerDialog.show();
        }

    });
    }

    /**
     * Adds one slice per row in list order, valued at the row's amount and labelled with its
     * category; with amounts 300 and 700 the slices read 30% and 70% and the center shows 1000
     * through NumberFormatter in Myanmar digits.
     */
    void showExpenseChart(List<CategoryTransaction> categoryTransactions) {
        final ArrayList<PieEntry> entries = new ArrayList<>();
        // The running total is an int, so "+=" narrows each partial sum to int when getAmount
        // returns a wider type, while each slice keeps its amount as a float.
        int totalAmount = 0;
        for (int i = 0; i < categoryTransactions.size(); i++) {
            totalAmount += categoryTransactions.get(i).getAmount();
            String category_name = categoryTransactions.get(i).getCategory();
            // Only the label is converted when m_font is false; amounts are not affected.
            if (!prefs.getBoolean("m_font",true)){
                category_name = Rabbit.uni2zg(categoryTransactions.get(i).getCategory());
            }
            entries.add(new PieEntry((float) categoryTransactions.get(i).getAmount(), category_name));
        }
        pieChart_cateogry_expense.setCenterText(DigitConverter.toMyanmarDigits(NumberFormatter.format(totalAmount)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A tapped slice is pushed out by 5 units.
        dataSet.setSelectionShift(5f);


        // The chart reuses these colors in order when there are more slices than palette entries.
        final ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        // These lengths shape the lines that join each slice to its label drawn outside the pie.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(FontLoader.typeface);
        pieChart_cateogry_expense.setData(pieData);

        // undo all highlights
        pieChart_cateogry_expense.highlightValues(null);
        // invalidate makes the chart redraw with the data just set.
        pieChart_cateogry_expense.invalidate();
    }

        /**
         * Builds the income chart the same way showExpenseChart builds the expense one; a change
         * to either should be made in both.
         */
        void showIncomeChart(List<CategoryTransaction> categoryTransactions) {
        final ArrayList<PieEntry> entries = new ArrayList<>();
        int totalAmount = 0;
        for (int i = 0; i < categoryTransactions.size(); i++) {
            totalAmount += categoryTransactions.get(i).getAmount();
            String category_name = categoryTransactions.get(i).getCategory();
            if (!prefs.getBoolean("m_font",true)){
                category_name = Rabbit.uni2zg(categoryTransactions.get(i).getCategory());
            }
            entries.add(new PieEntry((float)categoryTransactions.get(i).getAmount(),category_name));
        }
            pieChart_cateogry_income.setCenterText(DigitConverter.toMyanmarDigits(NumberFormatter.format(totalAmount)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);


        final ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(FontLoader.typeface);
        pieChart_cateogry_income.setData(pieData);

        // undo all highlights
        pieChart_cateogry_income.highlightValues(null);
        pieChart_cateogry_income.invalidate();


    }




    @Override
    public void onValueSelected(Entry e, Highlight h) {
        PieEntry pieEntry= (PieEntry) e;
        // getValue holds the raw amount, not the percentage, and the int cast truncates it, so
        // 1234.9 shows as 1234.
        selectedAmount = DigitConverter.toMyanmarDigits(NumberFormatter.format((int)pieEntry.getValue()));
        Snackbar snackbar= Snackbar.make(constraintLayout,pieEntry.getLabel()+"  :  "+selectedAmount,Snackbar.LENGTH_LONG);

        View snackbarLayout = snackbar.getView();
        // Setting gravity TOP on the Snackbar's layout params makes it appear at the top of the
        // screen instead of the bottom.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        params.gravity= Gravity.TOP;
        snackbarLayout.setLayoutParams(params);

        // snackbar_text is the Material text view inside the Snackbar, restyled here in yellow
        // with the app typeface, centered.
        TextView snackbarText=snackbarLayout.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.YELLOW);
        snackbarText.setTypeface(FontLoader.typeface);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen, and super still gets the item.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sets the year, month and dayOfMonth fields to today, builds the DatePickerDialog with this
     * activity as its listener, and returns today's date formatted by DateUtils.
     */
    public String initDatePicker(){
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this,this,year,month,dayOfMonth);

        return DateUtils.formatDate(calendar.getTime());
    }


    /**
     * pickedMonth is zero-based; calendar.set changes only the date, so the current time of day
     * stays in the Calendar.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(pickedYear, pickedMonth, pickedDay);
            if (pickerMode == 1) {
                // Mode 1 cuts the date as onCreate does: three leading characters dropped, then
                // '%' added after display.
                selectedDate = DateUtils.formatDate(calendar.getTime());
                selectedDate = selectedDate.substring(3);
                tv_overview_date.setText(DigitConverter.toMyanmarDigits(selectedDate));
                Log.e(tag, "Date " + selectedDate);
                selectedDate = "%" + selectedDate;

        }
        else if (pickerMode == 0){
                // Mode 0 passes the whole formatted date with no '%'.
                selectedDate = DateUtils.formatDate(calendar.getTime());
                tv_overview_date.setText(DigitConverter.toMyanmarDigits(selectedDate));
                Log.e(tag, "Date " + selectedDate);

        }
        else if(pickerMode == 2){
                selectedDate = DateUtils.formatDate(calendar.getTime());
                // Mode 2 drops the first six characters before adding '%'.
                selectedDate = selectedDate.substring(6);
                tv_overview_date.setText(DigitConverter.toMyanmarDigits(selectedDate));
                Log.e(tag, "Date " + selectedDate);
                selectedDate = "%" + selectedDate;
            }
        // The queries run again in every mode; with a mode other than 0, 1 or 2 selectedDate keeps
        // its previous value.
        chartQuery(1).observe(OverViewDetailActivity.this,categoryTransactions -> {
            if (categoryTransactions != null && categoryTransactions.size() > 0) {
                showExpenseChart(categoryTransactions);
                pieChart_cateogry_expense.setVisibility(View.VISIBLE);
                expenseEmptyBox.setVisibility(View.GONE);
            } else {
                pieChart_cateogry_expense.setVisibility(View.INVISIBLE);
                expenseEmptyBox.setVisibility(View.VISIBLE);
            }
        });
        chartQuery(0).observe(OverViewDetailActivity.this,categoryTransactions -> {
            if (categoryTransactions != null && categoryTransactions.size() > 0) {
                showIncomeChart(categoryTransactions);
                pieChart_cateogry_income.setVisibility(View.VISIBLE);
                incomeEmptyBox.setVisibility(View.GONE);
            } else {
                pieChart_cateogry_income.setVisibility(View.INVISIBLE);
                incomeEmptyBox.setVisibility(View.VISIBLE);
            }
        });
    }
}
