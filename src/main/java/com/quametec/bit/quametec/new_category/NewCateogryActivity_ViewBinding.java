/*
 * Fills seven fields of the new-category activity with views looked up by id in the given source
 * view, and clears them again in unbind. Utils.findRequiredViewAsType fails at bind time when a
 * view is absent or has a different type. The first unbind nulls the target, so a second call
 * throws IllegalStateException.
 */
package com.quametec.bit.quametec.new_category;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.quametec.bit.quametec.R;

public class NewCateogryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null marks the bindings as
   * cleared.
   */
  private NewCateogryActivity target;

  /**
   * Each lookup casts to the field's type. Only views in the content layout are bound here, not
   * the action bar ones.
   */
  public NewCateogryActivity_ViewBinding(NewCateogryActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_new_category, "field 'gridView'", GridView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_new_category, "field 'imageView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_new_category_name, "field 'editText'", EditText.class);
    target.iconTitleView = Utils.findRequiredViewAsType(source, R.id.tv_new_category_icontitle, "field 'iconTitleView'", TextView.class);
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.SBGEXP = Utils.findRequiredViewAsType(source, R.id.sbg_expense_amount, "field 'SBGEXP'", Button.class);
    target.SBGINC = Utils.findRequiredViewAsType(source, R.id.sbg_income_amount, "field 'SBGINC'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCateogryActivity target = this.target;
    // A second unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
