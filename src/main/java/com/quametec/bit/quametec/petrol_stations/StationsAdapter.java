/*
 * Shows one row per station from the list handed to setStations, with the image, name, phone,
 * address and email. Each row's click reports its station to the OnStationClickListener given in
 * the constructor. The list is null until setStations is first called, and getItemCount reports 0
 * in that case.
 */
package com.quametec.bit.quametec.petrol_stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ApiStations;

import com.bumptech.glide.Glide;

import java.util.List;

public class StationsAdapter extends RecyclerView.Adapter<StationsAdapter.StationViewHolder> {
    private Context context;
    /**
     * Replaced as a whole by setStations and never changed in place here.
     */
    private List<ApiStations.Stations> stations;
    private OnStationClickListener listener;

    StationsAdapter(Context context, OnStationClickListener listener) {
        this.context =  context;
        this.listener = listener;
    }

    public interface OnStationClickListener {
        void onStationClick(ApiStations.Stations petrol_station);
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new StationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.petrol_stations_data, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Before the first setStations call the list is null, so 0 rows are reported and
        // onBindViewHolder is never reached.
        if(stations != null) {
            return stations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder stationViewHolder, int position) {
        stationViewHolder.bind(stations.get(position), listener);
    }

    void setStations(List<ApiStations.Stations> stations) {
        this.stations = stations;
        // Redraws every row, since the whole list reference has changed.
        notifyDataSetChanged();
    }

    /**
     * An inner class so that bind can use the adapter's context for Glide.
     */
    public class StationViewHolder extends RecyclerView.ViewHolder {

        ImageView stationImage;
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView emailText;

        /**
         * Each view is looked up once, when the holder is created, and reused on every later bind.
         */
        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            stationImage = itemView.findViewById(R.id.iv_petrol_station);
            nameText = itemView.findViewById(R.id.tv_station_name);
            phoneText = itemView.findViewById(R.id.tv_station_phone);
            addressText = itemView.findViewById(R.id.tv_station_address);
            emailText = itemView.findViewById(R.id.tv_station_email);
        }

        /**
         * Called again each time the holder is recycled for another position. The click listener
         * is replaced each time, so a tap always reports the station bound last.
         */
        public void bind(final ApiStations.Stations station, final OnStationClickListener listener) {

            // No placeholder is set, so the previous image can show until the new one loads.
            Glide.with( context ).load(station.getImage()).into(stationImage);
            nameText.setText(station.getName());
            phoneText.setText(station.getPhone());
            addressText.setText(station.getAddress());
            emailText.setText(station.getEmail());

            //click listener
            itemView.setOnClickListener(v -> listener.onStationClick(station));

        }
    }
}
