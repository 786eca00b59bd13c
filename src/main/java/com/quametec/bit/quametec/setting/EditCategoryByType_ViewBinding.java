/*
 * Fills EditCategoryByType's tabLayout and viewPager fields from a view tree and clears them again
 * on unbind. The constructor looks each view up by id and class through ButterKnife's
 * required-view lookup, which fails when one is missing or of the wrong type.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quametec.bit.quametec.R;

public class EditCategoryByType_ViewBinding implements Unbinder {
    private EditCategoryByType target;

    public EditCategoryByType_ViewBinding(EditCategoryByType target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_wallet, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EditCategoryByType target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
