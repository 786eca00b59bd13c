/*
 * Routes each click that DebouncingOnClickListener lets through to
 * SettingPageFragment.deleteDatabase. SettingPageFragment_ViewBinding sets it on the
 * delete-database row and removes it in unbind.
 */
package com.quametec.bit.quametec.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentDeleteDatabaseListener extends DebouncingOnClickListener {
    final SettingPageFragment_ViewBinding binding;
    final SettingPageFragment fragment;

    FragmentDeleteDatabaseListener(SettingPageFragment_ViewBinding binding, SettingPageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.deleteDatabase();
    }
}
