package com.quametec.bit.quametec.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as DeleteDatabaseClickListener; it also forwards to customClick, so both share one
 * handler.
 */
class LogoutClickListener extends DebouncingOnClickListener {
    final SettingPageActivity_ViewBinding binding;
    final SettingPageActivity activity;

    LogoutClickListener(SettingPageActivity_ViewBinding binding, SettingPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.customClick(view);
    }
}
