/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * SettingPageActivity.customClick, passing the clicked view so the activity can tell which control
 * fired.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteDatabaseClickListener extends DebouncingOnClickListener {
    final SettingPageActivity_ViewBinding binding;
    final SettingPageActivity activity;

    DeleteDatabaseClickListener(SettingPageActivity_ViewBinding binding, SettingPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.customClick(view);
    }
}
