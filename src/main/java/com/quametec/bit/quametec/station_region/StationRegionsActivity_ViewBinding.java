/*
 * Fills the four view fields of StationRegionsActivity from activity_station_regions during
 * ButterKnife.bind, and nulls them on unbind. findRequiredViewAsType throws if an id is absent
 * from the layout or its view has another type, so the fields are non-null by the time onCreate
 * uses recyclerView and swipeRefreshLayout.
 */
package com.quametec.bit.quametec.station_region;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class StationRegionsActivity_ViewBinding implements Unbinder
{
    private StationRegionsActivity target;

    public StationRegionsActivity_ViewBinding(StationRegionsActivity target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_station_regions_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_station_regions, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Passed to StationRegionsAdapter, which toggles this layout's visibility in getItemCount.
        target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.ly_station_regions_list, "field 'placeholderLayout'", LinearLayout.class);
        target.placeholderText = Utils.findRequiredViewAsType(source, R.id.tv_station_regions_list, "field 'placeholderText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StationRegionsActivity target = this.target;
        // Unbinding twice throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.placeholderLayout = null;
        target.placeholderText = null;
    }
}
