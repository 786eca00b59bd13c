/*
 * Renders the flat list built by RegionsCallback as region headers, each followed by its petrol
 * price rows. The view type comes from the item's class: a Region gives type 0, with header_region
 * and VHHeader, and anything else gives type 1, with content_petrol_price and VHItem.
 * onBindViewHolder casts every non-Region item to Petrol. getItemCount also sets the placeholder's
 * visibility, so the placeholder shows until setItems gives a list. Header text goes through
 * Rabbit.uni2zg when the splash screen stored "m_font" as false.
 */
package com.quametec.bit.quametec.station_region;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.currency_exchange.BaseModel;
import com.quametec.bit.quametec.model.Petrol;
import com.quametec.bit.quametec.model.Region;
import com.quametec.bit.quametec.util.FontLoader;

import java.util.List;

public class StationRegionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * Null until setItems is called. A null list and an empty list both show zero rows, but only
     * null shows the placeholder.
     */
    private List<BaseModel> items;
    private LinearLayout placeholderLayout;
    private SharedPreferences myanmarPrefs;

    StationRegionsAdapter(Context context, LinearLayout placeholderLayout)
    {
        this.context = context;
        this.placeholderLayout = placeholderLayout;
        myanmarPrefs = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
    }

    /**
     * Expects a position inside items; RecyclerView asks only for positions below getItemCount.
     */
    private boolean isRegion(int position)
    {
        return items.get(position) instanceof Region;
    }

    @Override
    public int getItemCount()
    {
        if (items != null)
        {
            // An empty list also hides the placeholder, which leaves a blank screen.
            placeholderLayout.setVisibility(View.GONE);
            return items.size();
        }
        else
        {
            placeholderLayout.setVisibility(View.VISIBLE);
            return 0;
        }
    }

    void setItems(List<BaseModel> items)
    {
        this.items = items;
        // The list is kept by reference, and every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isRegion(position))
        {
            return 0;
        } else
        {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            View root = LayoutInflater.from(context).inflate(R.layout.header_region, parent, false);
            return new VHHeader(root);
        }
        else
        {
            View root = LayoutInflater.from(context).inflate(R.layout.content_petrol_price, parent, false);
            return new VHItem(root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof VHHeader)
        {
            Region region = (Region) items.get(position);

            VHHeader vhHeader = (VHHeader) holder;
            vhHeader.tv_region.setText(region.getName());
            vhHeader.tv_date.setText(region.getPetrol_update_time());

            // The default of true treats a missing key as Unicode. When the flag is false, the
            // region name set above is overwritten with its converted form. The type and price
            // labels are set only here; otherwise they keep their text from the layout.
            if (!myanmarPrefs.getBoolean("m_font", true))
            {
                vhHeader.tv_region.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(region.getName()));
                vhHeader.typeLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.petrol_category)));
                vhHeader.priceLabel.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(context.getString(R.string.petrol_price)));
            }

            // Typeface chosen by the splash screen through FontLoader. tv_date keeps the layout's
            // font.
            vhHeader.typeLabel.setTypeface(FontLoader.typeface);
            vhHeader.priceLabel.setTypeface(FontLoader.typeface);
            vhHeader.tv_region.setTypeface(FontLoader.typeface);
        }
        else if (holder instanceof VHItem)
        {
            Petrol petrol = (Petrol) items.get(position);
            VHItem vhItem = (VHItem) holder;
            vhItem.txtName.setText(petrol.getType());
            vhItem.tv_price.setText(String.valueOf(petrol.getPrice()));

            vhItem.txtName.setTypeface(FontLoader.typeface);
            vhItem.tv_price.setTypeface(FontLoader.typeface);
        }
    }

    /**
     * Header holder; its fields are filled by StationRegionsAdapter$VHHeader_ViewBinding through
     * ButterKnife.bind.
     */
    class VHHeader extends RecyclerView.ViewHolder
    {
        TextView tv_region;
        TextView tv_date;
        TextView typeLabel;
        TextView priceLabel;

        VHHeader(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Price-row holder; its fields are filled by StationRegionsAdapter$VHItem_ViewBinding.
     */
    class VHItem extends RecyclerView.ViewHolder
    {
        TextView txtName;
        TextView tv_price;

        VHItem(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
