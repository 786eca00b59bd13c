/*
 * Shows one budget's details: its period, budget amount and expense total, a daily figure computed
 * from the unspent amount and the period, a progress bar of the expense total against the budget,
 * and a pie chart of spending by category. onCreate reads the budget from intent extras and sets
 * up the custom action bar and the chart. It then subscribes to three LiveData streams from
 * BudgetDetailViewModel, which fill the expense text, the progress bar and the pie as data
 * arrives. Amounts are shown in Myanmar digits. Deleting goes through a confirmation dialog and
 * the view model, and then closes the screen.
 */
package com.quametec.bit.quametec.budget_detail;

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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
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
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.util.NumberFormatter;
import com.quametec.bit.quametec.util.ProgressAnimation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

/**
 * Budget Detail Screen.
 * Budget, Expense Detail Screen
 * Pie chart for category : amount
 */
public class BudgetDetailActivity extends AppCompatActivity implements OnChartValueSelectedListener {


    /**
     * These views and the layout, bar and chart fields below are assigned by
     * BudgetDetailActivity_ViewBinding when ButterKnife.bind runs. They are package-private so
     * that binder can reach them.
     */
    TextView tv_budget_detail_title1;
    TextView tv_budget_detail_title2;
    TextView tv_budget_detail_title3;
    TextView tv_budget_detail_title4;
    TextView tv_budget_detail_title5;
    TextView tv_budget_detail_date;
    TextView tv_budget_detail_expense;
    TextView tv_budget_detail_dailyExpense;
    TextView tv_budget_amount;


    ConstraintLayout constraintLayout;
    NumberProgressBar progressBar;
    PieChart pieChart_cateogry;


    /**
     * Both default to 0 when the extra is absent, and a budgetId of 0 makes the delete icon do
     * nothing.
     */
    private int budgetId;
    private int recordId;


    /**
     * These live in the custom action bar layout and are found by hand in onCreate, not by
     * ButterKnife.
     */
    public ImageView deleteImage;
    public ImageView backImage;


    private TextView actionbarTitle;


    private String logTag = BudgetDetailActivity.class.getSimpleName();


    private String startDateText;
    private String endDateText;
    public Date startDate;
    public Date endDate;

    /**
     * Holds the per-day figure truncated to int; -1 and other negative values replace the number
     * with fixed messages.
     */
    public int dailyExpense = 0;
    /**
     * Read with getIntExtra, so only whole amounts ever reach these doubles.
     */
    public double budgetAmount = 0;
    public double expenseAmount = 0;

    /**
     * A value of 1 hides the delete icon; any other value leaves it shown.
     */
    public int historyMode = 0;


    private BudgetDetailViewModel viewModel;

