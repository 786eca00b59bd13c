/*
 * Shows the list of budgets, or an empty-state panel with a create button. onCreateView binds the
 * views and obtains both preference files and the BudgetViewModel. onViewCreated builds the
 * adapter and wires three LiveData observers. The budget-list observer toggles the empty panel and
 * starts spent observations for each budget. The spent-percent observer clamps the value and
 * pushes it to the adapter, and the spent-amount observer pushes the adapter's expense.
 */
package com.quametec.bit.quametec.budget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.fragment.app.Fragment;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.new_budget.NewBudgetActivity;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class BudgetFragment extends Fragment {

    /**
     * preferences and userPreferences are package-visible because BudgetAdapterListener reads them
     * directly.
     */
    SharedPreferences preferences;
    private BudgetAdapter adapter;
    private String TAG = BudgetFragment.class.getSimpleName();

    ConstraintLayout rl_empty;

    RecyclerView recyclerView;

    TextView tv_message;

    Button button;

    TextView spaceView;

    SharedPreferences userPreferences;

    BudgetViewModel viewModel;

    public BudgetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_budget, container, false);
        ButterKnife.bind(this, view);
        // requireNonNull throws if the fragment has no context.
        preferences = Objects.requireNonNull(getContext())
                .getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        userPreferences = getContext().getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(BudgetViewModel.class);

        // Must run after ButterKnife.bind and the preference lookup, because it uses both.
        setupTexts();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new BudgetAdapter(getContext());
        recyclerView.setAdapter(adapter);

        viewModel.getBudgetList()
                .observe(this, budgets -> {
                    if (budgets != null && budgets.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rl_empty.setVisibility(View.GONE);
                        adapter.setBudgets(budgets);
                        // Results come back through getSpentAmount and getSpentPercent. The
                        // adapter keeps them as one total and one pair of percents for all rows,
                        // so each new value replaces the last.
                        for (Budget budget : budgets) {
                            viewModel.observeSpentAmount(getActivity(), budget.getBudget_start_date()
                                    , budget.getBudget_end_date());
                            viewModel.observeSpentPercent(getActivity(), budget.getBudget_amount(), budget.getBudget_start_date(), budget.getBudget_end_date());
                        }
                    } else {
                        // A null or empty list hides the RecyclerView and shows rl_empty instead.
                        recyclerView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);

                    }
                });

        viewModel.getSpentPercent()
                .observe(this, spentPercent -> {
                    int remainPercent;
                    // Clamps overspending: 130 becomes spent 100 and remain 0, while 40 gives
                    // spent 40 and remain 60.
                    if (spentPercent < 100) {
                        remainPercent = 100 - spentPercent;
                    } else {
                        remainPercent = 0;
                        spentPercent = 100;
                    }
                    adapter.updateProgress(spentPercent, remainPercent);
                });
        viewModel.getSpentAmount()
                .observe(getActivity(), totalSpent -> {
                    // A null total is shown as 0.
                    if (totalSpent == null) adapter.setExpense(0);
                    else adapter.setExpense(totalSpent.intValue());
                });

        Log.e(TAG, "OnViewCreated");

        adapter.setListener(new BudgetAdapterListener(this));

    }

    private void setupTexts() {

        // Texts are only replaced when m_font is false, but the typeface is applied either way.
        if (!preferences.getBoolean("m_font", true)) {

            tv_message.setText(Rabbit.uni2zg(getString(R.string.tv_budget_definition)));
            button.setText(Rabbit.uni2zg(getString(R.string.btn_budget_create)));
        }
        tv_message.setTypeface(FontLoader.typeface);
        button.setTypeface(FontLoader.typeface);
    }

    /**
     * Reached through CreateButtonClickListener. Only the create button's id starts
     * NewBudgetActivity.
     */
    void clickOnCreateButton(View v) {

        if (v.getId() == R.id.btn_budget_create) {
            Objects.requireNonNull(getActivity()).startActivity(
                    new Intent(getActivity(), NewBudgetActivity.class));

        }
    }
}
