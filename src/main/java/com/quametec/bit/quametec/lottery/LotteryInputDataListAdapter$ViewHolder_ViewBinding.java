/*
 * Fills a LotteryInputDataListAdapter.ViewHolder's two letter views and six digit views from one
 * inflated row. ButterKnife.bind(this, itemView) in the holder's constructor finds this class by
 * the holder's binary name, which contains the $, so the class name must keep that form. Each
 * lookup is required, so a row layout missing any id throws while the holder is built. unbind
 * clears the same fields once.
 */
package com.quametec.bit.quametec.lottery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

public class LotteryInputDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LotteryInputDataListAdapter.ViewHolder target;

    /**
     * The view is the row root from onCreateViewHolder, so ids are searched inside that one row.
     */
    public LotteryInputDataListAdapter$ViewHolder_ViewBinding(LotteryInputDataListAdapter.ViewHolder target,
                                                              View view) {
        this.target = target;
        target.textViewAlphaOne = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_first_alphabet, "field 'textViewAlphaOne'",
                TextView.class);
        target.textViewAlphaTwo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_second_alphabet, "field 'textViewAlphaTwo'",
                TextView.class);
        // tv_num1 to tv_num6 take the six digits in the order onBindViewHolder fills them.
        target.tv_num1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num3, "field 'tv_num3'", TextView.class);
        target.tv_num4 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num4, "field 'tv_num4'", TextView.class);
        target.tv_num5 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num5, "field 'tv_num5'", TextView.class);
        target.tv_num6 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_num6, "field 'tv_num6'", TextView.class);
    }

    @Override
    public void unbind() {
        LotteryInputDataListAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textViewAlphaOne = null;
        target.textViewAlphaTwo = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;
        target.tv_num4 = null;
        target.tv_num5 = null;
        target.tv_num6 = null;
    }
}
