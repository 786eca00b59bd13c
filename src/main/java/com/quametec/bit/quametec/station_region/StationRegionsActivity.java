/*
 * Shows petrol prices grouped by region for one station. The station name and id arrive as intent
 * extras. The id is stored in the static PetrolStationsActivity.selectedStationId, which the
 * repository reads when it builds each request, so it must be set before the first refreshRegions
 * call. The list loads once on creation with the spinner already showing, then again on every
 * pull-to-refresh; RegionsCallback stops the spinner.
 */
package com.quametec.bit.quametec.station_region;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.petrol_stations.PetrolStationsActivity;

import java.util.Objects;

public class StationRegionsActivity extends AppCompatActivity
{
    private StationRegionsViewModel viewModel;
    private StationRegionsAdapter adapter;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout placeholderLayout;
    TextView placeholderText;
    ApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_regions);
        ButterKnife.bind(this);

        // Get title from the intent extras
        String title = getIntent().getExtras().getString("name");
        // Must happen before refreshRegions below. A missing "id" extra gives getInt's default of
        // 0.
        PetrolStationsActivity.selectedStationId = getIntent().getExtras().getInt("id");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set custom title
        Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>" + title + "</font>"));

        // Set up back button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSharedPreferences("sp_myanmar", MODE_PRIVATE);

        apiClient = ApiClient.init(this);

        // ViewModelProviders hands back the same StationRegionsViewModel for this activity across
        // configuration changes, so its repository is kept.
        viewModel = ViewModelProviders.of(this).get(StationRegionsViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // A negative value pulls every item except the first up by 38 px, so each row overlaps the
        // one above it.
        recyclerView.addItemDecoration(new SpacingItemDecoration(-38));

        recyclerView.setLayoutManager(layoutManager);

        // placeholderLayout becomes the adapter's placeholder, visible while no list has been set.
        adapter = new StationRegionsAdapter(this, placeholderLayout);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), Color.GRAY, Color.BLUE, Color.RED);
        // The spinner is switched on by hand because the refresh listener only fires on a user
        // swipe. RegionsCallback switches it off.
        swipeRefreshLayout.setRefreshing(true);
        viewModel.refreshRegions(adapter, swipeRefreshLayout);

        // Add listener to the swipe refresh layout
        swipeRefreshLayout.setOnRefreshListener(() ->
        {
            // On a user swipe the layout is already refreshing when it calls this listener, so
            // this test normally passes.
            if (swipeRefreshLayout.isRefreshing())
            {
                viewModel.refreshRegions(adapter, swipeRefreshLayout);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home)
        {
            // Closes the screen on Up; super still runs afterwards, and its result is returned.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A decoration that offsets the top edge of every item of RecyclerView except the first one
     *
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * Top offset in pixels; negative values make items overlap.
         */
        private final int spacing;

        SpacingItemDecoration(int spacing)
        {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            // Position 0 gets no offset. NO_POSITION (-1), for a view that is being removed, is
            // not 0, so such a view gets the offset.
            if (parent.getChildAdapterPosition(view) != 0)
            {
                outRect.top = spacing;
            }
        }
    }
}
