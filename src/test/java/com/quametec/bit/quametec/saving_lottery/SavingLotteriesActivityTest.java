/*
 * Checks the ticket entry screen for a signed-in user (SignedInTest supplies app and await).
 * save() sets the mode spinner, letters, phone and number fields, taps Save and returns the toast
 * that follows. The first test reads saved tickets back from the server through ApiClient. The
 * second checks the message for each bad input and for no network. The third checks that the push
 * token is fetched once a connectivity broadcast arrives after an offline start. Every test first
 * calls open(), which sets the shared activity field.
 */
package com.quametec.bit.quametec.saving_lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.UserLotteriesData;
import com.quametec.bit.quametec.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavingLotteriesActivityTest extends SignedInTest {
    private SavingLotteriesActivity activity;

    /**
     * The tickets are later found under 1000 and not under 500, so this extra decides which list
     * they are saved to.
     */
    private void open() {
        activity = Robolectric.buildActivity(SavingLotteriesActivity.class,
                new Intent().putExtra("kindValue", 1000)).setup().get();
    }

    /** Chooses the mode and letters, types the fields given (null leaves one alone) and taps Save. */
    private String save(int mode, int letter, int endLetter, String phone, String... numbers) throws Exception {
        ((Spinner) activity.findViewById(R.id.sp_insert_lottery)).setSelection(mode);
        ((Spinner) activity.findViewById(mode == 2 ? R.id.insert_start_alphabet : R.id.insert_alphabet)).setSelection(letter);
        ((Spinner) activity.findViewById(R.id.insert_end_alphabet)).setSelection(endLetter);
        ((EditText) activity.findViewById(R.id.insert_phone)).setText(phone);
        // Mode 1 takes a start and an end number, and the other modes take one number, so numbers
        // must hold at least that many entries.
        int[] ids = mode == 1 ? new int[]{R.id.insert_start_number, R.id.insert_end_number} : new int[]{R.id.insert_number};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(numbers[i]);
        // Clearing old toasts makes the wait below end only on the toast from this tap.
        ShadowToast.reset();
        activity.findViewById(R.id.Save_Lottery).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTicketANumberRangeAndALetterRangeAreKeptForTheUser() throws Exception {
        open();
        // Mode 0 saves one ticket, mode 1 saves 100000 to 100002 inclusive (3 tickets), and mode 2
        // with letters 33 to 34 saves 2, which makes 6 in all.
        assertEquals("1 ticket(s) saved", save(0, 0, 0, "9123456", "482913"));
        assertEquals("3 ticket(s) saved", save(1, 1, 0, "9123456", "100000", "100002"));
        assertEquals("2 ticket(s) saved", save(2, 33, 34, "9123456", "350071"));

        List<UserLotteriesData> saved = ApiClient.init(app).getLatestLottery(1000).execute().body().getUserLotteries();
        assertEquals(6, saved.size());
        // The sixth row is the last ticket of the letter range, paired with the number typed in
        // mode 2.
        assertEquals("\u1000\u1001 350071", saved.get(5).getAlphabet() + " " + saved.get(5).getNumber());
        assertEquals(0, ApiClient.init(app).getLatestLottery(500).execute().body().getUserLotteries().size());
        // Opening the screen while online stores a push token in the fcm_token preferences.
        assertNotNull(app.getSharedPreferences("fcm_token", Context.MODE_PRIVATE).getString("fcm_token", null));
    }

    @Test
    public void emptyShortAndRefusedTicketsAndNoNetworkShowTheirMessages() throws Exception {
        open();
        // An empty end number gives the first message, and a five-digit number gives the second.
        assertEquals("ပြည့်စုံစွာ ဖြည့်စွက်ပါ", save(1, 0, 0, "9123456", "100000", ""));
        assertEquals("ဂဏန်းအရေအတွက် ၆ လုံးရှိရန်လိုပါသည်", save(2, 0, 0, "9123456", "99999"));
        // An end number below the start number is refused with this message.
        assertEquals("Check the letters and numbers of the ticket", save(1, 0, 0, "9123456", "100009", "100001"));
        EditText number = activity.findViewById(R.id.insert_number);
        // The field keeps only six characters, so a seventh digit is dropped.
        number.setText("1234567");
        assertEquals("123456", number.getText().toString());

        // With no active network, saving stops with the connectivity message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("အင်တာနက် ချိတ်ဆက်ရန် လိုအပ်ပါသည်. . .", save(0, 0, 0, "9123456", "482913"));
    }

    @Test
    public void startedOfflineItFetchesThePushTokenOnceTheNetworkIsBack() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored later in this test.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        open();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getSharedPreferences("fcm_token", Context.MODE_PRIVATE).getString("fcm_token", null));

        shadowOf(network).setActiveNetworkInfo(online);
        // The broadcast reaches the receiver registered while offline. It fetches the token and
        // then unregisters itself, as the last assertion shows.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSharedPreferences("fcm_token", Context.MODE_PRIVATE).getString("fcm_token", null));
        assertFalse(activity.receiverRegistered);
    }
}
