/*
 * Shows each budget as a card with its start date, formatted by DateUtils.formatDate, and reports
 * taps through OnItemClickListener. The list is held by reference and read by position on bind and
 * on click. The activity replaces the whole adapter when the data changes rather than notifying
 * this one.
 */
package com.quametec.bit.quametec.budget_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.util.DateUtils;

import java.util.List;

public class BudgetHistroryAdapter
        extends RecyclerView.Adapter<BudgetHistroryAdapter.MyHolder> {

    public Context context;
    private List<Budget> budgets;
    private OnItemClickListener itemClickListener;

    BudgetHistroryAdapter(Context context, List<Budget> budgets) {
        this.context = context;
        this.budgets = budgets;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.budget_history_date,
                parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Only the start date is shown here, while the amount and end date reach the detail screen
        // through the click listener.
        String date = DateUtils.formatDate(budgets.get(position).getBudget_start_date());
        holder.tv_date.setText(date);

        // The lambda captures this bind's position and reads itemClickListener at tap time, so
        // setOnItemClickListener must be called before any card is tapped.
        holder.cardView.setOnClickListener(v ->
                itemClickListener.onItemClick(budgets.get(position)));
    }

    @Override
    public int getItemCount() {
        // budgets must not be null, and the activity passes only non-empty lists.
        return budgets.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_date;
        MyHolder(View itemView) {
            super(itemView);
            // Fills cardView and tv_date through the MyHolder view binding.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Budget budget);
    }
}
