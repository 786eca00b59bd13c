/*
 * Drives WebViewActivity, CurrencyNewsActivity with its FullScreenImageDialog, and
 * WebViewLinksViewModel against the server that SignedInTest sets up. open() starts the web screen
 * with the link and name extras; the news link makes it list news, and other links load in its
 * WebView. openNews() starts the detail screen directly with the extras a news row sends. Network
 * results are polled with await() until a condition holds.
 */
package com.quametec.bit.quametec.webview_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.SignedInTest;
import com.quametec.bit.quametec.api_object.Datum;
import com.quametec.bit.quametec.currency_news.CurrencyNewsActivity;
import com.quametec.bit.quametec.currency_news.FullScreenImageDialog;
import com.quametec.bit.quametec.datastore.WebViewLinksViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The news list and detail, the web page viewer and the home link grid, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends SignedInTest {
    /** Opened from the home grid as GeneralFragment opens it. */
    private WebViewActivity open(String link, String name) {
        // The link decides whether the screen shows a news list or a web page, and the name
        // becomes the title.
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("link", link).putExtra("name", name)).setup().get();
    }

    @Test
    public void newsLinkListsTheServersNewsAndATapOpensTheDetail() throws Exception {
        WebViewActivity activity = open(server.base() + "/news", "Currency news");
        // The list fills from a network call, so the test waits for the adapter and at least one
        // laid-out row; once data is shown, the refresh spinner must be off.
        await(() -> activity.newsAdapter != null && activity.newsRecyclerView.getChildCount() > 0);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertEquals(2, activity.newsAdapter.getItemCount());
        View row = activity.newsRecyclerView.getChildAt(0);
        assertEquals("Dollar rate steady", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());

        // Tapping the first row starts CurrencyNewsActivity with that item's id and photo URL.
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrencyNewsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(server.base() + "/img/607D8B.png", detail.getStringExtra("photo"));
    }

    @Test
    public void expiredTokenStopsTheSpinnerAndRefreshesTheToken() throws Exception {
        // A token the server never issued makes the news request fail. The screen must still stop
        // its spinner, and a new token must replace the stored one.
        user.edit().putString("token", "not-issued").commit();
        WebViewActivity activity = open(server.base() + "/news", "Currency news");
        await(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        // The token refresh finishes independently of the spinner, so it is awaited separately.
        await(() -> !user.getString("token", "").equals("not-issued"));
        assertNotEquals("not-issued", user.getString("token", ""));
    }

    @Test
    public void otherGridLinkOpensItsPage() {
        WebViewActivity activity = open(server.base() + "/page", "About QuameTec");
        // For a link that is not the news link, the WebView shows, the news list is hidden, the
        // URL loads as given and the title comes from the name extra.
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.newsRecyclerView.getVisibility());
        assertEquals(server.base() + "/page", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("About QuameTec", activity.getSupportActionBar().getTitle());
    }

    private CurrencyNewsActivity openNews() {
        return Robolectric.buildActivity(CurrencyNewsActivity.class, new Intent(app, CurrencyNewsActivity.class)
                .putExtra("id", 2).putExtra("title", "Dollar rate steady").putExtra("date", "2026-12-17")
                .putExtra("photo", server.base() + "/img/607D8B.png").putExtra("body", "Rates held.")).setup().get();
    }

    @Test
    public void newsDetailShowsTheNewsAndCopiesAndSharesItsLink() {
        CurrencyNewsActivity activity = openNews();
        assertEquals("Dollar rate steady", activity.getSupportActionBar().getTitle());
        assertEquals("Rates held.", ((TextView) activity.findViewById(R.id.tv_news_detail_body)).getText().toString());

        // Copying puts the news item's public link on the clipboard; sharing sends the same link
        // with a tag prefix through ACTION_SEND.
        activity.findViewById(R.id.ly_news_detail_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://rateboard.example/news/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.ly_news_detail_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("#RateBoard https://rateboard.example/news/2", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsPhotoOpensFullScreenAndIsSaved() throws Exception {
        CurrencyNewsActivity activity = openNews();
        activity.findViewById(R.id.iv_news_detail_image).performClick();
        // Idling lets the dialog fragment commit and show before its dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FullScreenImageDialog.TAG);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.iv_download).performClick();
        // The download goes to the app's external Pictures folder, under the photo URL's file
        // name.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "607D8B.png");
        await(saved::exists);
        // Waiting for a nonzero length as well as for the file's existence keeps the test from
        // reading a file that is still empty.
        await(() -> saved.length() > 0);
        // In the PNG signature, bytes 1 to 3 are the ASCII letters "PNG", so this checks that an
        // image was written and not an error page.
        assertEquals("PNG", new String(Files.readAllBytes(saved.toPath()), 1, 3, "US-ASCII"));

        dialog.getDialog().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button dismisses the dialog and removes its fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FullScreenImageDialog.TAG) == null);
    }

    @Test
    public void linkGridStoreKeepsTheServersLinksForTheHomeScreen() throws Exception {
        // refresh() fetches the home grid links and stores them as JSON under "myJson" in the
        // "key" preferences; the test waits for the key and parses it back as a Datum array.
        new WebViewLinksViewModel(app).refresh();
        SharedPreferences store = app.getSharedPreferences("key", Context.MODE_PRIVATE);
        await(() -> store.contains("myJson"));
        Datum[] grid = new Gson().fromJson(store.getString("myJson", null), Datum[].class);
        assertEquals(7, grid.length);
        assertEquals("500_lotteries", grid[0].getValue());
        // The fourth grid entry links to the news address that open() uses in the news test.
        assertEquals(server.base() + "/news", grid[3].getLink());
    }
}
