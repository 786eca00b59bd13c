package com.quametec.bit.quametec.budget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.quametec.bit.quametec.R;

public class BudgetFragment_ViewBinding implements Unbinder {
    private BudgetFragment target;

    public BudgetFragment_ViewBinding(BudgetFragment target, View source) {
        this.target = target;

        target.rl_empty = c_2.b(source
                , R.id.rl_budget_empty, "field 'rl_empty'", ConstraintLayout.class);
        target.recyclerView = c_2.b(source
                , R.id.rv_fragment_budget, "field 'recyclerView'", RecyclerView.class);
        target.tv_message = c_2.b(source
                , R.id.tv_budget_message, "field 'tv_message'", TextView.class);
        View view;
        view = c_2.a(source
                , R.id.btn_budget_create, "field 'button' and method 'clickOnCreateButton'");
        target.button = c_2.a(view
                , R.id.btn_budget_create, "field 'button'", Button.class);
        viewSource = view;

        view.setOnClickListener(new CreateButtonClickListener(this, target));
        target.spaceView = c_2.b(source
                , R.id.spaceView, "field 'spaceView'", TextView.class);
    }

    private View viewSource;
}