    private SharedPreferences myanmarPrefs;
    private SharedPreferences userPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, because the generated binder looks up views in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);

        // "m_font" in sp_myanmar defaults to true. When it is false, every Myanmar string this
        // screen shows is passed through Rabbit.uni2zg first.
        myanmarPrefs = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        userPrefs = getSharedPreferences("sp_user", MODE_PRIVATE);


        // Inflated with a null parent and installed as the action bar's custom view; its views are
        // found before it is attached.
        final View actionbar_layout = getLayoutInflater().inflate(R.layout.actionbar_custom, null);
        actionbarTitle = actionbar_layout.findViewById(R.id.tv_actionbar_custom);
        backImage = actionbar_layout.findViewById(R.id.iv_actionbar_back);
        deleteImage = actionbar_layout.findViewById(R.id.iv_actionbar_delete);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(actionbar_layout);
        backImage.setOnClickListener(v -> finish());

        deleteImage.setOnClickListener(v -> {

            if (budgetId != 0) {

                String message = "\u101e\u1004\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u101e\u102f\u1036\u1038\u1004\u103d\u1031\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u103e\u102c\u101e\u1031\u1001\u103b\u102c\u1015\u103c\u102e\u101c\u102c\u1038\u104b";
                String positiveString = "\u1016\u103b\u1000\u103a\u1019\u100a\u103a";
                String negativeString = "\u1019\u1016\u103b\u1000\u103a\u1015\u102b";

                if (!myanmarPrefs.getBoolean("m_font", true)) {

                    message = Rabbit.uni2zg("\u101e\u1004\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u101e\u102f\u1036\u1038\u1004\u103d\u1031\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u103e\u102c\u101e\u1031\u1001\u103b\u102c\u1015\u103c\u102e\u101c\u102c\u1038\u104b");
                    positiveString = Rabbit.uni2zg("\u1016\u103b\u1000\u103a\u1019\u100a\u103a");
                    negativeString = Rabbit.uni2zg("\u1019\u1016\u103b\u1000\u103a\u1015\u102b");
                }


                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Html.fromHtml only colours the message and labels. The positive button deletes,
                // sets "budget_warning" and closes the screen, and the negative button just lets
                // the dialog dismiss.
                builder.setCancelable(true)
                        .setMessage(Html.fromHtml("<font color='#555555'>" + message + "</font>"))
                        .setPositiveButton(Html.fromHtml("<font color='#03bfd8'>" + positiveString + "</font>"),
                                (dialogInterface, i) -> {

                                    viewModel.deleteBudget(budgetId, recordId);

                                    userPrefs.edit().putBoolean("budget_warning", true).apply();
                                    finish();
                                })
                        .setNegativeButton(Html.fromHtml("<font color='#555555'>" + negativeString + "</font>"),
                                (dialogInterface, i) -> {

                                }).show();


            }


        });


        // budget details passed in the intent
        Intent intent = getIntent();
        // Every extra falls back to 0 when absent, including the start and end millis handed to
        // DateConverter.longToDate.
        budgetId = intent.getIntExtra("budget_id", 0);
        recordId = intent.getIntExtra("record_id", 0);
        // If these keys held a long or double, getIntExtra would return the default of 0 rather
        // than the value.
        budgetAmount = intent.getIntExtra("budget_amount", 0);
        expenseAmount = intent.getIntExtra("expense_amount", 0);
        startDate = DateConverter.longToDate(intent.getLongExtra("start_date", 0L));
        endDate = DateConverter.longToDate(intent.getLongExtra("end_date", 0L));
        historyMode = intent.getIntExtra("history", 0);

        if (historyMode == 1) {
            deleteImage.setVisibility(View.GONE);
        }


        // These strings must exist before updateTexts, which builds the date-range line from them.
        startDateText = DateUtils.formatDate(startDate);
        endDateText = DateUtils.formatDate(endDate);


        // Runs after the action bar title view and the date strings are set, both of which it
        // uses.
        updateTexts();


        // pie chart configuration
        pieChart_cateogry.setUsePercentValues(true);
        pieChart_cateogry.getDescription().setEnabled(false);
        pieChart_cateogry.setExtraOffsets(30.f, 0.f, 30.f, 0.f);
        pieChart_cateogry.setDragDecelerationFrictionCoef(0.95f);
        pieChart_cateogry.setDrawEntryLabels(true);
        pieChart_cateogry.setCenterTextTypeface(FontLoader.typeface);
        pieChart_cateogry.setDrawHoleEnabled(true);
        pieChart_cateogry.setHoleColor(Color.WHITE);
        pieChart_cateogry.setEntryLabelColor(Color.BLACK);
        pieChart_cateogry.setTransparentCircleColor(Color.WHITE);
        pieChart_cateogry.setTransparentCircleAlpha(110);
        pieChart_cateogry.setHoleRadius(70f);
        pieChart_cateogry.setTransparentCircleRadius(61f);
        pieChart_cateogry.setDrawCenterText(true);
        pieChart_cateogry.setRotationAngle(0f);
        pieChart_cateogry.setRotationEnabled(true);
        pieChart_cateogry.setHighlightPerTapEnabled(true);

        //Legend configuration
        Legend l = pieChart_cateogry.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(7f);
        l.setYOffset(0f);
        l.setTextColor(Color.WHITE);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        l.setTextSize(12f);
        // A tap on a slice calls onValueSelected below.
        pieChart_cateogry.setOnChartValueSelectedListener(this);
        pieChart_cateogry.animateY(1000, Easing.EasingOption.EaseInOutQuad);


        // The arguments go as remaining amount, end date, then start date. The int cast truncates
        // toward zero, so a result of -0.4 becomes 0 and is not treated as negative below.
        dailyExpense = (int) DateUtils.getDailyAmount(budgetAmount - expenseAmount, endDate, startDate);
        Log.e(logTag, "DailyEpense : " + dailyExpense);
        Log.e(logTag, "start date : " + startDate);
        Log.e(logTag, "end date : " + endDate);

        // show the daily expense in Myanmar digits
        tv_budget_detail_dailyExpense.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format(dailyExpense)));


        // -1 is tested before the general negative case because it is also below zero. This branch
        // keeps the default text colour.
        if (dailyExpense == -1) {
            if (!myanmarPrefs.getBoolean("m_font", true)) {
                tv_budget_detail_dailyExpense.setText
                        ("\u101e\u1000\u1039\u1010\u1019\u1039\u1038\u1000\u102f\u1014\u1039\u1006\u1036\u102f\u1038\u101e\u103c\u102c\u1038\u1015\u102b\u103b\u1015\u102e");

            } else {
                tv_budget_detail_dailyExpense.setText
                        ("\u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u1006\u102f\u1036\u1038\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e");
            }

        } else if (dailyExpense < 0) {
            // Any other negative value is shown in red with a fixed message.
            if (!myanmarPrefs.getBoolean("m_font", true)) {
                tv_budget_detail_dailyExpense.setTextColor(getResources().getColor(R.color.red_color));

                tv_budget_detail_dailyExpense.setText(Rabbit.uni2zg("\u1021\u101e\u102f\u1036\u1038\u1005\u101b\u102d\u1010\u103a\u1000\u103b\u1031\u102c\u103a\u101c\u103d\u1014\u103a\u1014\u1031\u1015\u102b\u1015\u103c\u102e"));
            } else {
                tv_budget_detail_dailyExpense.setTextColor(getResources().getColor(R.color.red_color));
                tv_budget_detail_dailyExpense.setText("\u1021\u101e\u102f\u1036\u1038\u1005\u101b\u102d\u1010\u103a\u1000\u103b\u1031\u102c\u103a\u101c\u103d\u1014\u103a\u1014\u1031\u1015\u102b\u1015\u103c\u102e");
            }

        }


        viewModel = ViewModelProviders.of(this).get(BudgetDetailViewModel.class);

        // Starts the computation whose results arrive through getPercentage, observed next.
        viewModel.computePercentage(this, budgetAmount, startDate, endDate);
        viewModel.getPercentage().observe(this, percentage -> {

            Log.e(logTag, "percentage : " + percentage);

            // Null becomes 0, and values above 100 are capped so the bar stops at 100; negative
            // values pass through unchanged.
            if (percentage == null) {
                percentage = 0;

            } else if (percentage > 100) {
                percentage = 100;
            }

            // Each emission restarts the animation from 0, not from the previous value.
            Animation animation = new ProgressAnimation(progressBar, 0, percentage);
            animation.setDuration(1000);
            progressBar.startAnimation(animation);
        });

        viewModel.getTotalExpense(startDate, endDate).observe(this, total -> {

            // A null sum shows a fixed string instead of the count animation.
            if (total == null) {
                tv_budget_detail_expense.setText("\u1040");
            } else {

                // animate the expense amount count
                NumberFormatter.animateCount(0, total.intValue(), tv_budget_detail_expense);
            }

        });


        viewModel.getCategoryTransactions(startDate, endDate).observe(this, transactions -> {

            // A null or empty list leaves the chart untouched, with no new data set.
            if (transactions != null) {
                if (transactions.size() > 0) {
                    showCategoryPie(transactions);
                }
            }

        });

        // show the budget amount in Myanmar digits
        tv_budget_amount.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format((int) budgetAmount)));
        Log.e(logTag, "Budget amount " + budgetAmount);


        // The legend configured above is hidden, so slices are named only by their entry labels.
        pieChart_cateogry.getLegend().setEnabled(false);
    }

    /**
     * Builds one slice per CategoryTransaction, labelled with its category and sized by its
     * amount, and writes the summed amount into the chart centre. Each amount is truncated to int
     * before it is added, while slices keep the float value. For example, amounts of 10.6 and 20.7
     * give a centre of 30 against slices totalling 31.3.
     */
    private void showCategoryPie(List<CategoryTransaction> categoryTransactions) {

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        int totalAmount = 0;

        for (int i = 0; i < categoryTransactions.size(); i++) {
            totalAmount = totalAmount + ((int) categoryTransactions.get(i).getAmount());

            String category = categoryTransactions.get(i).getCategory();
            if (!myanmarPrefs.getBoolean("m_font", true)) {
                category = Rabbit.uni2zg(category);
            }

            pieEntries.add(new PieEntry((float) categoryTransactions.get(i).getAmount(), category));
        }

        pieChart_cateogry.setCenterText(DigitConverter.toMyanmarDigits(NumberFormatter.format(totalAmount)));


        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);


        ArrayList<Integer> colors = new ArrayList<>();
        // The data set reuses colours by index modulo the list size once the slices outnumber the
        // template's entries.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        dataSet.setColors(colors);


        // These place the leader lines for values drawn outside the slices.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.7f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(dataSet);

        // Pairs with setUsePercentValues(true) in onCreate, so values print as shares of the
        // total.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTypeface(FontLoader.typeface);
        pieChart_cateogry.setData(data);

        // undo all highlights
        pieChart_cateogry.highlightValues(null);

        // Forces a redraw with the new data set.
        pieChart_cateogry.invalidate();


    }


    /**
     * Sets label text and the shared typeface. With "m_font" false, the action bar title and the
     * five titles are set from string resources through uni2zg. Otherwise those views keep the
     * text they already had, and only the date line is set. The typefaces are applied in both
     * cases.
     */
    private void updateTexts() {

        if (!myanmarPrefs.getBoolean("m_font", true)) {
            actionbarTitle.setText(Rabbit.uni2zg(getString(R.string.budget_detail)));

            tv_budget_detail_title1.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title1)));
            tv_budget_detail_title2.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title2)));
            tv_budget_detail_title3.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title3)));
            tv_budget_detail_title4.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title4)));
            tv_budget_detail_title5.setText(Rabbit.uni2zg(getString(R.string.tv_budget_detail_title5)));
            // In this branch Rabbit.uni2zg runs before the digit conversion. The other branch converts the
            // digits only.
            tv_budget_detail_date.setText(DigitConverter.toMyanmarDigits(Rabbit.uni2zg(startDateText + " \u1019\u103e " + endDateText + " \u1011\u102d")));


        } else {


            tv_budget_detail_date.setText(DigitConverter.toMyanmarDigits(startDateText + " \u1019\u103e " + endDateText + " \u1011\u102d"));

        }


        tv_budget_detail_title1.setTypeface(FontLoader.typeface);
        tv_budget_detail_title2.setTypeface(FontLoader.typeface);
        tv_budget_detail_title3.setTypeface(FontLoader.typeface);
        tv_budget_detail_title4.setTypeface(FontLoader.typeface);
        tv_budget_detail_title5.setTypeface(FontLoader.typeface);
        tv_budget_detail_dailyExpense.setTypeface(FontLoader.typeface);
        tv_budget_detail_date.setTypeface(FontLoader.typeface);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen but still falls through to super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The chart only ever holds the PieEntry objects built in showCategoryPie, so this cast
        // holds.
        PieEntry pieEntry = (PieEntry) e;
        // The value is truncated, so a slice of 2500.75 is shown as 2500 before formatting.
        int amount = (int) pieEntry.getValue();
        String value = NumberFormatter.format(amount);
        value = DigitConverter.toMyanmarDigits(value);

        // Shows the category label with the raw amount, not the percentage, anchored on the root
        // ConstraintLayout.
        Snackbar snackbar = Snackbar.make(constraintLayout, pieEntry.getLabel() + "  :  " + value, Snackbar.LENGTH_LONG);

        //show snackbar at top side
        View sbView = snackbar.getView();
        // The cast assumes the snackbar's parent gives it FrameLayout params; gravity TOP moves it
        // from the bottom edge to the top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);

        // snackbar_text is the Material library's id for the snackbar's message view.
        TextView snackbarText = sbView.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.YELLOW);

        snackbarText.setTypeface(FontLoader.typeface);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();
    }

    @Override
    public void onNothingSelected() {

    }
}
