/*
 * Shows transactions in RecyclerView rows. The adapter inflates one new_transaction_data row per
 * item, and each holder's bind fills it from a TransactionData. The "m_font" preference chooses
 * the text encoding and the transaction type chooses the colour. A tap on a row goes to the
 * OnTransactionClickListener given at construction.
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

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder> {

    private OnTransactionClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    private SharedPreferences preferences;
    /**
     * The list passed in is kept by reference, not copied, so changes to it show only after the
     * adapter is notified.
     */
    private List<TransactionData> transactions;

    public TransactionListAdapter(Context context, List<TransactionData> transactions, OnTransactionClickListener listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Read once here; every bind checks "m_font" in these prefs, which counts as true when
        // unset.
        preferences = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        holder.bind(transactions.get(position), listener);
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.new_transaction_data, parent, false);
        return new TransactionViewHolder(view);
    }

    /**
     * An inner class, so bind can use the adapter's context and preferences.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView dateHeader, categoryName, note, amount, currency;
        ImageView icon;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            dateHeader = itemView.findViewById(R.id.tv_date_header);
            icon = itemView.findViewById(R.id.ic_view);
            categoryName = itemView.findViewById(R.id.tv_category_name);
            note = itemView.findViewById(R.id.tv_transaction_note);
            amount = itemView.findViewById(R.id.tv_category_amount);
            currency = itemView.findViewById(R.id.tv_currency);

        }

        public void bind(TransactionData transaction, OnTransactionClickListener listener) {

            // The reload drawable shows until Glide has loaded the category icon from its link.
            Glide.with(context).load(transaction.getIcon_link()).apply(new RequestOptions().placeholder(R.drawable.reload)).into(icon);
            // Each row shows its own date as dd/MM/yyyy.
            dateHeader.setText(DateUtils.formatDate(transaction.getTransaction_date()));

            // A TextView must be selected for a marquee-ellipsized note to scroll.
            note.setSelected(true);
            // A null or empty note shows the no_note string instead; when m_font is false, either
            // text goes through Rabbit.uni2zg first.
            if (transaction.getTransaction_note() != null && !transaction.getTransaction_note().isEmpty()) {
                if (preferences.getBoolean("m_font", true)) {
                    note.setText(transaction.getTransaction_note());
                } else note.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(transaction.getTransaction_note()));
            } else {
                if (preferences.getBoolean("m_font", true)) {
                    note.setText(context.getResources().getString(R.string.no_note));
                } else
                    note.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getResources().getString(R.string.no_note)));
            }
            // Without a category name the row shows dashes, whatever m_font says.
            if (transaction.getCategory_name() == null)
                categoryName.setText("-----");
            else if (!preferences.getBoolean("m_font", true)) {
                categoryName.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(
                        transaction.getCategory_name()));
            } else {
                categoryName.setText(
                        transaction.getCategory_name());
            }
            // Type 0 is shown green and any other type red; both branches write the same text. The
            // amount is cast to int, so 1234.9 shows as 1,234 in Myanmar digits.
            if (transaction.getTransaction_type() == 0) {
                amount.setText(DigitConverter.toMyanmarDigits(
                        ""+ NumberFormatter.format((int) transaction.getTransaction_amount())));
                amount.setTextColor(Color.parseColor("#2E7D32"));
                currency.setTextColor(Color.parseColor("#2E7D32"));
            } else {
                amount.setText(DigitConverter.toMyanmarDigits("" +
                        NumberFormatter.format((int) transaction.getTransaction_amount())));
                amount.setTextColor(Color.RED);
                currency.setTextColor(Color.RED);
            }

            // Set anew on each bind, so a recycled row reports the transaction it shows now.
            itemView.setOnClickListener(v -> {

                listener.onTransactionClick(transaction);

            });

        }
    }

    /**
     * Given to the constructor; receives the tapped row's TransactionData.
     */
    public interface OnTransactionClickListener {
        void onTransactionClick(TransactionData transaction);
    }

}
