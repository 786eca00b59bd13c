/*
 * Drives the general home screen: a two-column grid of saved links, six clickable shortcut cards
 * and a profile header. onCreateView inflates the layout, binds the views through
 * GeneralFragment_ViewBinding, opens the preferences and applies label fonts. onViewCreated then
 * fills the grid from MainActivity.getSavedData and the header from AuthPreferences. Grid taps
 * arrive in onLinkClick and card taps in clickOnCardView, and both either start an activity or
 * show the about dialog.
 */
package com.quametec.bit.quametec.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.quametec.bit.quametec.AuthPreferences;
import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.listener.RecordActionListener;
import com.quametec.bit.quametec.budget_history.BudgetHistoryActivity;
import com.quametec.bit.quametec.currency_exchange.CurrencyExchangeActivity;
import com.quametec.bit.quametec.dialog.CustomAboutDialog;
import com.quametec.bit.quametec.lottery.LotteryActivity;
import com.quametec.bit.quametec.petrol_stations.PetrolStationsActivity;
import com.quametec.bit.quametec.setting.SettingPageActivity;
import com.quametec.bit.quametec.transaction.DatumGridAdapter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.webview_activity.WebViewActivity;

import me.myatminsoe.mdetect.FontConverter;

/**
 * Shows the saved-link grid and a profile header. It acts as the adapter's RecordActionListener,
 * so grid taps arrive in onLinkClick.
 */
public class GeneralFragment extends Fragment implements RecordActionListener {
    /**
     * Found by id in onCreateView and given its layout manager and adapter in onViewCreated, so it
     * is null before the view is created.
     */
    public RecyclerView recyclerView;




    /**
     * Assigned by GeneralFragment_ViewBinding during ButterKnife.bind and set back to null by its
     * unbind. They are valid only while the view exists.
     */
    CardView cardView_currency, cardView_petrol, cardView_lottery, cardView_setting, cardView_profile;
            TextView tv_history, tv_contact, tv_currency, tv_petrol, tv_lottery, tv_setting, tv_name, tv_email;
    TextView spaceView;
    ImageView iv_propic;
    /**
     * Preference store "sp_myanmar": "m_font" decides whether labels go through FontConverter, and
     * "flag" selects which account fills the header.
     */
    private SharedPreferences preferences;
    private AuthPreferences profile;

