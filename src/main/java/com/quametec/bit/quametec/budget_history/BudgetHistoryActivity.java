/*
 * Shows the budget history screen. onCreate sets up the action bar, views and view model, reads
 * the latest schedule type on a single-thread executor, then hands it back to the main thread.
 * There a header title is picked from that type, and the budget list for the type is observed as
 * LiveData. Each emission either fills the RecyclerView with a new adapter or shows the empty text
 * and image. The "m_font" preference selects which form of the header, title and empty text is
 * shown, and tapping a row opens BudgetDetailActivity with that budget's fields as extras.
 */
package com.quametec.bit.quametec.budget_history;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.budget_detail.BudgetDetailActivity;
import com.quametec.bit.quametec.converter.DateConverter;

import java.util.Objects;
import java.util.concurrent.Executors;

import me.myatminsoe.mdetect.Rabbit;

public class BudgetHistoryActivity extends AppCompatActivity {

    /**
     * Package-private rather than private, so BudgetHistoryActivity_ViewBinding can assign these
     * four views when ButterKnife.bind runs.
     */
    RecyclerView recyclerView;
    TextView tv_title;
    TextView tv_empty;
    ImageView iv_empty;

    private BudgetHistoryViewModel viewModel;
    private BudgetHistroryAdapter adapter;
    private SharedPreferences preferences;
    private String tag = BudgetHistoryActivity.class.getSimpleName();
    /**
     * Starts as "none" and is overwritten on the executor thread with the value from
     * getScheduleType, which may be null. It is read afterwards only inside the runOnUiThread
     * block.
     */
    private String scheduleType = "none";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.budget_history);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // requireNonNull fails at once if there is no action bar, and the later
        // getSupportActionBar calls rely on that check.
        Objects.requireNonNull(getSupportActionBar())
                .setTitle(Html.fromHtml("<font color='#FFFFFF'>ဘတ်ဂျက်မှတ်တမ်း</font>"));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout, and everything below uses those fields.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);

        // Scoped to this activity, so the same view model and its repository are kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this)
                .get(BudgetHistoryViewModel.class);

        // With "m_font" false (it defaults to true), the header and empty text go through Rabbit.uni2zg
        // and the title is replaced with another string.
        if (!preferences.getBoolean("m_font", true)) {
            tv_title.setText(Rabbit.uni2zg(getString(R.string.tv_budget_history)));
            tv_empty.setText(Rabbit.uni2zg(getString(R.string.tv_budget_message)));
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1018\u1010\u1039\u1002\u103a\u1000\u1039\u1019\u103d\u1010\u1039\u1010\u1019\u1039\u1038</font>"));
        }

        // The adapter is attached later, only once the observer gets a non-empty list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getScheduleType queries the DAO synchronously, so it runs off the main thread, and a new
        // executor is created on each onCreate.
        Executors.newSingleThreadExecutor().execute(() -> {
            scheduleType = viewModel.getScheduleType();
            // The views and the list query need the schedule type, so they wait for it on the main thread.
            runOnUiThread(() -> {
            // Schedule types "0" to "3" set a matching usage title. Any other non-null value
            // except "4" leaves the title set earlier untouched.
            if (scheduleType != null && !scheduleType.equals("4")) {
                // Same "m_font" check as in onCreate, so Rabbit.uni2zg is applied only when the flag is
                // false.
                if (!preferences.getBoolean("m_font", true)) {
                    switch (scheduleType) {
                        case "0":
                            tv_title.setText(Rabbit.uni2zg(getString(R.string.daily_usage)));
                            break;
                        case "1":
                            tv_title.setText(Rabbit.uni2zg(getString(R.string.weekly_usage)));
                            break;
                        case "2":
                            tv_title.setText(Rabbit.uni2zg(getString(R.string.monthly_usage)));
                            break;
                        case "3":
                            tv_title.setText(Rabbit.uni2zg(getString(R.string.yearly_usage)));
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (scheduleType) {
                        case "0":
                            tv_title.setText(getString(R.string.daily_usage));
                            break;
                        case "1":
                            tv_title.setText(getString(R.string.weekly_usage));
                            break;
                        case "2":
                            tv_title.setText(getString(R.string.monthly_usage));
                            break;
                        case "3":
                            tv_title.setText(getString(R.string.yearly_usage));
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // For null or "4" the empty state is shown up front, but the list is still
                // observed below and the observer may change these views again.
                tv_title.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.VISIBLE);
                Log.e(tag, "schedule is null or 4");
            }

        // Runs for every schedule type, null included, after the title branch. LiveData.observe
        // must be called on the main thread, which is why it sits inside runOnUiThread. The
        // activity is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.getBudgets(scheduleType)
                .observe(BudgetHistoryActivity.this, budgets -> {
                    if (budgets != null) {
                        if (budgets.size() > 0) {
                            tv_title.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.GONE);
                            iv_empty.setVisibility(View.GONE);

                            // Every emission of a non-empty list builds a fresh adapter and click
                            // listener instead of updating the old one.
                            adapter = new BudgetHistroryAdapter(BudgetHistoryActivity.this, budgets);
                            recyclerView.setAdapter(adapter);

                            // Set after setAdapter, which works because the adapter reads the
                            // listener only when a card is tapped.
                            adapter.setOnItemClickListener(budget -> {
                                Intent intent = new Intent(BudgetHistoryActivity.this, BudgetDetailActivity.class);
                                intent.putExtra("budget_id", budget.getBudget_id());
                                intent.putExtra("budget_amount", budget.getBudget_amount());
                                // Dates are sent as longs from DateConverter.dateToLong rather
                                // than as Date objects, and "history" is 1 for every launch from
                                // this screen.
                                intent.putExtra("start_date", DateConverter.dateToLong(budget.getBudget_start_date()));
                                intent.putExtra("end_date", DateConverter.dateToLong(budget.getBudget_end_date()));
                                intent.putExtra("history", 1);
                                intent.putExtra("record_id", budget.getRecord_id());
                                startActivity(intent);
                            });
                            Log.e(tag, "size is greater than zero");

                        } else {
                            tv_title.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                            iv_empty.setVisibility(View.VISIBLE);
                            // For an empty list the message text is chosen by the same "m_font"
                            // flag, and the false branch takes the first hard-coded string.
                            if (!preferences.getBoolean("m_font", true)) {
                                tv_empty.setText("\u1018\u1010\u1039\u1002\u103a\u1000\u1039\u1019\u103d\u1010\u1039\u1010\u1019\u1039\u1038 \u1021\u1031\u101f\u102c\u1004\u1039\u1038\u1019\u103a\u102c\u1038 \u1019\u101b\u103d\u102d\u1031\u101e\u1038\u1015\u102b\u104b");
                            } else {
                                tv_empty.setText("\u1018\u1010\u103a\u1002\u103b\u1000\u103a\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038 \u1021\u101f\u1031\u102c\u1004\u103a\u1038\u1019\u103b\u102c\u1038 \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b");
                            }
                            Log.e(tag, "size is less than zero");
                        }

                    } else {
                        // A null list shows the empty state but keeps whatever tv_empty text was
                        // set before.
                        tv_title.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        iv_empty.setVisibility(View.VISIBLE);
                        Log.e(tag, "size is null");
                    }
                });
            });
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow set in onCreate, finishes this activity, and super is still called
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
