/*
 * Binds a list of Datum records into a RecyclerView grid, with one cell per record showing a
 * Glide-loaded icon and a name label. The label is shown as stored when the "m_font" preference in
 * "sp_myanmar" is true or unset, and passed through Rabbit.uni2zg otherwise. Tapping a cell sends
 * that record's adapter position, link, name and value to the RecordActionListener given at
 * construction.
 */
package com.quametec.bit.quametec.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.Datum;
import com.quametec.bit.quametec.listener.RecordActionListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class DatumGridAdapter extends RecyclerView.Adapter<DatumGridAdapter.DatumViewHolder> {

    private Context context;
    private List<Datum> datums;
    private RecordActionListener listener;
    private LayoutInflater inflater;
    /**
     * Read on every bind, so a change to "m_font" appears the next time a cell is rebound without
     * rebuilding the adapter.
     */
    private SharedPreferences prefs;

    public DatumGridAdapter(Context context, List<Datum> datums,

                            RecordActionListener listener) {
        this.context = context;
        this.datums = datums;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        prefs = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

    }

    @Override
    public int getItemCount() {
        // There is one grid cell per Datum. The list is held by reference, so the caller's later
        // changes show once the adapter is notified.
        return datums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final DatumViewHolder holder, int position) {

            Datum datum = datums.get(position);

            // Glide loads the icon asynchronously and replaces any earlier request aimed at the
            // same recycled ImageView.
            Glide.with(context).load(datum.getIcon()).into(holder.icon);
            if (prefs.getBoolean("m_font", true)) {
                holder.label.setText(datum.getName());
            } else {
                holder.label.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(datum.getName()));
            }
    }

    @NonNull
    @Override
    public DatumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recyclerviewgridlayout, parent, false);

        return new DatumViewHolder(view);
    }

    public class DatumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView label;

        public DatumViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_web_link_data);
            label = itemView.findViewById(R.id.tv_fragment_general_currency_name);

            // The position is read when the tap happens, not when the holder is built, because
            // recycled holders move between positions.
            itemView.setOnClickListener(view -> {

                listener.onLinkClick(view, getAdapterPosition(),
                        datums.get(getAdapterPosition()).getLink(),
                        datums.get(getAdapterPosition()).getName(),
                        datums.get(getAdapterPosition()).getValue());
            });

        }

        @Override
        public void onClick(View view) {

        }
    }
}
