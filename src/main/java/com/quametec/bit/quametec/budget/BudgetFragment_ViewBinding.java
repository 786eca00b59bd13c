/*
 * Binds BudgetFragment's view fields to views under source and attaches the create button's click
 * handler, then undoes all of it on unbind. The button is looked up once and cast to Button. It is
 * also kept in viewSource, so unbind can remove its listener. unbind may run only once, and a
 * second call throws.
 */
package com.quametec.bit.quametec.budget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class BudgetFragment_ViewBinding implements Unbinder {
    private BudgetFragment target;

    public BudgetFragment_ViewBinding(BudgetFragment target, View source) {
        this.target = target;

        target.rl_empty = Utils.findRequiredViewAsType(source
                , R.id.rl_budget_empty, "field 'rl_empty'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source
                , R.id.rv_fragment_budget, "field 'recyclerView'", RecyclerView.class);
        target.tv_message = Utils.findRequiredViewAsType(source
                , R.id.tv_budget_message, "field 'tv_message'", TextView.class);
        View view;
        view = Utils.findRequiredView(source
                , R.id.btn_budget_create, "field 'button' and method 'clickOnCreateButton'");
        target.button = Utils.castView(view
                , R.id.btn_budget_create, "field 'button'", Button.class);
        viewSource = view;

        // Clicks go through CreateButtonClickListener to the fragment's clickOnCreateButton.
        view.setOnClickListener(new CreateButtonClickListener(this, target));
        target.spaceView = Utils.findRequiredViewAsType(source
                , R.id.spaceView, "field 'spaceView'", TextView.class);
    }

    private View viewSource;

    @Override
    public void unbind() {
        BudgetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_empty = null;
        target.recyclerView = null;
        target.tv_message = null;
        target.button = null;
        target.spaceView = null;

        // Removing the listener drops its reference to the fragment.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
