/*
 * Fetches HTML for an in-app dialog on MainActivity. On a 200 reply it builds a dialog from
 * webview_custom_dialog and sets up its WebView with the activity's LoadInViewClient, JavaScript
 * and automatic image loading. It then loads the returned HTML, wires the close button and shows
 * the dialog three seconds later. An error reply is parsed as JSON, and result 0 with "Token
 * Expired" calls TokenRefresher.refreshToken. Transport failures are only logged.
 */
package com.quametec.bit.quametec;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.quametec.bit.quametec.api_object.ApiWebView;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog and web view are kept in activity fields, so a later reply replaces what an earlier
 * one created.
 */
class WebViewCallback implements Callback<ApiWebView> {

    final MainActivity activity;

    WebViewCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiWebView> call, Response<ApiWebView> response) {
        if(response.isSuccessful()){
            ApiWebView apiWebView = response.body();
            if (apiWebView != null) {
                // A non-200 code in a non-null body does nothing and logs nothing.
                if (apiWebView.getCode() == 200) {
                    activity.connectionDialog = new Dialog(activity);
                    activity.connectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Cancelable, so the back key dismisses the dialog as well as the close
                    // button.
                    activity.connectionDialog.setCancelable(true);
                    activity.connectionDialog.setContentView(R.layout.webview_custom_dialog);
                    Objects.requireNonNull(activity.connectionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.webView = activity.connectionDialog.findViewById(R.id.web_view);
                    activity.webView.setWebViewClient(activity.new LoadInViewClient());
                    activity.webView.getSettings().setLoadsImagesAutomatically(true);
                    activity.webView.getSettings().setJavaScriptEnabled(true);
                    activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    // getData() holds HTML markup, not a URL, so it goes through loadData rather
                    // than loadUrl.
                    String webViewText = apiWebView.getData();
                    activity.webView.loadData(webViewText, "text/html", "UTF-8");
                    ImageButton closeButton = activity.connectionDialog.findViewById(R.id.btn_web_view_close);
                    // The listener reads activity.connectionDialog at click time and dismisses
                    // whatever dialog that field holds then.
                    closeButton.setOnClickListener(v -> activity.connectionDialog.dismiss());
                    // Handler() binds to the calling thread's Looper. The show runs 3000 ms later
                    // and reads the field then, so a newer dialog assigned meanwhile is the one
                    // shown; a screen finished by then shows none.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (!activity.isFinishing()) activity.connectionDialog.show();
                    }, 3000);
                }
            }else{
                Log.e(activity.tag,"There is no Data");
            }
        }else{
            try {
                // A body that is not JSON, or that lacks "message" or "result", goes to the catch,
                // so no refresh is attempted.
                JSONObject error = new JSONObject(response.errorBody().string());
                Log.d(activity.tag,
                        "Fail in Getting WebView " +
                                error.getString("message")+" "+
                                error.getInt("result")+" ");
                int statusCode = error.getInt("result");  // get status code
                String statusMessage = error.getString("message");
                // The refresh fires only for result 0 with the exact message "Token Expired";
                // other errors are just logged.
                if (statusCode == 0 && statusMessage.equals("Token Expired")) {
                    TokenRefresher.refreshToken(activity);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiWebView> call, Throwable t) {
        // A transport failure shows nothing to the user; only t.getMessage() is logged.
        Log.e(activity.tag,"WebView Calling Failure "+t.getMessage());
    }
}
