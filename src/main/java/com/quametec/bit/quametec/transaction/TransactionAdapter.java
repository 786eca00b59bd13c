/*
 * Lays out a monthly transaction table in a RecyclerView: a header row, one row per
 * TransactionData, an expense/income summary footer and a balance footer. The constructor sums
 * amounts once, counting type 0 as income and any other type as expense, and sets balance to their
 * difference. These totals therefore reflect the list as it stood at construction. Positions shift
 * by one for the header, and the two footers sit at list size + 1 and size + 2. Amounts pass
 * through NumberFormatter and DigitConverter.toMyanmarDigits, and labels follow the "m_font"
 * preference as in the other adapters here.
 */
package com.quametec.bit.quametec.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.util.DateUtils;
import com.quametec.bit.quametec.util.DigitConverter;
import com.quametec.bit.quametec.util.NumberFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TransactionData> transactions;
    private LayoutInflater inflater;
    /**
     * Filled once in the constructor and read only by the two footer rows.
     */
    private int expense, income, balance;
    private SharedPreferences prefs;

    public TransactionAdapter(Context context, List<TransactionData> transactions) {
        this.context = context;
        this.transactions = transactions;
        inflater = LayoutInflater.from(context);
        prefs = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        // Example: amounts 500 (type 0), 200 (type 1) and 100 (type 2) give income 500, expense
        // 300 and balance 200.
        for (int i = 0; i < transactions.size(); i++) {
            // Type 0 counts as income, anything else as expense
            if (transactions.get(i).getTransaction_type() == 0) {
                income += transactions.get(i).getTransaction_amount();
            } else {
                expense += transactions.get(i).getTransaction_amount();
            }
        }
        // Calculate total income expense
        balance = income - expense;
    }

    @Override
    public int getItemCount() {
        // Adds three rows beyond the transactions: header, summary footer and total footer. An
        // empty list still yields 3 rows.
        return transactions.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 transactions: 0 is the header, 1–4 are rows, 5 is the summary (size + 1) and 6 is
        // the total (size + 2). With an empty list: 0 is the header, 1 the summary, 2 the total,
        // and no row type appears.
        if (position == 0) {
            return 0;
        } else if (position == transactions.size() + 1) {
            return 2;
        } else if (position == transactions.size() + 2) {
            return 3;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View headerView = inflater.inflate(R.layout.header_of_monthly_transaction, parent, false);
                viewHolder = new HeaderHolder(headerView);
                break;
            case 1:
                View rowView = inflater.inflate(R.layout.row_of_monthky_transaction, parent, false);
                viewHolder = new TransactionRowHolder(rowView);
                break;
            case 2:
                View summaryView = inflater.inflate(R.layout.exp_inc_total_monthly, parent, false);
                viewHolder = new SummaryFooterHolder(summaryView);
                break;
            case 3:
                View totalView = inflater.inflate(R.layout.monthly_total_amount, parent, false);
                viewHolder = new TotalFooterHolder(totalView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 0: header, 1: transaction row, 2: expense/income footer, 3: total footer

        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                HeaderHolder headHolder = (HeaderHolder) holder;

                if (prefs.getBoolean("m_font", true)) {
                    headHolder.headerDate.setText(R.string.date);
                    headHolder.headerItem.setText(R.string.item);
                    headHolder.headerAmount.setText(R.string.amount);
                } else {
                    headHolder.headerDate.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.date)));
                    headHolder.headerItem.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.item)));
                    headHolder.headerAmount.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.amount)));
                }

                break;
            case 1:
                TransactionRowHolder transactionHolder = (TransactionRowHolder) holder;
                // Steps past the header so that position indexes transactions: adapter positions
                // 1..size map to 0..size-1.
                position = position - 1;
                // Even list indexes, including the first row, get #FFFFFF and odd ones get
                // #EEEEEE. Both branches set a color, so a recycled row never keeps the shade of
                // the row it showed before.
                if (position % 2 == 0) {
                    transactionHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    transactionHolder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }

                // The reload drawable shows while Glide fetches the icon link.
                Glide.with(context).load(transactions.get(position).getIcon_link())
                        .apply(new RequestOptions().placeholder(R.drawable.reload))
                        .into(transactionHolder.icon);
                transactionHolder.dateText.setText(DateUtils.formatDate(transactions.get(position).getTransaction_date()));
                // A null category name shows a dash placeholder; otherwise the name follows the
                // "m_font" rule.
                if (transactions.get(position).getCategory_name() == null) {
                    transactionHolder.categoryName.setText("-----");
                } else {
                    //converting zawgyi font
                    if (prefs.getBoolean("m_font", true)) {
                        transactionHolder.categoryName.setText(transactions.get(position).getCategory_name());
                    } else {
                        transactionHolder.categoryName.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(transactions.get(position).getCategory_name()));
                    }
                }

                // Type 0 colors the amount and currency #2E7D32, and any other type colors them
                // Color.RED. This matches the income/expense split used in the constructor, and
                // the amount text itself is built the same way in both branches.
                if (transactions.get(position).getTransaction_type() == 0) {
                    transactionHolder.amountText.setText(DigitConverter.toMyanmarDigits("" + NumberFormatter.format((int) transactions.get(position).getTransaction_amount())));
                    transactionHolder.amountText.setTextColor(Color.parseColor("#2E7D32"));
                    transactionHolder.currencyText.setTextColor(Color.parseColor("#2E7D32"));

                } else {
                    transactionHolder.amountText.setText(DigitConverter.toMyanmarDigits("" + NumberFormatter.format((int) transactions.get(position).getTransaction_amount())));
                    transactionHolder.amountText.setTextColor(Color.RED);
                    transactionHolder.currencyText.setTextColor(Color.RED);
                }
                break;
            case 2:
                SummaryFooterHolder summaryFooterHolder = (SummaryFooterHolder) holder;
                // These values come from the constructor totals, not from the list as it stands at
                // bind time.
                summaryFooterHolder.expenseText.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format(expense)));
                summaryFooterHolder.incomeText.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format(income)));
                break;
            case 3:
                TotalFooterHolder totalFooterHolder = (TotalFooterHolder) holder;
                if (prefs.getBoolean("m_font", true)) {
                    totalFooterHolder.totalLabel.setText(R.string.total);
                    totalFooterHolder.totalAmount.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format(balance)));
                    // A negative balance is detected by the minus sign in its decimal string.
                    // Example: -150 becomes "-150", which contains "-", so it shows in Color.RED;
                    // zero or any positive balance shows #2E7D32.
                    if (!String.valueOf(balance).contains("-")) {
                        totalFooterHolder.totalAmount.setTextColor(Color.parseColor("#2E7D32"));
                    } else {
                        totalFooterHolder.totalAmount.setTextColor(Color.RED);
                    }
                } else {
                    totalFooterHolder.totalLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.total)));
                    totalFooterHolder.totalAmount.setText(DigitConverter.toMyanmarDigits(NumberFormatter.format(balance)));
                    if (!String.valueOf(balance).contains("-")) {
                        totalFooterHolder.totalAmount.setTextColor(Color.parseColor("#2E7D32"));
                    } else {
                        totalFooterHolder.totalAmount.setTextColor(Color.RED);
                    }
                }
                break;
        }
    }

    /**
     * Caches the three column header views. Their text is set at bind time so it follows "m_font".
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerDate, headerItem, headerAmount;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            headerDate = itemView.findViewById(R.id.txt_head_one);
            headerItem = itemView.findViewById(R.id.txt_head_two);
            headerAmount = itemView.findViewById(R.id.txt_head_three);
        }
    }

    /**
     * Looks up the row's views once per inflated row rather than on every bind.
     */
    private class TransactionRowHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView dateText, categoryName, amountText, currencyText;

        TransactionRowHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date_monthly);
            icon = itemView.findViewById(R.id.iv_view_monthly);
            categoryName = itemView.findViewById(R.id.tv_category_name_monthly);
            amountText = itemView.findViewById(R.id.tv_category_amount_monthly);
            currencyText = itemView.findViewById(R.id.tv_currency_monthly);
        }
    }

    private class SummaryFooterHolder extends RecyclerView.ViewHolder {
        TextView incomeText, expenseText;

        SummaryFooterHolder(@NonNull View itemView) {
            super(itemView);
            expenseText = itemView.findViewById(R.id.txt_expense_footer);
            incomeText = itemView.findViewById(R.id.txt_income_footer);
        }
    }

    private class TotalFooterHolder extends RecyclerView.ViewHolder {
        TextView totalLabel, totalAmount;

        TotalFooterHolder(@NonNull View itemView) {
            super(itemView);
            totalLabel = itemView.findViewById(R.id.txt_total_amount_footer);
            totalAmount = itemView.findViewById(R.id.txt_total_sum_amount_footer);
        }
    }

}
