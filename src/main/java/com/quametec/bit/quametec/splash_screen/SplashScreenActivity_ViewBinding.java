/*
 * Sets SplashScreenActivity.imageView from the inflated splash layout during ButterKnife.bind, and
 * clears that field on unbind.
 */
package com.quametec.bit.quametec.splash_screen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class SplashScreenActivity_ViewBinding implements Unbinder
{
    private SplashScreenActivity target;

    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source)
    {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_splash_screen, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SplashScreenActivity target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