    /**
     * Needs the bound TextViews and the preferences, so it runs after both are set in
     * onCreateView. The six labels are rewritten through FontConverter.convert only when "m_font"
     * is false, which is not its default of true. The shared FontLoader typeface is applied to all
     * eight text views in either case.
     */
    private void updateNavLabels(){
        if(!preferences.getBoolean("m_font", true)){
        tv_history.setText(FontConverter.convert(getString(R.string.nav_budget_history)));
        tv_currency.setText(FontConverter.convert(getString(R.string.nav_currency_exchange)));
        tv_petrol.setText(FontConverter.convert(getString(R.string.nav_petrol)));
        tv_lottery.setText(FontConverter.convert(getString(R.string.nav_lottery)));
        tv_setting.setText(FontConverter.convert(getString(R.string.nav_setting)));
        tv_contact.setText(FontConverter.convert(getString(R.string.nav_info)));}
        tv_history.setTypeface(FontLoader.typeface);
        tv_currency.setTypeface(FontLoader.typeface);
        tv_petrol.setTypeface(FontLoader.typeface);
        tv_lottery.setTypeface(FontLoader.typeface);
        tv_setting.setTypeface(FontLoader.typeface);
        tv_contact.setTypeface(FontLoader.typeface);
        tv_name.setTypeface(FontLoader.typeface);
        tv_email.setTypeface(FontLoader.typeface );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_general, container, false);
        // Must come before updateNavLabels, which writes to the TextViews this call fills.
        ButterKnife.bind(this, v);
        recyclerView = v.findViewById(R.id.rv_webview_data);
        preferences = getActivity().getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        profile = new AuthPreferences(getActivity());
        updateNavLabels();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns. setHasFixedSize tells the RecyclerView that adapter changes will not alter
        // its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Passing this fragment as the listener is what routes grid taps to onLinkClick.
        DatumGridAdapter datumAdapter = new DatumGridAdapter(getContext(), MainActivity.getSavedData(getActivity()),GeneralFragment.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(datumAdapter);
        // A "flag" of 1 fills the header from the plain profile getters, and 2 fills it from the
        // Gg ones. Any other value, including the default 0, leaves the header as the layout
        // defines it.
        if (1 == preferences.getInt("flag", 0)) {
            String name = profile.getName();

            String email;
            // A null email is shown as an empty string.
            if (profile.getEmail() == null) {
                email = "";
            } else {
                email = profile.getEmail();
            }
            String photoUrl = profile.getProfileURL();
            Glide.with(GeneralFragment.this).load(photoUrl).into(iv_propic);
            // Only the name is converted when "m_font" is false; the email is set unchanged.
            if(!preferences.getBoolean("m_font", true)){
                tv_name.setText(FontConverter.convert(name));
            }else{
                tv_name.setText(name);
            }
            tv_email.setText(email);
        } else if (2 == preferences.getInt("flag", 0)) {
            String gg_name = profile.getGgName();

            String gg_email = profile.getGgEmail();

            // Without a Gg photo URL the header shows the bundled profileimage drawable.
            if (profile.getGgProfileURL() != null) {
                String gg_photoUrl = profile.getGgProfileURL();
                Glide.with(GeneralFragment.this).load(gg_photoUrl).into(iv_propic);
            } else {
                Glide.with(GeneralFragment.this).load(R.drawable.profileimage).into(iv_propic);
            }
            tv_name.setText(gg_name);
            tv_email.setText(gg_email);
        }
    }
    @Override
    public void onLinkClick(View anchor, int position, String link, String name, String type) {
        Intent intent = null;
        switch (type) {
            case "500_lotteries":
                intent = new Intent(getContext(), LotteryActivity.class);
                intent.putExtra("kind", "500_lotteries");
                startActivity(intent);
                break;
            case "1000_lotteries":
                intent = new Intent(getContext(), LotteryActivity.class);
                intent.putExtra("kind", "1000_lotteries");
                startActivity(intent);
                break;
            case "budgets":
                startActivity(new Intent(getContext(), BudgetHistoryActivity.class));
                break;
            case "setting":
                 intent = new Intent(getContext(), SettingPageActivity.class);
                 startActivity(intent);
                break;
            case "contact":
                CustomAboutDialog customAboutDialog = new CustomAboutDialog(getContext());
                customAboutDialog.show();
                break;
                default:
                    intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("link", link);
                    intent.putExtra("name", name);
                    startActivity(intent);
                    break;
        }


    }

    /**
     * Required by RecordActionListener; news taps do nothing on this screen.
     */
    @Override
    public void onNewsClick(View view, int position, int id, String title, String date, String photo, String body) {

    }
    /**
     * Reached from the six card click listeners and chosen by the clicked view's id. The contact
     * card shows the about dialog and returns, and an unknown id also returns. startActivity is
     * therefore reached only with an intent set by one of the other cases.
     */
    void clickOnCardView(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.cv_fragment_general_currency:
                intent = new Intent(getActivity(), CurrencyExchangeActivity.class);
                break;
            case R.id.cv_fragment_general_petrol:
                intent = new Intent(getActivity(), PetrolStationsActivity.class);
                break;
            case R.id.cv_fragment_general_lottery:
                // LotteryActivity reads "kind", as onLinkClick sends it; the card opens the 1000 lottery.
                intent = new Intent(getActivity(), LotteryActivity.class);
                intent.putExtra("kind", "1000_lotteries");
                break;
            case R.id.cv_fragment_general_setting:
                intent = new Intent(getActivity(), SettingPageActivity.class);
                break;
            case R.id.cv_fragment_general_budget_history:
                intent = new Intent(getActivity(), BudgetHistoryActivity.class);
                break;
            case R.id.cv_fragment_general_contact:
                CustomAboutDialog customAboutDialog = new CustomAboutDialog(getContext());
                customAboutDialog.show();
                return;
                default:
                    return;
        }
        startActivity(intent);
    }



}
