/*
 * Wires PinLockScreenActivity's six view fields to views found by id in the given tree, and clears
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id
 * is missing or the view is not of the expected class, and the quoted description names the field
 * in that error. unbind first drops its activity reference, so a second call throws
 * IllegalStateException, and then nulls every field.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.quametec.bit.quametec.R;

public class PinLockScreenActivity_ViewBinding implements Unbinder {
    private PinLockScreenActivity target;

    public PinLockScreenActivity_ViewBinding(PinLockScreenActivity target, View source) {
        this.target = target;

        target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
        target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
        target.pin_make = Utils.findRequiredViewAsType(source, R.id.tv_pin_make, "field 'pin_make'", TextView.class);
        target.pin_success = Utils.findRequiredViewAsType(source, R.id.tv_pin_success, "field 'pin_success'", TextView.class);
        // This ImageView is the target for the activity's Glide profile image loads.
        target.LockView = Utils.findRequiredViewAsType(source, R.id.iv_lock_view, "field 'LockView'", ImageView.class);
        target.tv_pin_detail = Utils.findRequiredViewAsType(source, R.id.tv_pin_detail, "field 'tv_pin_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        PinLockScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity must not use these fields, because they are now null.
        target.pinLockView = null;
        target.indicatorDots = null;
        target.pin_make = null;
        target.pin_success = null;
        target.LockView = null;
        target.tv_pin_detail = null;
    }
}
