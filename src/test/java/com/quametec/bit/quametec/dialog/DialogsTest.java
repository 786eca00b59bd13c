/*
 * Drives the app's custom dialogs inside a bare AppCompatActivity under Robolectric, using the
 * app, read, number and wait helpers inherited from SignedInTest. The delete tests first store a
 * 5000 wallet on the server and a wallet and budget locally. They click done and then wait for the
 * dialog to close before comparing local row counts and the server's initial balance. They cover
 * success, no network and a stale token. The remaining tests check the about dialog's version text
 * and link, the warning dialog finishing its host activity, and the common dialog closing on
 * confirm.
 */
package com.quametec.bit.quametec.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import butterknife.ButterKnife;
import me.myatminsoe.mdetect.MMTextView;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends SignedInTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** As a user does: once the dialog is on the screen (ButterKnife's clicks wait for that). */
    private void clickOnceShown(View view) {
        // Idling first finishes the work posted by show() so the click listener is live. Idling
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A wallet and a budget here and on the server. */
    private QuameTecDB someData() throws Exception {
        ApiClient.init(app).submitInitialWallet(5000).execute();
        QuameTecDB database = QuameTecDB.getInstance(app);
        Budget budget = new Budget();
        budget.setBudget_start_date(new Date());
        budget.setBudget_end_date(new Date());
        // The two inserts are joined with + only so that both run in one expression handed to
        // read.
        read(() -> database.getWalletDao().insert(new Wallet(1, 5000, 5000)) + database.getBudgetDao().insertBudget(budget));
        return database;
    }

    private int serverWallet() throws Exception {
        return ApiClient.init(app).getInitialWallet().execute().body().getData().getInitial_balance();
    }

    private CustomDeleteDialog showDelete() {
        CustomDeleteDialog dialog = new CustomDeleteDialog(activity);
        dialog.show();
        // The looper is idled so the dialog's views exist before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void deleteAllEmptiesTheServerAndThisPhone() throws Exception {
        someData();
        CustomDeleteDialog dialog = showDelete();
        clickOnceShown(dialog.findViewById(R.id.mmtv_done_btn));

        // Deletion finishes asynchronously, so the test polls until the dialog has closed and both
        // local tables hold zero rows. Only then does it check that the server balance is 0 and
        // compare the latest toast.
        awaitWhileTimePasses(() -> !dialog.isShowing() && number("select count(*) from Wallet") + number("select count(*) from Budget") == 0);
        assertEquals(0, serverWallet());
        assertEquals("\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b\u104b", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllOfflineOrWithAnExpiredTokenKeepsEverything() throws Exception {
        someData();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored for the token half of the test.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        CustomDeleteDialog offline = showDelete();
        clickOnceShown(offline.findViewById(R.id.mmtv_done_btn));
        // Offline, the done click only reveals the message and keeps the dialog open. Cancel then
        // closes it without deleting anything.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.mmtv_no_network_message).getVisibility());
        assertTrue(offline.isShowing());
        clickOnceShown(offline.findViewById(R.id.mmtv_cancel_btn));
        assertFalse(offline.isShowing());

        shadowOf(network).setActiveNetworkInfo(connected);
        SharedPreferences user = app.getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        String token = user.getString("token", "");
        // The saved token is replaced by a stale one and put back below, so the final server read
        // is made with valid credentials.
        user.edit().putString("token", "old").commit();
        CustomDeleteDialog expired = showDelete();
        clickOnceShown(expired.findViewById(R.id.mmtv_done_btn));
        // The wait ends once the dialog has closed and the stored token has been overwritten. The
        // local wallet row must still be there, and the server balance must still be 5000.
        awaitWhileTimePasses(() -> !expired.isShowing() && !user.getString("token", "").equals("old"));
        assertEquals(1, number("select count(*) from Wallet"));
        user.edit().putString("token", token).commit();
        assertEquals(5000, serverWallet());
    }

    @Test
    public void aboutShowsTheVersionAndItsLinkOpensThePage() {
        CustomAboutDialog dialog = new CustomAboutDialog(activity);
        dialog.show();
        assertEquals("Version : 1.5", ((TextView) dialog.findViewById(R.id.tv_Version)).getText().toString());
        clickOnceShown(dialog.findViewById(R.id.tv_facebook_link));
        // The link click starts an ACTION_VIEW intent for the page's address, which the next
        // started activity exposes.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/examplepage", page.getDataString());
    }

    @Test
    public void warningCloseEndsTheScreenBehindIt() {
        CustomWarningDialog dialog = new CustomWarningDialog(activity);
        dialog.show();
        clickOnceShown(dialog.findViewById(R.id.mmbtn_warning_close));
        assertFalse(dialog.isShowing());
        // Closing the warning also finishes the activity behind it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commonConfirmClosesIt() {
        CustomCommonDialog dialog = new CustomCommonDialog(activity);
        // The dialog gets a hand-built layout with only the three ids it binds, then is bound by
        // hand, so confirm has a view to attach its click to.
        LinearLayout content = new LinearLayout(activity);
        for (int id : new int[]{R.id.mmtv_message, R.id.mmtv_confirm, R.id.mmtv_cancel}) {
            MMTextView view = new MMTextView(activity);
            view.setId(id);
            content.addView(view);
        }
        dialog.setContentView(content);
        ButterKnife.bind(dialog);
        dialog.show();
        clickOnceShown(dialog.findViewById(R.id.mmtv_confirm));
        assertFalse(dialog.isShowing());
    }
}
