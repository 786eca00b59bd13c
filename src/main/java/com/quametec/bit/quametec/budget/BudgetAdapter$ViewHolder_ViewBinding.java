package com.quametec.bit.quametec.budget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.github.mikephil.charting.charts.PieChart;
import com.quametec.bit.quametec.R;

public class BudgetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BudgetAdapter.ViewHolder target;

    public BudgetAdapter$ViewHolder_ViewBinding(BudgetAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_budget_name = c_2.b(source, R.id.tv_budget_recycler_name
                , "field 'tv_budget_name'", TextView.class);
        target.textView1 = c_2.b(source, R.id.tv_budget_recycler_title1
                , "field 'textView1'", TextView.class);
        target.textView3 = c_2.b(source, R.id.tv_budget_recycler_title3
                , "field 'textView3'", TextView.class);
        target.iv_fragment = c_2.b(source, R.id.iv_fragment_recycler
                , "field 'iv_fragment'", ImageView.class);
        target.tv_date = c_2.b(source, R.id.tv_budget_recycler_date
                , "field 'tv_date'", TextView.class);
        target.tv_amount = c_2.b(source, R.id.tv_budget_recycler_amount
                , "field 'tv_amount'", TextView.class);
        target.tv_expense = c_2.b(source, R.id.tv_budget_recycler_expense
                , "field 'tv_expense'", TextView.class);
        target.mChart = c_2.b(source, R.id.pc_budget_recycler
                , "field 'mChart'", PieChart.class);
        target.cardView = c_2.b(source, R.id.cv_budget_recycler_list
                , "field 'cardView'", CardView.class);
    }
}
