/*
 * Runs from the VHHeader constructor and fills that holder's four TextViews from one inflated
 * header_region row. Unbind clears them and throws if it is called a second time. The adapter may
 * rewrite tv_region with uni2zg text and sets a custom typeface on every field except tv_date.
 */
package com.quametec.bit.quametec.station_region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

/**
 * Fills a header_region row. tv_date takes the update time, and typeLabel and priceLabel take the
 * category and price labels.
 */
public class StationRegionsAdapter$VHHeader_ViewBinding implements Unbinder
{
    private StationRegionsAdapter.VHHeader target;

    public StationRegionsAdapter$VHHeader_ViewBinding(StationRegionsAdapter.VHHeader target, View source)
    {
        this.target = target;

        // These ids must exist in header_region, which onCreateViewHolder inflates for view type
        // 0.
        target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_header_region, "field 'tv_region'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_header_petrol_date, "field 'tv_date'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.tv_header_type, "field 'typeLabel'", TextView.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.tv_header_price, "field 'priceLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StationRegionsAdapter.VHHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_region = null;
        target.tv_date = null;
        target.typeLabel = null;
        target.priceLabel = null;
    }
}
