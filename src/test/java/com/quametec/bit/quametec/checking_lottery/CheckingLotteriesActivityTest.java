/*
 * Tests the lottery check screen, opened with kindValue 500. check() sets the mode spinner, the
 * letter spinners, the draw field and one or two number fields. It then clears earlier dialogs and
 * toasts, taps Check and waits for either one. It returns the dialog's message, or null when only
 * a toast appeared. Mode 0 takes one letter and one number, mode 1 one letter and a start and end
 * number, and mode 2 a start and end letter with one number.
 */
package com.quametec.bit.quametec.checking_lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckingLotteriesActivityTest extends SignedInTest {
    /**
     * Rebuilt by open(); check() reads its views.
     */
    private CheckingLotteriesActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(CheckingLotteriesActivity.class,
                new Intent().putExtra("kindValue", 500)).setup().get();
    }

    /** Chooses the mode and letters, types the draw and numbers and taps Check; returns the dialog's text. */
    private String check(int mode, int letter, int endLetter, String time, String... numbers) throws Exception {
        ((Spinner) activity.findViewById(R.id.sp_check_lottery)).setSelection(mode);
        ((Spinner) activity.findViewById(mode == 2 ? R.id.insert_start_alphabet_check : R.id.insert_alphabet_check)).setSelection(letter);
        ((Spinner) activity.findViewById(R.id.insert_end_alphabet_check)).setSelection(endLetter);
        ((EditText) activity.findViewById(R.id.insert_time_check)).setText(time);
        // Mode 1 checks a range, so it fills two number fields. The other modes fill one, and any
        // extra numbers passed in are ignored.
        int[] ids = mode == 1 ? new int[]{R.id.insert_start_number_check, R.id.insert_end_number_check} : new int[]{R.id.insert_number_check};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(numbers[i]);
        // Resetting both shadows first means the wait below sees only what this tap produced.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        activity.findViewById(R.id.Check_Lottery).performClick();
        // The answer may come from a network call, so the test waits for whichever appears first,
        // a dialog or a toast.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.getTextOfLatestToast() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null means the tap ended in a toast.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void eachFormIsCheckedAgainstTheDrawAndTheDialogShowsTheAnswer() throws Exception {
        open();
        // server-data.json, 500 lottery: draw 118 \u1000 482913 first prize, \u1010 105667 second; draw 119 \u1000\u1005 264590 second
        assertEquals("\u1000 482913: First prize (100000000)\n", check(0, 0, 0, "118", "482913"));
        // Mode 1 with letter 15 and the range 105600 to 105700 contains 105667, which wins the
        // second prize.
        assertEquals("\u1010 105667: Second prize (10000000)\n", check(1, 15, 0, "118", "105600", "105700"));
        // Mode 2 with letters 33 to 40 in draw 119 covers the series that holds 264590.
        assertEquals("\u1000\u1005 264590: Second prize (10000000)\n", check(2, 33, 40, "119", "264590"));
        // The same number in draw 119 wins nothing, and the dialog says so.
        assertEquals("No prize in draw 119\n", check(0, 0, 0, "119", "482913"));
        // The dialog uses a custom title view, and its Prizes text is read from the latest dialog.
        assertEquals("Prizes", ((android.widget.TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog())
                .getCustomTitleView().findViewById(R.id.tv_prizes)).getText().toString());
    }

    @Test
    public void emptyShortUnknownDrawAndNoNetworkShowTheirMessages() throws Exception {
        open();
        // An empty draw field gives a toast and no dialog.
        assertNull(check(0, 0, 0, "", "482913"));
        assertEquals("\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b", ShadowToast.getTextOfLatestToast());
        // A start number of six digits with an end number of five is refused with a toast.
        assertNull(check(1, 0, 0, "118", "482913", "99999"));
        assertEquals("\u1002\u100f\u1014\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1046 \u101c\u102f\u1036\u1038\u101b\u103e\u102d\u101b\u1014\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u103a", ShadowToast.getTextOfLatestToast());
        // An unknown draw comes back as a dialog message, not a toast.
        assertEquals("Draw 7 not found", check(0, 0, 0, "7", "482913"));
        EditText time = activity.findViewById(R.id.insert_time_check);
        // The draw field keeps at most nine characters, so eleven typed are cut to nine.
        time.setText("12345678901");
        assertEquals("123456789", time.getText().toString());

        // With no active network the check ends in a toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(check(2, 0, 0, "118", "482913"));
        assertEquals("\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", ShadowToast.getTextOfLatestToast());
    }
}
