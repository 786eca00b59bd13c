/*
 * Checks small utilities on their own: the text form DateUtils stores dates in and its reading
 * back, DateUtils' daily share of an amount, the AesCipher round trip of a PIN, and FontLoader for
 * both font indexes. Robolectric supplies the app assets the font test needs.
 */
package com.quametec.bit.quametec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void storedDateMatchesTheMonthListsAndReadsBackFromMyanmarDigits() {
        Calendar day = new GregorianCalendar(2024, Calendar.MARCH, 5);
        // For 5 March 2024, the suffix checks fix a two-digit month at index 3 and the year at
        // index 6. The last check parses the Myanmar-digit form back to the same millis.
        String stored = DateUtils.formatDate(day.getTime());
        assertTrue(stored.endsWith("3/2024"));   // LIKE "%3/2024" (PageSpinnerItemSelectedListener)
        assertEquals("03/2024", stored.substring(3));
        assertEquals("2024", stored.substring(6));
        assertEquals(day.getTimeInMillis(), DateUtils.toMillis(DigitConverter.toMyanmarDigits(stored)));
    }

    @Test
    public void dailyAmountSharesTheRestOverTheDaysLeftAndEndsAtMinusOne() {
        Calendar today = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 2);
        // 3000 spread from today to two days ahead gives 1000, so both ends count and the span is
        // three days.
        assertEquals(1000, (int) DateUtils.getDailyAmount(3000, end.getTime(), today.getTime()));
        // Moving the end to one day before today leaves no days, and the method returns -1.
        end.add(Calendar.DATE, -3);
        assertEquals(-1, (int) DateUtils.getDailyAmount(3000, end.getTime(), today.getTime()));
    }

    @Test
    public void storedPinDecryptsToTheEnteredOne() throws Exception {
        String stored = AesCipher.encrypt("1234");
        assertNotEquals("1234", stored);
        assertEquals("1234", AesCipher.decrypt(stored));
    }

    @Test
    public void bothFontsLoad() {
        FontLoader.loadTypeface(RuntimeEnvironment.getApplication().getAssets(), 0);
        // typeface is a static field that each call overwrites, so it is checked after each index.
        assertNotNull(FontLoader.typeface);
        FontLoader.loadTypeface(RuntimeEnvironment.getApplication().getAssets(), 1);
        assertNotNull(FontLoader.typeface);
    }
}
