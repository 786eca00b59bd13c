/*
 * Hosts GeneralFragment in an empty activity after seeding the preferences it reads: a JSON link
 * grid, a flag and a profile name and email. One test clicks each card and checks which activity
 * starts, the lottery card's kind extra, and the about dialog that the contact card opens. The
 * other checks that the profile name shows and that grid items launch the lottery screen with
 * their value, or WebViewActivity with their link.
 */
package com.quametec.bit.quametec.fragment;

import static com.quametec.bit.quametec.HomeData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.budget_history.BudgetHistoryActivity;
import com.quametec.bit.quametec.currency_exchange.CurrencyExchangeActivity;
import com.quametec.bit.quametec.dialog.CustomAboutDialog;
import com.quametec.bit.quametec.lottery.LotteryActivity;
import com.quametec.bit.quametec.petrol_stations.PetrolStationsActivity;
import com.quametec.bit.quametec.setting.SettingPageActivity;
import com.quametec.bit.quametec.webview_activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralTabTest {
    private AppCompatActivity activity;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the home link grid as MainActivity stores it, and a Facebook user
        activity.getSharedPreferences("key", Context.MODE_PRIVATE).edit().putString("myJson",
                "[{\"name\":\"500 lottery\",\"value\":\"500_lotteries\"},{\"name\":\"News\",\"link\":\"http://news\",\"value\":\"web\"}]").apply();
        activity.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE).edit().putInt("flag", 1).apply();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("name", "Aung").putString("email", "a@b.c").apply();
        // The preferences are written before the fragment is added, so it reads them when it is
        // created. commitNow attaches it synchronously.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GeneralFragment()).commitNow();
        idle();
    }

    private Intent open(int card, Class<?> screen) {
        // Each call takes one intent off the started-activity queue, so the cards must be clicked
        // and checked in turn.
        activity.findViewById(card).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void eachCardOpensItsScreen() {
        open(R.id.cv_fragment_general_currency, CurrencyExchangeActivity.class);
        open(R.id.cv_fragment_general_petrol, PetrolStationsActivity.class);
        // The lottery card passes "1000_lotteries" as its kind.
        assertEquals("1000_lotteries", open(R.id.cv_fragment_general_lottery, LotteryActivity.class).getStringExtra("kind"));
        open(R.id.cv_fragment_general_setting, SettingPageActivity.class);
        open(R.id.cv_fragment_general_budget_history, BudgetHistoryActivity.class);
        // The contact card opens a dialog rather than an activity.
        activity.findViewById(R.id.cv_fragment_general_contact).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAboutDialog);
    }

    @Test
    public void theProfileAndTheLinkGridShow() {
        assertEquals("Aung", ((TextView) activity.findViewById(R.id.tv_fragment_general_name)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_webview_data);
        // The first entry has a value and no link, so it opens the lottery screen with that value
        // as its kind. The second has the value "web" and a link, so it opens the web view with
        // the link.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("500_lotteries", shadowOf(activity).getNextStartedActivity().getStringExtra("kind"));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://news", web.getStringExtra("link"));
    }
}
