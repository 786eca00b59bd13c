/*
 * Tests the login screen against the server set up by ServerBackedTest. Each test drives
 * LoginSignupActivity through a button and answers the resulting sign-in request with a chosen
 * result through Robolectric's shadow activity. It then waits for the asynchronous work and checks
 * which screen comes next and what was stored. A success leaves a token in the user prefs and a
 * flag in the myanmar prefs: 3 for a guest, 1 for Facebook, 2 for Google.
 */
package com.quametec.bit.quametec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerBackedTest {

    /** The sign-in screen the button asked for (the system's permission request passed over). */
    private static ShadowActivity.IntentForResult signIn(Activity login, String action) {
        // Takes started-for-result requests one by one until one has the wanted action; if none
        // does, the null request ends the test with an exception.
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(login).getNextStartedActivityForResult();
        } while (!action.equals(request.intent.getAction()));
        return request;
    }

    @Test
    public void skipLogsInAsAGuestAndOpensTheMainScreen() throws Exception {
        LoginSignupActivity login = Robolectric.setupActivity(LoginSignupActivity.class);
        login.findViewById(R.id.btn_skip).performClick();
        // The login reply arrives asynchronously, so the test waits until the activity finishes
        // before checking what it stored.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertNotNull(user.getString("token", null));
        assertEquals("new", user.getString("user_type", null));
        assertEquals(3, myanmar.getInt("flag", 0));
        // The progress dialog must be closed by the time the screen finishes.
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void facebookLoginSavesTheTokenAndProfileAndOpensTheMainScreen() throws Exception {
        LoginSignupActivity login = Robolectric.setupActivity(LoginSignupActivity.class);
        login.findViewById(R.id.fb_login_button).performClick();
        ShadowActivity.IntentForResult request = signIn(login, LoginManager.ACTION_LOGIN);
        // The Facebook request must ask for the email permission.
        assertTrue(request.intent.getStringArrayListExtra("permissions").contains("email"));
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("user_id", "4711"));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        SharedPreferences profile = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("fb-token", profile.getString("fb_access_token", null));
        // The stored profile picture link is built from the user id in the result.
        assertEquals("https://graph.facebook.com/4711/picture?type=large", profile.getString("profileURL", null));
        assertNotNull(user.getString("token", null));
        assertEquals(1, myanmar.getInt("flag", 0));
    }

    @Test
    public void aRefusedFacebookLoginOrAnInterruptedPermissionRequestLeavesTheLoginScreenOpen() throws Exception {
        links.edit().remove("login").commit();
        LoginSignupActivity login = Robolectric.setupActivity(LoginSignupActivity.class);
        // Waits until the screen has stored the login link again, then points that link at the
        // refused path so the login call fails.
        waitFor(() -> links.contains("login"));
        links.edit().putString("login", server.base() + "/refused").commit();
        // Empty arrays are what the system passes when a permission request is interrupted.
        login.onRequestPermissionsResult(login.PERMISSION_REQUEST_CODE, new String[0], new int[0]);
        login.findViewById(R.id.fb_login_button).performClick();
        shadowOf(login).receiveResult(signIn(login, LoginManager.ACTION_LOGIN).intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("user_id", "4711"));
        // Two toasts are expected, the screen stays open, and no token may be saved.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(login.isFinishing());
        assertNull(user.getString("token", null));
    }

    /**
     * Taps the Google button and answers the sign-in request with the given intent as the account
     * result.
     */
    private LoginSignupActivity googleLogin(Intent account) throws Exception {
        LoginSignupActivity login = Robolectric.setupActivity(LoginSignupActivity.class);
        login.findViewById(R.id.gg_login_button).performClick();
        shadowOf(login).receiveResult(signIn(login, GoogleSignInApi.ACTION_SIGN_IN).intent, Activity.RESULT_OK, account);
        return login;
    }

    @Test
    public void googleLoginSavesTheAccountAndKnowsAReturningUser() throws Exception {
        // An empty result carries no account, so the screen shows a toast and stays open.
        LoginSignupActivity failed = googleLogin(new Intent());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());

        Intent account = new Intent().putExtra("id", "g-1").putExtra("email", "aye@example.com");
        LoginSignupActivity login = googleLogin(new Intent(account).putExtra("displayName", "Aye Aye"));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("Aye Aye", PreferenceManager.getDefaultSharedPreferences(app).getString("ggname", null));
        assertEquals("new", user.getString("user_type", null));
        assertEquals(2, myanmar.getInt("flag", 0));

        // the same Google account under a new name is the same user
        login = googleLogin(new Intent(account).putExtra("displayName", "Daw Aye Aye"));
        waitFor(login::isFinishing);
        // The same id and email under a new display name come back as user_type "old".
        assertEquals("old", user.getString("user_type", null));
    }
}
