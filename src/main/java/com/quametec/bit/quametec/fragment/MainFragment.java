/*
 * Runs the home tab: it shows a balance, income and expense totals and a transaction list, and
 * opens the entry, overview, monthly and detail screens. Two loaders fill the same views.
 * loadMonthData queries by a month pattern into the plain amount fields, and refreshSummary uses
 * overall totals and the paged list, writing to the *Filtered fields. Each loader first calls
 * stopObserving, so only one set of observers writes to the shared text views. In both, the
 * balance is the wallet's initial amount plus income minus expense, and onCreateView must bind
 * views, view models and preferences before the menu, scroll and first-run guide code reads them.
 */
package com.quametec.bit.quametec.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quametec.bit.quametec.MonthlyTransactionData;
import com.quametec.bit.quametec.OverViewDetailActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseActivity;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseViewModel;
import com.quametec.bit.quametec.model.TransactionData;
import com.quametec.bit.quametec.transaction.TransactionListAdapter;
import com.quametec.bit.quametec.update_Transaction.TransactionDetailActivity;
import com.quametec.bit.quametec.util.NumberFormatter;
import com.quametec.bit.quametec.wallet_process.WalletViewModel;

import me.myatminsoe.mdetect.Rabbit;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Implements the adapter's click callback so each adapter built here can pass this fragment and
 * send row taps back to onTransactionClick.
 */
