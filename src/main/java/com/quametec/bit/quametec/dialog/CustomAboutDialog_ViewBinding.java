package com.quametec.bit.quametec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

/**
 * Fills both TextView fields from source and gives the link view a click listener that calls
 * clickOnLinks on the dialog.
 */
public class CustomAboutDialog_ViewBinding implements Unbinder {
    private CustomAboutDialog target;

    private View facebookLinkView;

    public CustomAboutDialog_ViewBinding(final CustomAboutDialog target, View source) {
        this.target = target;

        View view;
        view = butterknife.a.c_2.a(source, R.id.tv_facebook_link, "field 'tv_facebook_link' and method 'clickOnLinks'");
        target.tv_facebook_link = butterknife.a.c_2.a(view, R.id.tv_facebook_link, "field 'tv_facebook_link'", TextView.class);
        facebookLinkView = view;
        view.setOnClickListener(new AboutLinkClickListener(this, target));
        target.tv_Version = butterknife.a.c_2.b(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
    }
}
