/*
 * Supplies the two wallet tabs: position 0 is IncomeCategoryFragment and any other position is
 * ExpenseCategoryFragment. Their titles come from the income_category and expend_category strings.
 * The m_font flag in sp_myanmar, read once in the constructor, decides whether titles pass through
 * Rabbit.uni2zg.
 */
package com.quametec.bit.quametec.wallet_process;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quametec.bit.quametec.R;

import me.myatminsoe.mdetect.Rabbit;

public class WalletPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private boolean unicodeFont;
    public WalletPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context = context;
        SharedPreferences sp = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        // Read only here and defaults to true when unset; a later change to m_font affects only
        // adapters created afterwards.
        unicodeFont = sp.getBoolean("m_font", true);
    }

    @Override
    public int getCount() {
        // Fixed at two, so the pager asks getItem and getPageTitle only for positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                if (!unicodeFont) {
                    // Titles pass through Rabbit.uni2zg only when m_font is false.
                    return Rabbit.uni2zg(context.getString(R.string.income_category));
                }
                return context.getString(R.string.income_category);
            case 1:
                if (!unicodeFont) {
                    return Rabbit.uni2zg(context.getString(R.string.expend_category));
                }
                return context.getString(R.string.expend_category);
            default:
                // Positions outside 0 and 1 get no title.
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new IncomeCategoryFragment();
            // Only position 0 is income; every other position, including ones beyond getCount,
            // becomes an expense page.
            default:
                return new ExpenseCategoryFragment();
        }
    }
}
