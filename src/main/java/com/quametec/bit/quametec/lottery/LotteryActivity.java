/*
 * Shows the latest lottery result of one kind, 500 or 1000, with the user's saved lotteries in a
 * list, and opens the saving and checking screens. onCreate binds the views, picks lotteryKind
 * from the kind extra, fills labels in one of two text styles chosen by the m_font preference, and
 * sets up the refresh layout, list adapter and two buttons. Loading runs in loadLotteries, called
 * on every onResume and every swipe refresh, which hands the server reply to LatestLotteryCallback
 * with this activity.
 */
package com.quametec.bit.quametec.lottery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.checking_lottery.CheckingLotteriesActivity;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.saving_lottery.SavingLotteriesActivity;

import java.util.Calendar;
import java.util.Objects;

public class LotteryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    FloatingActionButton fab;
    /**
     * Static, so it is shared by every instance and outlives the activity; each onCreate
     * overwrites it.
     */
    public static int lotteryKind;
    LinearLayout Emptylinear;
    String tag = LotteryActivity.class.getSimpleName();
    TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5, tv_num6, tv_alpha1, tv_alpha2, tv_prize, tv_time, tv_remaining_day, tv_empty_lottery_text, tv_lottery_header;
    Button btn_checkLottery;

    private ApiClient apiClient;
    LotteryInputDataListAdapter adapter;
    SharedPreferences sharedPreferences;

    int daysInMonth, currentDay, remainingDays;
    public String kind;

    /**
     * Needs apiClient, which onCreate sets before onResume makes the first call.
     */
    private void loadLotteries() {
        apiClient.getLatestLottery(lotteryKind).enqueue(new LatestLotteryCallback(this));
    }

    @Override
    public void onRefresh() {
        loadLotteries();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        /* make default portrait */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /* sharedPreferences */
        sharedPreferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        // Must follow setContentView, since the lookups search the content view; everything below
        // uses the bound fields.
        ButterKnife.bind(this);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        /* support actionbar elevation */
        getSupportActionBar().setElevation(0.0F);
        // This title stays in the default style; the m_font branch below replaces it.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u102e\u1015\u1031\u102b\u1000\u103a\u1005\u1009\u103a</font>"));

        /*get current date*/
        Calendar calendar = Calendar.getInstance();
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // currentDay runs from 1 to daysInMonth, so the result is 0 to daysInMonth minus 1; in a
        // 31-day month on day 29 it is 2, and on the last day it is 0.
        remainingDays = daysInMonth - currentDay;

        // No extras throws a NullPointerException here; a missing kind key gives null.
        kind = Objects.requireNonNull(getIntent().getExtras()).getString("kind");
        // Only the exact value 500_lotteries gives 500; anything else, null included, gives 1000.
        if (Objects.equals(kind, "500_lotteries"))
            lotteryKind = 500;
        else
            lotteryKind = 1000;

       // m_font defaults to true, so only an explicit false takes this branch. It passes each
       // resource string through me.myatminsoe.mdetect.Rabbit.uni2zg and uses its own literals for the
       // title and last-day text.
       if (!sharedPreferences.getBoolean("m_font",true)){
           getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u102e\u1031\u1015\u102b\u1000\u1039\u1005\u1025\u1039</font>"));
           // The prize label follows lotteryKind, which must already be set above.
           if (lotteryKind == 500)
               tv_prize.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.won_price)));
           else
               tv_prize.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.one_won_price)));
           btn_checkLottery.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.for_check_lottery)));
           tv_lottery_header.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.your_saving_lotteries_header)));
           tv_empty_lottery_text.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.empty_lottery_this_month)));
           // On the last day a fixed text shows; otherwise the day count is formatted into
           // R.string.remain_z.
           if (remainingDays == 0)
               tv_remaining_day.setText("\u1019\u1014\u1000\u1039\u103b\u1016\u1014\u1039\u1011\u102e\u1016\u103c\u1004\u1039\u1037\u103b\u1015\u102e");
           else if (remainingDays <= 31)
               tv_remaining_day.setText(getApplicationContext().getString(R.string.remain_z,remainingDays));
       }else {
           if (lotteryKind == 500)
               tv_prize.setText(getString(R.string.won_price));
           else
               tv_prize.setText(getString(R.string.one_won_price));

           // Same choice as above, with R.string.remain_u for the count.
           if (remainingDays == 0)
               tv_remaining_day.setText("\u1019\u1014\u1000\u103a\u1016\u103c\u1014\u103a\u1011\u102e\u1016\u103d\u1004\u1037\u103a\u1015\u103c\u102e");
           else if (remainingDays <= 31)
               tv_remaining_day.setText(getApplicationContext().getString(R.string.remain_u,remainingDays));

       }

        /* SwipeRefreshLayout */
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), Color.GRAY, Color.BLUE, Color.RED);
        // The spinner shows before the first load, which onResume starts.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Created after the refresh listener is registered but before onResume calls
        // loadLotteries.
        apiClient = ApiClient.init(this);

        // The adapter starts with no list and shows no rows until setUserLotteries is called.
        adapter = new LotteryInputDataListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        fab.setOnClickListener(view -> {
            Intent intent = new Intent(LotteryActivity.this, SavingLotteriesActivity.class);
            // Both buttons pass lotteryKind as the int extra kindValue, so the next screen works
            // on the same kind.
            intent.putExtra("kindValue", lotteryKind);
            startActivity(intent);
        });

        btn_checkLottery.setOnClickListener(v -> {
            Intent intent = new Intent(LotteryActivity.this, CheckingLotteriesActivity.class);
            intent.putExtra("kindValue", lotteryKind);
            startActivity(intent);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the front, including right after onCreate.
        loadLotteries();
    }
}
