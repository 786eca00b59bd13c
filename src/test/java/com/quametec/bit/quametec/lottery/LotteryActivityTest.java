/*
 * Opens LotteryActivity for a lottery named in the "kind" extra and checks what it shows: the
 * latest draw in the header views, and the user's tickets, stored through ApiClient beforehand, in
 * a list that a pull refreshes. open waits until the SwipeRefreshLayout stops spinning, which
 * marks the end of the first load. The second test shows that the load also ends and a new token
 * is stored when the saved token is refused.
 */
package com.quametec.bit.quametec.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest extends SignedInTest {

    private LotteryActivity open(String kind) throws Exception {
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(app, LotteryActivity.class).putExtra("kind", kind)).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_activity_lottery);
        // Views read before refreshing stops could still show the empty state.
        await(() -> !refresh.isRefreshing());
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void latestDrawAndSavedTicketsShowAndAPullBringsNewOnes() throws Exception {
        // One ticket with the number 123456 is stored for the 500 lottery before the screen opens,
        // so the first load already lists it.
        ApiClient.init(app).storeLotterySimple("09123", "\u1000\u1001", 123456, null, 500).execute();
        LotteryActivity activity = open("500_lotteries");
        View screen = activity.getWindow().getDecorView();
        // server-data.json: the latest 500 draw is 119, its top prize \u1015 730118
        assertEquals("-", text(screen, R.id.tv_activity_lottery_alpha1));
        // The prize in the comment has a single leading character, so it lands in alpha2 and
        // alpha1 shows "-".
        assertEquals("\u1015", text(screen, R.id.tv_activity_lottery_alpha2));
        assertEquals("\u1047", text(screen, R.id.tv_activity_lottery_num1));
        assertEquals("\u1048", text(screen, R.id.tv_activity_lottery_num6));
        assertEquals("(\u1041\u1041\u1049)", text(screen, R.id.tv_activity_lottery_time).split(" ")[0]);
        // linearLayout9 stays hidden after the load in this case.
        assertEquals(View.GONE, screen.findViewById(R.id.linearLayout9).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rl_insert_lottery_list);
        // Layout is done by hand so the RecyclerView creates row views that can be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("\u1000", text(row, R.id.tv_first_alphabet));
        assertEquals("\u1001", text(row, R.id.tv_second_alphabet));
        assertEquals("\u1041", text(row, R.id.tv_user_num1));
        assertEquals("\u1046", text(row, R.id.tv_user_num6));

        // A range ticket from 100000 to 100001 is added after the load. The count of 3 expected
        // after the refresh means 1 + 2, so each number in the range gets its own row.
        ApiClient.init(app).storeLotteryDiffNumber("09123", "\u1000", 100000, 100001, null, 500).execute();
        // onRefresh is called directly in place of a swipe.
        activity.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheSpinnerStops() throws Exception {
        app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit().putString("token", "not-issued").commit();
        LotteryActivity activity = open("1000_lotteries");
        // The "1000_lotteries" extra sets the static lotteryKind to 1000.
        assertEquals(1000, LotteryActivity.lotteryKind);
        // The spinner stops even though the first load was refused with an expired token.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.srl_activity_lottery)).isRefreshing());
        // The refused call leads to a renewed token being stored.
        await(() -> !app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString("token", "").equals("not-issued"));
        assertNotEquals("not-issued", app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString("token", ""));
    }
}
