/*
 * Shows each budget as a card row in a RecyclerView with its name, date range, amount, an expense
 * total and a pie chart of spent versus remaining percent. The owning screen feeds it through
 * setBudgets, setExpense and updateProgress, and each of these stores a value and redraws all
 * rows. onBindViewHolder then reads those stored values for every position. When the preference
 * m_font is false, displayed strings go through Rabbit.uni2zg. Clicks and long clicks on a card
 * are forwarded to an OnBudgetClickListener, which must be set before the user taps.
 */
package com.quametec.bit.quametec.budget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import me.myatminsoe.mdetect.Rabbit;

public class BudgetAdapter extends RecyclerView.Adapter<BudgetAdapter.ViewHolder> implements OnChartValueSelectedListener {

    private List<Budget> budgets;
    public Context context;
    private OnBudgetClickListener listener;
    /**
     * A single expense value shared by all rows rather than one per budget. The latest setExpense
     * call wins.
     */
    private int totalExpense;
    /**
     * Percentages from the latest updateProgress call, applied to the chart of every row.
     * remainPercent is only drawn when spentPercent lies strictly between 0 and 100.
     */
    private int spentPercent, remainPercent;
    private SharedPreferences preferences;
    /**
     * Overwritten on each bind, so after a layout pass they hold the dates of whichever row was
     * bound last.
     */
    public String startDateText;
    public String endDateText;

