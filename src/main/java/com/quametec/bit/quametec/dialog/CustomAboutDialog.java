/*
 * Shows an about dialog sized to six sevenths of the screen width and displays a fixed version
 * string. Clicking the link text view opens a page in the installed app, or in a browser when that
 * app is absent. CustomAboutDialog_ViewBinding fills both text view fields and routes the link
 * click to clickOnLinks, so onCreate must call ButterKnife.bind before tv_Version is used.
 */
package com.quametec.bit.quametec.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;

import java.util.Objects;

public class CustomAboutDialog extends Dialog {
    TextView tv_Version;

    TextView tv_facebook_link;

    public CustomAboutDialog(Context context) {
        super(context);
    }

    /**
     * Uses the deep-link URI only when the package manager finds the app's package. Otherwise
     * getPackageInfo throws NameNotFoundException, and any exception falls back to the web URL.
     */
    private static Intent buildFacebookIntent(Context context) {
        try {
            // No exception means Facebook app is available on the device.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);

            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    void clickOnLinks(View view) {
        // Only the link view's id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.tv_facebook_link:
                Intent intent = buildFacebookIntent(getContext());
                getContext().startActivity(intent);
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        setContentView(R.layout.about_info);
        ButterKnife.bind(this);
        setCancelable(false);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: on a 1080-pixel-wide screen the width is 1080 * 6 / 7 = 925 after integer
        // division, and the height is a fixed 1100 pixels.
        getWindow().setLayout(windowWidth * 6 / 7, 1100);
        setCancelable(true);

        tv_Version.setText("Version : 1.5");
    }
}
