/*
 * Fills LotteryActivity's view fields from the activity's layout and clears them again.
 * ButterKnife.bind(this) in LotteryActivity.onCreate reaches the constructor, which looks up each
 * id in the given root view and casts it to the field's type. A missing id or a wrong type throws
 * at once, so onCreate fails before any label is set. No click listeners are attached here, since
 * the floating button and check button get theirs in onCreate. unbind nulls every field the
 * constructor set and can run only once.
 */
package com.quametec.bit.quametec.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quametec.bit.quametec.R;

public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private LotteryActivity target;

    /**
     * The view must be the root holding the activity's content, so this works only after
     * setContentView has run.
     */
    public LotteryActivity_ViewBinding(LotteryActivity target, View view) {
        this.target = target;
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_insert_lottery_list, "field 'recyclerView'", RecyclerView.class);
        target.fab = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.fab_for_insert_lottery, "field 'fab'", FloatingActionButton.class);
        // Each lookup's string names the field only for the error raised when the view is missing.
        target.Emptylinear = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.linearLayout9, "field 'Emptylinear'", LinearLayout.class);
        target.tv_empty_lottery_text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_empty_data_lottery_text, "field 'tv_empty_lottery_text'", TextView.class);
        target.tv_num1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num3, "field 'tv_num3'", TextView.class);
        target.tv_num4 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num4, "field 'tv_num4'", TextView.class);
        target.tv_num5 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num5, "field 'tv_num5'", TextView.class);
        target.tv_num6 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_num6, "field 'tv_num6'", TextView.class);
        target.tv_alpha1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_alpha1, "field 'tv_alpha1'", TextView.class);
        target.tv_alpha2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_alpha2, "field 'tv_alpha2'", TextView.class);
        target.tv_prize = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_prize, "field 'tv_prize'", TextView.class);
        target.tv_time = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_activity_lottery_time, "field 'tv_time'", TextView.class);
        target.tv_remaining_day = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_remaining_day, "field 'tv_remaining_day'", TextView.class);
        target.btn_checkLottery = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_activity_lottery_check, "field 'btn_checkLottery'", Button.class);
        // Bound like the rest, so it is non-null when onCreate sets its colours and listener.
        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.srl_activity_lottery, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_lottery_header = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_lottery_header, "field 'tv_lottery_header'", TextView.class);
    }

    /**
     * Drops the activity reference before clearing fields, so the binding holds neither views nor
     * activity afterwards.
     */
    @Override
    public void unbind() {
        LotteryActivity target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Any use of these fields after unbind throws a NullPointerException.
        target.recyclerView = null;
        target.fab = null;
        target.Emptylinear = null;
        target.tv_empty_lottery_text = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;
        target.tv_num4 = null;
        target.tv_num5 = null;
        target.tv_num6 = null;
        target.tv_alpha1 = null;
        target.tv_alpha2 = null;
        target.tv_prize = null;
        target.tv_time = null;
        target.tv_remaining_day = null;
        target.btn_checkLottery = null;
        target.swipeRefreshLayout = null;
        target.tv_lottery_header = null;
    }
}