    BudgetAdapter(Context context) {
        this.context = context;
        // Same preferences file the fragment reads. m_font defaults to true, which leaves text
        // unconverted.
        preferences = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_budget_recycler, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        startDateText = DigitConverter.toMyanmarDigits(DateUtils.formatDate(budgets.get(position).getBudget_start_date()));
        endDateText = DigitConverter.toMyanmarDigits(DateUtils.formatDate(budgets.get(position).getBudget_end_date()));
        // With m_font false, the name and both title strings are converted. Otherwise only the
        // name is set and the titles keep their layout text. In both branches the date text is the
        // start and end strings joined with nothing between them.
        if (!preferences.getBoolean("m_font", true)) {
            holder.tv_date.setText(startDateText + "" + endDateText + "");
            holder.tv_budget_name.setText(Rabbit.uni2zg(budgets.get(position).getBudget_name()));
            holder.tv_amount_title.setText(Rabbit.uni2zg(context.getString(R.string.tv_budget_title1)));
            holder.tv_expense_title.setText(Rabbit.uni2zg(context.getString(R.string.tv_budget_title3)));

        } else {
            holder.tv_budget_name.setText(budgets.get(position).getBudget_name());
            holder.tv_date.setText(startDateText + "" + endDateText + "");
        }
        // NumberFormatter runs first, and DigitConverter then rewrites the digits of its result.
        holder.tv_expense.setText(DigitConverter.toMyanmarDigits("" + NumberFormatter.format(totalExpense)));
        setupPieChart(remainPercent, spentPercent, holder.iv_fragment, holder.mChart);
        holder.tv_amount.setText(DigitConverter.toMyanmarDigits("" + NumberFormatter.format(budgets.get(position).getBudget_amount())));

        // position is captured when the row is bound, so the callback reports the budget at that
        // index at bind time. listener must be non-null by the first click.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBudgetClick(budgets.get(position), totalExpense);
            }
        });

        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                listener.onDeleteBudget(budgets.get(position).getBudget_id(), budgets.get(position).getRecord_id());

                return true;
            }
        });
    }

    public void setListener(OnBudgetClickListener listener) {
        this.listener = listener;

    }

    /**
     * Called by the fragment's spent-percent observer, which clamps the values so that spent plus
     * remain equals 100.
     */
    void updateProgress(int spentPercent, int remainPercent) {
        this.spentPercent = spentPercent;
        this.remainPercent = remainPercent;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // budgets is null until setBudgets runs, and until then the list reports zero rows.
        if (budgets != null) return budgets.size();
        return 0;
    }

    void setBudgets(List<Budget> budgets) {
        this.budgets = budgets;
        notifyDataSetChanged();
    }

    public void setExpense(int totalExpense) {
        this.totalExpense = totalExpense;
        notifyDataSetChanged();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {


    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * A non-static inner class, so it can read the adapter's preferences and context while styling
     * the chart.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_budget_name, tv_amount_title, tv_expense_title, tv_expense, tv_date, tv_amount;
        ImageView iv_fragment;
        PieChart mChart;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields through the generated ViewBinding before any of them is
            // used below.
            ButterKnife.bind(this, itemView);

            tv_budget_name.setTypeface(FontLoader.typeface);
            tv_amount_title.setTypeface(FontLoader.typeface);
            tv_expense_title.setTypeface(FontLoader.typeface);
            tv_date.setTypeface(FontLoader.typeface);
            tv_amount.setTypeface(FontLoader.typeface);
            tv_expense.setTypeface(FontLoader.typeface);

            // Percent mode shows each slice as a share of the total, and PercentFormatter in
            // setupPieChart labels it that way.
            mChart.setUsePercentValues(true);
            mChart.getDescription().setEnabled(false);
            mChart.setExtraOffsets(0, 5, 0, 5);

            mChart.setDragDecelerationFrictionCoef(0.95f);

            mChart.setDrawEntryLabels(true);

            // Center text follows the same m_font rule as the row text. It is set once per holder,
            // so a preference change only shows on holders created afterwards.
            if (!preferences.getBoolean("m_font", true)) {
                mChart.setCenterText(Rabbit.uni2zg(context.getString(R.string.budget)));

            } else mChart.setCenterText(context.getString(R.string.budget));
            mChart.setCenterTextTypeface(FontLoader.typeface);

            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setEntryLabelColor(Color.BLACK);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);

            // Both radii are percents of the chart radius: the hole at 70 is wider than the
            // transparent circle at 61.
            mChart.setHoleRadius(70f);
            mChart.setTransparentCircleRadius(61f);

            mChart.setDrawCenterText(true);

            mChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            mChart.setRotationEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            Legend legend = mChart.getLegend();
            legend.setEnabled(false);

            mChart.setEntryLabelTextSize(12f);

            // The animation runs once, when the holder is built, not on each rebind.
            mChart.animateY(800, Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * Rebuilds the chart data from the two percents and switches between the chart and the iv_pie
     * image. With spent 0, only the image is visible. With spent 100, one slice is drawn. Any
     * other value draws remain and then spent; for example, 30 spent gives slices of 70 and 30.
     */
    private void setupPieChart(int remainPercent, int spentPercent, ImageView iv_pie, PieChart mChart) {

        List<PieEntry> pieEntries = new ArrayList<>();
        String expense = "", remainAmount = "";

        if (!preferences.getBoolean("m_font", true)) {
            expense = Rabbit.uni2zg("");
            remainAmount = Rabbit.uni2zg("");
        }
        // INVISIBLE keeps the chart's space in the layout. The chart still receives a single
        // zero-valued entry.
        if (spentPercent == 0) {
            iv_pie.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.INVISIBLE);
            pieEntries.add(new PieEntry(spentPercent, expense));

        } else if (spentPercent == 100) {
            iv_pie.setVisibility(View.INVISIBLE);
            mChart.setVisibility(View.VISIBLE);
            pieEntries.add(new PieEntry(spentPercent, expense));

        } else {
            iv_pie.setVisibility(View.INVISIBLE);
            mChart.setVisibility(View.VISIBLE);
            pieEntries.add(new PieEntry(remainPercent, remainAmount));
            pieEntries.add(new PieEntry(spentPercent, expense));

        }
        // The data set label is empty, and the legend is disabled in the holder.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are assigned from the material palette in entry order, so the remain slice takes
        // the first color when it is present.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTypeface(FontLoader.typeface);

        mChart.setData(data);

        // Clears any highlight left from a tap on a recycled row.
        mChart.highlightValues(null);

        // Forces a redraw with the new data.
        mChart.invalidate();
    }

    /**
     * expense is the adapter-wide total. The delete callback receives both the budget id and the
     * record id.
     */
    public interface OnBudgetClickListener {

        void onBudgetClick(Budget budget, int expense);

        void onDeleteBudget(int budget_id, int record_id);

    }

}
