/*
 * Stores and reads sign-in details in the app's default SharedPreferences, looked up through the
 * activity passed in. Plain profile fields use the keys name, email and profileURL, while Google
 * fields use the same words with a gg prefix, so the two sets never overwrite each other. Every
 * save builds one editor, puts its values and calls apply, which updates the in-memory values at
 * once and writes to disk in the background. Every getter returns null when its key is absent.
 */
package com.quametec.bit.quametec;

import static android.preference.PreferenceManager.getDefaultSharedPreferences;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

public class AuthPreferences {
    /**
     * Only used as the Context for finding the default preferences file; every method looks that
     * file up again instead of keeping it.
     */
    private Activity activity;

    public AuthPreferences(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls clear on the whole default preferences file, so keys written there by any other code
     * are removed too, not just the ones this class writes; clearAll below does the same.
     */
    void clearPreferences() {
        SharedPreferences preferences = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    void saveFbAccessToken(String token) {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = defaultPref.edit();
        editor.putString("fb_access_token", token);
        editor.apply();
    }

    /**
     * Passing null for any argument removes that key, since SharedPreferences treats putString
     * with a null value as a removal; the matching getter then returns null.
     */
    void saveProfile(@Nullable String name,
                     @Nullable String email,
                     @Nullable String profileURL) {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = defaultPref.edit();
        editor.putString("name", name);
        editor.putString("email", email);
        editor.putString("profileURL", profileURL);
        editor.apply();
    }

    void saveGoogleProfile(@Nullable String id,
                     @Nullable String name,
                     @Nullable String email,
                     @Nullable String profileURL) {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = defaultPref.edit();
        editor.putString("ggid", id);
        editor.putString("ggname", name);
        editor.putString("ggemail", email);
        editor.putString("ggprofileURL", profileURL);
        editor.apply();
        Log.d("MyApp", "Shared Name : " + name + "\nEmail : " + email + "\nProfile Pic : " + profileURL);
    }

    public void clearAll() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = defaultPref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Writes only id, name and email; any ggprofileURL stored earlier by saveGoogleProfile stays
     * in place and is still returned by getGgProfileURL.
     */
    void saveGoogleAccount(@Nullable String ggid,
                           @Nullable String ggname,
                           @Nullable String ggemail) {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = defaultPref.edit();
        editor.putString("ggid", ggid);
        editor.putString("ggname", ggname);
        editor.putString("ggemail", ggemail);
        editor.apply();
    }

    public String getEmail() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("email", null);
    }

    public String getName() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("name", null);
    }

    public String getProfileURL() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("profileURL", null);
    }

    public String getGgEmail() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("ggemail", null);
    }

    public String getGgName() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("ggname", null);
    }
    public String getGgProfileURL() {
        SharedPreferences defaultPref = getDefaultSharedPreferences(activity);
        return defaultPref.getString("ggprofileURL", null);
    }
}
