/*
 * Checks that MainApplication.onCreate sets the default Locale and the resource configuration from
 * the "language" entry in "language_setting", falling back to English.
 */
package com.quametec.bit.quametec;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void savedLanguageBecomesTheLocaleAndEnglishWhenNoneIsSaved() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("language_setting", Context.MODE_PRIVATE);

        // A French default shows that onCreate replaces it with "en" when nothing is saved.
        Locale.setDefault(Locale.FRENCH);
        app.onCreate();
        assertEquals("en", Locale.getDefault().getLanguage());

        // Saving "my" must change both Locale.getDefault and the app's resource configuration on
        // the next onCreate.
        prefs.edit().putString("language", "my").commit();
        app.onCreate();
        assertEquals("my", Locale.getDefault().getLanguage());
        assertEquals("my", app.getResources().getConfiguration().locale.getLanguage());
    }
}
