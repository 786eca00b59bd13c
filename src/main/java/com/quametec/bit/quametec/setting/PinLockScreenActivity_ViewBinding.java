package com.quametec.bit.quametec.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.quametec.bit.quametec.R;

/**
 * Fills all six view fields at bind time. Every id must be present in lock_screen_view, which
 * onCreate inflates before binding.
 */
public class PinLockScreenActivity_ViewBinding implements Unbinder {
    private PinLockScreenActivity target;

    public PinLockScreenActivity_ViewBinding(PinLockScreenActivity target, View source) {
        this.target = target;

        target.pinLockView = Utils.b(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
        target.indicatorDots = Utils.b(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
        target.pin_make = Utils.b(source, R.id.tv_pin_make, "field 'pin_make'", TextView.class);
        target.pin_success = Utils.b(source, R.id.tv_pin_success, "field 'pin_success'", TextView.class);
        target.LockView = Utils.b(source, R.id.iv_lock_view, "field 'LockView'", ImageView.class);
        target.tv_pin_detail = Utils.b(source, R.id.tv_pin_detail, "field 'tv_pin_detail'", TextView.class);
    }
}
