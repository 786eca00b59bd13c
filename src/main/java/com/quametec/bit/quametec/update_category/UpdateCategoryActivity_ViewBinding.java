/*
 * Connects UpdateCategoryActivity's seven layout views to its fields and clears them again on
 * unbind. The constructor finds each id under the given root view with
 * Utils.findRequiredViewAsType, which throws if a view is absent or has another type. The
 * action-bar views are not part of this binding. unbind nulls the same fields and may be called
 * only once.
 */
package com.quametec.bit.quametec.update_category;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.quametec.bit.quametec.R;

public class UpdateCategoryActivity_ViewBinding implements Unbinder {
    private UpdateCategoryActivity target;

    public UpdateCategoryActivity_ViewBinding(UpdateCategoryActivity target, View view) {
        this.target = target;
        // The quoted field name is used in the exception message when the lookup fails.
        target.gridView = Utils.findRequiredViewAsType(view, R.id.gv_new_category, "field 'gridView'", GridView.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.iv_new_category, "field 'imageView'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(view, R.id.et_new_category_name, "field 'editText'", EditText.class);
        target.iconTitleView = Utils.findRequiredViewAsType(view, R.id.tv_new_category_icontitle, "field 'iconTitleView'", TextView.class);
        target.segmentedButtonGroup = Utils.findRequiredViewAsType(view, R.id.segmentButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        target.SBGEXP = Utils.findRequiredViewAsType(view, R.id.sbg_expense_amount, "field 'SBGEXP'", Button.class);
        target.SBGINC = Utils.findRequiredViewAsType(view, R.id.sbg_income_amount, "field 'SBGINC'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateCategoryActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields means the binder no longer holds the
        // activity.
        this.target = null;

        target.gridView = null;
        target.imageView = null;
        target.editText = null;
        target.iconTitleView = null;
        target.segmentedButtonGroup = null;
        target.SBGEXP = null;
        target.SBGINC = null;
    }
}
