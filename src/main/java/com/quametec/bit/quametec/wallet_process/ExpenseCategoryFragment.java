/*
 * Shows the expense categories as a four-column grid. onCreateView inflates category_list and
 * binds recyclerView through ButterKnife. onViewCreated then observes WalletViewModel's expense
 * list, and on each emission it installs a new CategoryAdapter wired to an
 * ExpenseCategoryListener.
 */
package com.quametec.bit.quametec.wallet_process;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.fragment.app.Fragment;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.CategoryAdapter;

public class ExpenseCategoryFragment extends Fragment {
    RecyclerView recyclerView;
    private CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.category_list,container,false);
        // ButterKnife.bind fills recyclerView through ExpenseCategoryFragment_ViewBinding, so it
        // has to run before the next line, which would otherwise hit a null field.
        ButterKnife.bind(this,view);
        // Four spans per row, so ten categories lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it gets its own WalletViewModel rather than sharing the host
        // activity's.
        WalletViewModel model= ViewModelProviders.of(this).get(WalletViewModel.class);
        getActivity().getSharedPreferences("sp_myanmar",Context.MODE_PRIVATE);
        // Every change to the list builds a new adapter and listener instead of updating the
        // existing adapter in place.
        model.getExpenseCategories().observe(this,categories -> {
            this.adapter=new CategoryAdapter(getContext(),categories);
            recyclerView.setAdapter(adapter);

            adapter.setListener(new ExpenseCategoryListener(this));
        });
    }
}
