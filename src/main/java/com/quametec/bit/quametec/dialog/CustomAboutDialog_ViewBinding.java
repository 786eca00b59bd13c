/*
 * Binds the about dialog's views from a source view: it fills tv_facebook_link and tv_Version on
 * the target and attaches an AboutLinkClickListener to the link view. unbind reverses this once,
 * clearing the target's fields and the listener, and a second call throws IllegalStateException.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quametec.bit.quametec.R;

public class CustomAboutDialog_ViewBinding implements Unbinder {
    private CustomAboutDialog target;

    /**
     * Kept so unbind can detach the click listener after the target's own field has been nulled.
     */
    private View facebookLinkView;

    public CustomAboutDialog_ViewBinding(final CustomAboutDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source; the description string
        // names the field and method in that error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_facebook_link, "field 'tv_facebook_link' and method 'clickOnLinks'");
        target.tv_facebook_link = butterknife.internal.Utils.castView(view, R.id.tv_facebook_link, "field 'tv_facebook_link'", TextView.class);
        facebookLinkView = view;
        view.setOnClickListener(new AboutLinkClickListener(this, target));
        target.tv_Version = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomAboutDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_facebook_link = null;
        target.tv_Version = null;
        facebookLinkView.setOnClickListener(null);
        facebookLinkView = null;
    }
}
