/*
 * Shows InitialWalletDialog on a bare AppCompatActivity and checks that confirming an amount
 * stores it in the local Wallet table and on the server, while an empty amount shows an error and
 * stores nothing. setUp idles the main looper so the dialog's view exists before confirm fills it
 * in and clicks.
 */
package com.quametec.bit.quametec.initial_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitialWalletDialogTest extends SignedInTest {
    private InitialWalletDialog dialog;

    @Before
    public void setUp() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new InitialWalletDialog();
        dialog.show(activity.getSupportFragmentManager(), "wallet");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm(String amount) {
        ((EditText) dialog.getView().findViewById(R.id.et_initial_wallet_dialog_amount)).setText(amount);
        dialog.getView().findViewById(R.id.btn_initial_wallet_dialog_confirm).performClick();
        // Idling runs the main-thread work the click posted, such as closing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartingAmountIsKeptHereAndOnTheServer() throws Exception {
        confirm("70000");

        // The server's wallet id is read first so the local row can be matched by its record_id.
        int server = ApiClient.init(app).getInitialWallet().execute().body().getData().getId();
        // Waits for the uploaded row (flag 1) whose two amount columns add up to twice the entered
        // amount: 70000 + 70000 = 140000.
        awaitWhileTimePasses(() -> number("select wallet_initial_amount + wallet_amount from Wallet where flag=1 and record_id=?", server) == 140000);
        assertEquals(70000, ApiClient.init(app).getInitialWallet().execute().body().getData().getInitial_balance());
        // isAdded is false once the dialog has removed itself after the save.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noAmountShowsTheErrorAndKeepsNothing() throws Exception {
        confirm("");

        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_initial_wallet_dialog_error).getVisibility());
        // With the error shown, not even an unsynced Wallet row exists.
        assertEquals(0, number("select count(*) from Wallet"));
    }
}
