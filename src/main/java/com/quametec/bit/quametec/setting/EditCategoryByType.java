/*
 * Shows a portrait-only screen with a tab strip over a swipeable pager whose pages come from
 * WalletPagerAdapter. onCreate inflates the layout, binds the two views through ButterKnife, sets
 * a white action bar title with a back arrow, then gives the pager its adapter and links the tabs
 * to it. Pressing the back arrow is routed through onOptionsItemSelected to the normal back
 * action.
 */
package com.quametec.bit.quametec.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.wallet_process.WalletPagerAdapter;

import java.util.Objects;

public class EditCategoryByType extends AppCompatActivity {


    /**
     * Filled by the ButterKnife binding from R.id.tabLayout, and stays null until ButterKnife.bind
     * runs in onCreate.
     */
    TabLayout tabLayout;
    ViewPager viewPager;

    SharedPreferences preferences;
    WalletPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_category_by_type);

        // Must come after setContentView, because the binding looks up tabLayout and viewPager in
        // the inflated layout, and later lines dereference both.
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The "m_font" preference defaults to true, so the second title is used only when the
        // stored value is explicitly false.
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1019\u103e\u102f \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038</font>"));
        getSupportActionBar().setElevation(0.0F);

        // Zawgyi variant of the title
        if (!preferences.getBoolean("m_font",true)){
            Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1021\u101e\u1036\u102f\u1038\u103b\u1015\u1033\u1019\u1088 \u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038</font>"));
        }

        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager(), EditCategoryByType.this);
        viewPager.setAdapter(pagerAdapter);

        // With the adapter already set, setupWithViewPager creates one tab per adapter page, using
        // its page titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // handle arrow click here
            onBackPressed(); // close this activity
        }

        // The item still goes to the superclass, even after onBackPressed was called for the home
        // arrow.
        return super.onOptionsItemSelected(item);
    }
}
