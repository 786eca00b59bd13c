/*
 * Fills four fields of the petrol stations activity, the list, swipe layout, offline layout and
 * offline label, with views looked up by id. unbind nulls them again, and a second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.quametec.bit.quametec.petrol_stations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class PetrolStationsActivity_ViewBinding implements Unbinder {
  private PetrolStationsActivity target;

  public PetrolStationsActivity_ViewBinding(PetrolStationsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at bind time when a view with this id is missing from the
    // layout or has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_petrol_stations, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.ly_station_list, "field 'offlineLayout'", LinearLayout.class);
    target.offlineText = Utils.findRequiredViewAsType(source, R.id.tv_station_list, "field 'offlineText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetrolStationsActivity target = this.target;
    // The first unbind nulls target, so this check stops any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.offlineLayout = null;
    target.offlineText = null;
  }
}
