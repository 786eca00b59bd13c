/*
 * Lists the transactions of one category, whose id and name arrive as intent extras. onCreate
 * wires the views and sets a white action-bar title built from the category name plus a fixed
 * suffix. It then observes IncomeExpenseViewModel.getTransactionsByCard(categoryId) and, on each
 * emission, shows either the list or an empty-state layout. Tapping a row comes back through
 * onTransactionClick, which opens TransactionDetailActivity with the keys that activity reads. The
 * "m_font" preference, true by default, picks the text form: when it is false, shown strings go
 * through Rabbit.uni2zg.
 */
package com.quametec.bit.quametec.transaction_by_category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.transaction.TransactionListAdapter;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.update_Transaction.TransactionDetailActivity;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class TransactionByCategory extends AppCompatActivity implements TransactionListAdapter.OnTransactionClickListener {

    int categoryId;
    String categoryName;
    RecyclerView recyclerView;
    TransactionListAdapter adapter;
    IncomeExpenseViewModel viewModel;
    LinearLayout emptyLayout;
    TextView emptyText;
    SharedPreferences preferences;

    @Override
    public void onTransactionClick(TransactionData transactionData) {
        // Passes transaction_id, transaction_type and record_id; TransactionDetailActivity loads
        // the row by transaction_id and uses the other two only for its delete call.
        Intent intent = new Intent(TransactionByCategory.this, TransactionDetailActivity.class);
        intent.putExtra("transaction_id", transactionData.getTransaction_id());
        intent.putExtra("transaction_type", transactionData.getTransaction_type());
        intent.putExtra("record_id",transactionData.getRecord_id());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_by_category);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        recyclerView = findViewById(R.id.rv_transaction_by_category);
        emptyLayout = findViewById(R.id.ly_empty);
        emptyText = findViewById(R.id.tv_nothing_text_view);
        viewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);
        // Both "m_font" checks default to true, so without a stored preference the resource
        // strings are shown unconverted.
        if (!preferences.getBoolean("m_font", true)) {
            emptyText.setText(Rabbit.uni2zg(getString(R.string.no_record)));
        }
        Intent intent = getIntent();
        // A missing category_id extra becomes 0, which is then queried like any other id.
        categoryId = intent.getIntExtra("category_id", 0);
        categoryName = intent.getStringExtra("category_name");
        if (!preferences.getBoolean("m_font", true)) {

            // This branch converts only the name with Rabbit.uni2zg and appends its own suffix
            // literal, separate from the one in the else branch.
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + Rabbit.uni2zg(categoryName) + " \u1019\u103d\u1010\u1039\u1010\u1019\u1039\u1038\u1019\u103a\u102c\u1038</font>"));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + categoryName + " \u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038\u1019\u103b\u102c\u1038</font>"));
        }
        // The observer runs again whenever the observed data changes while this activity is
        // active, and each non-empty list gets a new layout manager and adapter rather than an
        // update of the old ones.
        viewModel.getTransactionsByCard(categoryId).observe(this, list -> {

            if (list != null && !list.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new TransactionListAdapter(this, list, this);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item is the up arrow enabled in onCreate; finishing returns to the previous
        // screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
