/*
 * Runs from the VHItem constructor and fills its name and price TextViews from one
 * content_petrol_price row. Unbind clears them and throws if it is called a second time.
 */
package com.quametec.bit.quametec.station_region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class StationRegionsAdapter$VHItem_ViewBinding implements Unbinder
{
    private StationRegionsAdapter.VHItem target;

    public StationRegionsAdapter$VHItem_ViewBinding(StationRegionsAdapter.VHItem target, View source)
    {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_content_petrol_name, "field 'txtName'", TextView.class);
        // Receives the price as plain String.valueOf text, with no formatting.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_content_petrol_price, "field 'tv_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StationRegionsAdapter.VHItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.tv_price = null;
    }
}