public class MainFragment extends Fragment implements TransactionListAdapter.OnTransactionClickListener {
    public CoordinatorLayout mainContent;
    /**
     * Captured once in onCreate; currentMonth follows Calendar.MONTH, so it is zero-based (January
     * is 0).
     */
    public Calendar calendar;
    public int currentMonth;
    public int currentYear;
    public Toolbar toolbar;
    public long selectedTimestamp = 0;
    public static String sLabel;
    SharedPreferences firstRunPrefs;
    private Button detailButton;
    private Button monthlyDataButton;
    private WalletViewModel walletViewModel;
    private IncomeExpenseViewModel transactionViewModel;
    private TransactionListAdapter transactionAdapter;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    /**
     * Each loader writes to these shared views, which is why each one must detach the other's
     * observers before adding its own.
     */
    private TextView incomeText, balanceText, expenseText, enterAmountLabel, outAmountLabel, budgetText, emptyText;
    private RecyclerView transactionList;
    private LinearLayout emptyLayout;
    /**
     * Cached app bar scroll range; it can be 0 when read before layout, so the offset listener
     * reads it again in that case.
     */
    private int totalScrollRange;
    private String guideMessage1, guideMessage2;
    /**
     * Tracks the cards' current state so the scale animations start only when the threshold is
     * crossed, not on every offset change.
     */
    private boolean cardsVisible = true;
    /**
     * Two independent sets: the plain fields belong to loadMonthData and the *Filtered fields to
     * refreshSummary, so one mode's figures never enter the other's balance.
     */
    private int incomeAmount = 0, expenseAmount = 0, baseBalance = 0, incomeAmountFiltered = 0, expenseAmountFiltered = 0, baseBalanceFiltered = 0;
    private CardView incomeCard, expenseCard;
    private SharedPreferences myanmarPrefs;
    /**
     * The list LiveData observed most recently, kept only so stopObserving can detach it; it is
     * null until a loader has run.
     */
    private LiveData<?> shownTransactions;
    /**
     * Only the picked filter's queries feed the home tab: the observers an earlier pick added go
     * before the new ones are added.
     */
    private void stopObserving() {
        // removeObservers with an owner drops only the observers tied to that owner, so observers
        // other owners may hold are untouched.
        transactionViewModel.getIncomeForDate().removeObservers(getViewLifecycleOwner());
        transactionViewModel.getExpenseForDate().removeObservers(getViewLifecycleOwner());
        transactionViewModel.getIncomeTotal().removeObservers(getViewLifecycleOwner());
        transactionViewModel.getExpenseTotal().removeObservers(getViewLifecycleOwner());
        walletViewModel.getWallet().removeObservers(getViewLifecycleOwner());
        if (shownTransactions != null)
            shownTransactions.removeObservers(getViewLifecycleOwner());
    }
    /**
     * The same monthPattern string goes to the income, expense and list queries, so all three
     * follow one filter.
     */
    void loadMonthData(String monthPattern) {
        stopObserving();
        // The queries start after stopObserving, so new results reach only the observers added
        // below; LiveData also sends its latest value to a newly added observer.
        transactionViewModel.loadIncomeForDate(getActivity(), monthPattern);
        transactionViewModel.loadExpenseForDate(getActivity(), monthPattern);
        transactionViewModel.getIncomeForDate().observe(getViewLifecycleOwner(), incomeTotal -> {
            // A null total resets the field and shows "0", but this branch leaves balanceText as
            // it was.
            if (incomeTotal == null) {
                incomeAmount = 0;
                incomeText.setText("" + 0);
            } else {
                incomeAmount = incomeTotal;
                NumberFormatter.animateCount(0, incomeAmount, incomeText);
                // Each of the three observers recomputes the balance from the current fields, so
                // whichever arrives last shows the up-to-date figure. Example: initial amount
                // 1000, income 500, expense 200 give 1000 + 500 - 200 = 1300.
                NumberFormatter.animateCount(0, baseBalance + incomeAmount - expenseAmount, balanceText);
            }
        });
        transactionViewModel.getExpenseForDate().observe(getViewLifecycleOwner(), expenseTotal -> {
            if (expenseTotal == null) {
                expenseAmount = 0;
                expenseText.setText("" + 0);
            } else {
                expenseAmount = expenseTotal;
                NumberFormatter.animateCount(0, expenseAmount, expenseText);
                NumberFormatter.animateCount(0, baseBalance + incomeAmount - expenseAmount, balanceText);
            }
        });
        walletViewModel.getWallet().observe(getViewLifecycleOwner(), wallet -> {
            if (wallet != null) {
                // Until the wallet arrives baseBalance keeps its previous value, which starts at
                // 0, so an early balance may leave out the initial amount.
                baseBalance = wallet.getWallet_initial_amount();
                NumberFormatter.animateCount(0, baseBalance + incomeAmount - expenseAmount, balanceText);
            }
        });
        // The returned LiveData is stored because stopObserving has no other handle on the list
        // observer added here.
        LiveData<List<TransactionData>> monthTransactions = transactionViewModel.searchTransactions(monthPattern);
        shownTransactions = monthTransactions;
        monthTransactions.observe(getViewLifecycleOwner(), monthList -> {
            // Both null and empty lists hide the RecyclerView and show the empty layout; the count
            // logged is 0 for null.
            if (monthList == null || monthList.isEmpty()) {
                Log.e(MainFragment.class.getSimpleName(), "Transaction List Data For One Month : " + (monthList == null ? 0 : monthList.size()));
                transactionList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // If getActivity() is null, the callback returns before touching views or building the
                // adapter with getContext().
                if (getActivity() == null) {
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                transactionList.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built on every emission, so the whole list
                // is rebound each time the data changes.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                transactionList.setLayoutManager(layoutManager);
                transactionList.setNestedScrollingEnabled(false);
                // Passing this makes the fragment the click listener for the rows.
                transactionAdapter = new TransactionListAdapter(getContext(), monthList, this);
                Log.e(MainFragment.class.getSimpleName(), "Transaction List Data For One Month : " + monthList.size());
                transactionList.setAdapter(transactionAdapter);
            }
        });
    }
    /**
     * These totals write to the separate *Filtered fields, so figures from loadMonthData never mix
     * into this balance. They share the same text views, so the month's observers are removed
     * first.
     */
    final void refreshSummary() {
        // Must come first: the month observers write to the same text views and would otherwise
        // keep overwriting these totals.
        stopObserving();
        // Recorded so that a later stopObserving can detach the list observer added at the end of
        // this method.
        shownTransactions = transactionViewModel.getPagedTransactions();
        // Unlike loadMonthData, these totals take no pattern and are read through getIncomeTotal
        // and getExpenseTotal instead of the ForDate getters.
        transactionViewModel.loadIncomeTotal(getActivity());
        transactionViewModel.loadExpenseTotal(getActivity());
        transactionViewModel.getIncomeTotal().observe(getViewLifecycleOwner(), incomeTotal -> {
            if (incomeTotal == null) {
                incomeAmountFiltered = 0;
                incomeText.setText("" + 0);
            } else {
                incomeAmountFiltered = incomeTotal;
                NumberFormatter.animateCount(0, incomeAmountFiltered, incomeText);
                // Same formula as the month view but over the *Filtered fields. Example: initial
                // 2000, income 700, expense 900 give 1800.
                NumberFormatter.animateCount(0, baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered, balanceText);
                Log.d("TAG-0", baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered + "-");
            }
        });
        transactionViewModel.getExpenseTotal().observe(getViewLifecycleOwner(), expenseTotal -> {
            if (expenseTotal == null) {
                expenseAmountFiltered = 0;
                expenseText.setText("" + 0);
            } else {
                expenseAmountFiltered = expenseTotal;
                NumberFormatter.animateCount(0, expenseAmountFiltered, expenseText);
                NumberFormatter.animateCount(0, baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered, balanceText);
                Log.d("TAG-1", baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered + "--");
            }
        });
        walletViewModel.getWallet().observe(getViewLifecycleOwner(), wallet -> {
            if (wallet != null) {
                // The wallet observer is added again here because stopObserving removed the one
                // the month view had added.
                baseBalanceFiltered = wallet.getWallet_initial_amount();
                NumberFormatter.animateCount(0, baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered, balanceText);
                Log.d("TAG-01", baseBalanceFiltered + incomeAmountFiltered - expenseAmountFiltered + "---");
            }
        });
        // Same empty, null and getActivity() rules as the month list, but the data comes from
        // getPagedTransactions().
        transactionViewModel.getPagedTransactions().observe(getViewLifecycleOwner(), pagedList -> {
            if (pagedList == null || pagedList.isEmpty()) {
                Log.e(MainFragment.class.getSimpleName(), "Transaction List Data For One Month : " + (pagedList == null ? 0 : pagedList.size()));
                transactionList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                if (getActivity() == null) {
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                transactionList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                transactionList.setLayoutManager(layoutManager);
                transactionList.setNestedScrollingEnabled(false);
                transactionAdapter = new TransactionListAdapter(getContext(), pagedList, this);
                Log.e(MainFragment.class.getSimpleName(), "Transaction List Data For One Month : " + pagedList.size());
                transactionList.setAdapter(transactionAdapter);
            }
        });
    }
    /**
     * The "m_font" preference defaults to true. Only when it is false are strings passed through
     * Rabbit.uni2zg, and the remaining labels then keep their layout text. The guide messages are set on
     * both paths because the first-run guide reads them.
     */
    private void updateTexts() {
        // A missing "m_font" key counts as true, which keeps the layout's own text for the labels.
        if (!myanmarPrefs.getBoolean("m_font", true)) {
            // The converted strings replace label texts set by the layout, so this must run after
            // onCreateView has bound every view.
            budgetText.setText(Rabbit.uni2zg(getString(R.string.Main_Current_Balance)));
            enterAmountLabel.setText(Rabbit.uni2zg(getString(R.string.enter_amount)));
            outAmountLabel.setText(Rabbit.uni2zg(getString(R.string.out_amount)));
            emptyText.setText(Rabbit.uni2zg(getString(R.string.nothing_is_here)));
            detailButton.setText(Rabbit.uni2zg(getString(R.string.history_text)));
            monthlyDataButton.setText(Rabbit.uni2zg(getString(R.string.monthly_data)));
            guideMessage1 = Rabbit.uni2zg(getString(R.string.guide_message1));
            guideMessage2 = Rabbit.uni2zg(getString(R.string.guide_message2));
        } else {
            guideMessage1 = getString(R.string.guide_message1);
            guideMessage2 = getString(R.string.guide_message2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        detailButton = rootView.findViewById(R.id.card_view_detail);
        monthlyDataButton = rootView.findViewById(R.id.txt_monthly_data);
        incomeCard = rootView.findViewById(R.id.cv_home_income);
        expenseCard = rootView.findViewById(R.id.cv_home_expense);
        balanceText = rootView.findViewById(R.id.thetmhatngwe);
        incomeText = rootView.findViewById(R.id.textView);
        enterAmountLabel = rootView.findViewById(R.id.textView2);
        outAmountLabel = rootView.findViewById(R.id.textView3);
        expenseText = rootView.findViewById(R.id.textView4);
        budgetText = rootView.findViewById(R.id.tv_budget);
        emptyText = rootView.findViewById(R.id.tv_nothing_here);
        transactionList = rootView.findViewById(R.id.lv_listview_item);
        emptyLayout = rootView.findViewById(R.id.ly_nothing);
        mainContent = rootView.findViewById(R.id.main_content);
        collapsingToolbar = rootView.findViewById(R.id.toolbar_layout);
        appBar = rootView.findViewById(R.id.app_bar);
        toolbar = rootView.findViewById(R.id.tb_main);
        // ViewModelProviders.of(this) scopes both view models to this fragment, so they outlive
        // configuration changes of the view but are not shared with the activity.
        walletViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        transactionViewModel = ViewModelProviders.of(this).get(IncomeExpenseViewModel.class);
        // This throws NullPointerException if getActivity() is null. Both preference files must be ready
        // before updateTexts() and the menu and guide code, which read them without checks.
        myanmarPrefs = Objects.requireNonNull(getActivity()).getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        firstRunPrefs = getActivity().getSharedPreferences("sp_first", Context.MODE_PRIVATE);
        // Runs last because it writes to views bound above and reads myanmarPrefs.
        updateTexts();
        return rootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the filter spinner would not
        // appear.
        setHasOptionsMenu(true);
        calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.spinner, menu);
        MenuItem item = menu.findItem(R.id.spinner);
        // The menu item's action view is cast to Spinner, so the spinner menu resource must
        // declare one or a ClassCastException follows.
        Spinner spinner = (Spinner) item.getActionView();
        ArrayAdapter<CharSequence> filterAdapter;
        // Chooses between two string arrays using the same "m_font" flag as updateTexts, so
        // spinner entries match the labels.
        if (!myanmarPrefs.getBoolean("m_font", true)) {
            filterAdapter = ArrayAdapter.createFromResource(getContext(), R.array.z_filter_date, R.layout.new_spinner_item_filter);
        } else {
            filterAdapter = ArrayAdapter.createFromResource(getContext(), R.array.u_filter_date, R.layout.new_spinner_item_filter);
        }
        filterAdapter.setDropDownViewResource(R.layout.new_filter_spinner);
        spinner.setAdapter(filterAdapter);
        // These drop-down offsets and the width are in pixels.
        spinner.setDropDownVerticalOffset(100);
        spinner.setDropDownHorizontalOffset(1000);
        spinner.setDropDownWidth(230);
        // The listener gets a reference to this fragment.
        spinner.setOnItemSelectedListener(new PageSpinnerItemSelectedListener(this));
    }
    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before layout this can be 0, which the offset listener handles before dividing.
        totalScrollRange = appBar.getTotalScrollRange();
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The bar is fully collapsed when the offset equals minus the scroll range. Example:
            // range 400, offset -400 give 0, so the title is set; at -300 it is cleared.
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                collapsingToolbar.setTitle("   " + getString(R.string.ss_textview));
                // When the flag is false, the converted title replaces the one just set.
                if (!myanmarPrefs.getBoolean("m_font", true))
                    collapsingToolbar.setTitle("   " + Rabbit.uni2zg(getString(R.string.ss_textview)));
            }
            else {
                collapsingToolbar.setTitle("");
            }
            // Reading the range again once layout has run keeps the percentage below from dividing
            // by the 0 cached earlier.
            if (totalScrollRange == 0)
                totalScrollRange = appBarLayout.getTotalScrollRange();
            // Shrink the summary cards once the app bar is mostly collapsed
            int currScrollPercent = (Math.abs(verticalOffset)) * 100 / totalScrollRange;
            if (currScrollPercent >= 80) {
                if (cardsVisible) {
                    cardsVisible = false;
                    // Hiding uses a 400 ms scale to zero; the reverse below uses the default
                    // duration.
                    incomeCard.animate().scaleY(0).scaleX(0).setDuration(400).start();
                    expenseCard.animate().scaleY(0).scaleX(0).setDuration(400).start();
                }
            }
            if (currScrollPercent <= 80) {
                if (!cardsVisible) {
                    cardsVisible = true;
                    incomeCard.animate().scaleY(1).scaleX(1).start();
                    expenseCard.animate().scaleY(1).scaleX(1).start();
                }
            }
        });
        incomeCard.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), IncomeExpenseActivity.class);
            Log.e("Tag", "income");
            // card_id 0 marks the income entry; the expense card sends 1.
            intent.putExtra("card_id", 0);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        });
        expenseCard.setOnClickListener(v -> {
            Intent moveExpense = new Intent(getActivity(), IncomeExpenseActivity.class);
            Log.e("Tag", "expense");
            moveExpense.putExtra("card_id", 1);
            Objects.requireNonNull(getActivity()).startActivity(moveExpense);
        });
        detailButton.setOnClickListener(v -> {
            Intent detail = new Intent(getActivity(), OverViewDetailActivity.class);
            Log.e("Tag", "overView");
            Objects.requireNonNull(getActivity()).startActivity(detail);
        });
        monthlyDataButton.setOnClickListener(v -> {
            Intent data = new Intent(getActivity(), MonthlyTransactionData.class);
            Log.e("Tag", "monthly");
            Objects.requireNonNull(getActivity()).startActivity(data);
        });
    }
    @Override
    public void onTransactionClick(TransactionData transaction) {
        Intent singleIntent = new Intent(getActivity(), TransactionDetailActivity.class);
        // The detail screen receives the id, type and record id of the tapped transaction as three
        // separate extras.
        singleIntent.putExtra("transaction_id", transaction.getTransaction_id());
        singleIntent.putExtra("transaction_type", transaction.getTransaction_type());
        singleIntent.putExtra("record_id", transaction.getRecord_id());
        Objects.requireNonNull(getActivity()).startActivity(singleIntent);
    }
    int pendingCount = 0;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(getResources().getDimension(R.dimen.guide_textsize));
        titlePaint.setColor(Color.WHITE);
        // Values 0 and 1 show the guide, and a missing "first_run" key counts as 0.
        boolean firstRun = firstRunPrefs.getInt("first_run", 0) < 2;
        if(firstRun) {
            // The expense step is built first but not started. It is handed to
            // IncomeGuideTargetListener, which receives it when the income target shown below is
            // handled.
            TapTargetSequence sequence= new TapTargetSequence(getActivity()).targets(
                    TapTarget.forView(getActivity().findViewById(R.id.cv_home_expense), guideMessage2).transparentTarget(false).drawShadow(true).cancelable(false).targetRadius(65).id(1));
            // The sequence listener receives this fragment.
            sequence.listener(new GuideSequenceListener(this));
            // The income target is passed to TapTargetView.showFor directly, so income is the first step of the
            // guide and expense the second.
            TapTargetView.showFor(getActivity(),
                    TapTarget.forView(getActivity().findViewById(R.id.cv_home_income), guideMessage1).transparentTarget(false).drawShadow(true).targetRadius(65).cancelable(false),
                    new IncomeGuideTargetListener(this, sequence));

        }
    }
}
