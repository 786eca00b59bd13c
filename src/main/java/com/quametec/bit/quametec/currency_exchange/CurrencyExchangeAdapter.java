/*
 * Feeds a mixed list of bank headers and currency rows to a RecyclerView. Each Banks item becomes
 * a header with the rate time and bank image, and every other item is cast to Exchanges and shown
 * as a currency with its buy and sell rates. getItemViewType returns 0 for a header and 1 for a
 * row, onCreateViewHolder uses that to pick the layout, and onBindViewHolder dispatches on the
 * holder class. setItems replaces the whole list and redraws it.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.Banks;
import com.quametec.bit.quametec.model.Exchanges;
import com.quametec.bit.quametec.util.FontLoader;

import java.util.List;

public class CurrencyExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BaseModel> items;
    public Context context;
    /**
     * Read on every header bind, so a changed m_font value applies as headers are rebound.
     */
    private SharedPreferences prefs;

    CurrencyExchangeAdapter(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
    }

    private boolean isBank(int position) {
        // Any item that is not a Banks counts as a row and must be an Exchanges, or the cast in
        // onBindViewHolder throws.
        return items.get(position) instanceof Banks;
    }

    @Override
    public int getItemCount() {
        // Until setItems runs, items is null and the list shows nothing.
        if (items != null)
            return items.size();
        return 0;
    }

    void setItems(List<BaseModel> items) {
        // The list is kept by reference; changes made to it elsewhere need another notify call.
        this.items = items;
        // Every row is redrawn, because no finer-grained change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isBank(position)) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_bank, parent, false);
            return new VHHeader(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.content_currency, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeader) {
            Banks banks = (Banks) items.get(position);
            VHHeader header = (VHHeader) holder;
            header.tv_date.setText(banks.getExchange_rate_time());
            // Glide loads the bank image asynchronously into the recycled ImageView.
            com.bumptech.glide.Glide.with(context).load(banks.getImage()).into(header.imageView);

            // The flag defaults to true. Only false swaps the three header labels for the Rabbit.uni2zg
            // form of their string resources.
            if (!prefs.getBoolean("m_font", true)) {
                header.currencyLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.tv_header_bank1)));
                header.buyLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.tv_header_bank2)));
                header.sellLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.tv_header_bank3)));
            }

            // The typeface is set on every bind, not when the holder is created.
            header.currencyLabel.setTypeface(FontLoader.typeface);
            header.buyLabel.setTypeface(FontLoader.typeface);
            header.sellLabel.setTypeface(FontLoader.typeface);
            header.tv_date.setTypeface(FontLoader.typeface);
        } else if (holder instanceof VHItem) {
            Exchanges exchanges = (Exchanges) items.get(position);
            VHItem itemHolder = (VHItem) holder;
            itemHolder.txtName.setText(exchanges.getCurrency());
            // The rates are shown as the Exchanges strings are, with no formatting here.
            itemHolder.tv_buy.setText(exchanges.getExchange_rate_buy());
            itemHolder.tv_sell.setText(exchanges.getExchange_rate_sell());

            itemHolder.txtName.setTypeface(FontLoader.typeface);
            itemHolder.tv_buy.setTypeface(FontLoader.typeface);
            itemHolder.tv_sell.setTypeface(FontLoader.typeface);
        }
    }

    /**
     * ButterKnife fills these fields in the constructor through the generated VHHeader binding.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView currencyLabel;
        TextView buyLabel;
        TextView sellLabel;
        ImageView imageView;

        VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its three fields are filled by ButterKnife when the holder is built from content_currency.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView tv_buy;
        TextView tv_sell;

        VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
