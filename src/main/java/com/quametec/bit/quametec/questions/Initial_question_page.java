/*
 * Runs a first-launch questionnaire as a horizontal carousel of question cards, built from two
 * resource arrays and centered and zoomed by the carousel layout manager. The adapter calls back
 * through ItemActionListener: onGroupSelected stores the chosen user type, and onYesAnswer or
 * onNoAnswer record the answer for card 1 or 2 through the view model and move on to the next
 * card. An answer on card 3 finishes the survey on a new single-thread executor: it collects the
 * user type's category ids, numbers them 1, 2, 3 and so on as their order, builds "id_order"
 * strings, creates the initial wallet, sends the survey and opens MainActivity. Clicks act only on
 * the centered card, and onGroupSelected has to run before the answer callbacks, because userType
 * picks the branch they take. The static fields are shared by every instance in the process and
 * keep their values after this activity finishes.
 */
package com.quametec.bit.quametec.questions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.quametec.bit.quametec.MainActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ApiSurvey;
import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.initial_wallet.InitialWalletRepository;
import com.quametec.bit.quametec.listener.ItemActionListener;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.transaction.QuestionAdapter;
import com.quametec.bit.quametec.transaction.QuestionItem;
import com.quametec.bit.quametec.util.SelectionState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Passed as the listener to QuestionAdapter, so the card views call back into the
 * ItemActionListener methods below.
 */
public class Initial_question_page extends AppCompatActivity implements ItemActionListener {

    /**
     * Takes the answers for cards 1 and 2, and supplies the category lists and category orders
     * that the finishing step reads on the executor thread.
     */
    private QuestionViewModel viewModel;
    RecyclerView recyclerView;
    QuestionAdapter adapter;
    /**
     * Its getCenterItemPosition() is the gate used by every click handler: an action runs only
     * when its position equals the centered item.
     */
    public CarouselLayoutManager layoutManager;

    /**
     * Opened in onCreate from "sp_myanmar" in private mode; read for "m_font" to pick a message
     * variant and written with "time" in initUserData.
     */
    public SharedPreferences preferences;

    /**
     * Holds the question texts read in onCreate; each index i is paired with index i of
     * studentTypes to make one card.
     */
    public static String[] questions;
    /**
     * Rebuilt in onCreate and replaced in onGroupSelected by the list the adapter passes back.
     */
    public static List<QuestionItem> questionList;
    /**
     * Recycled in setupCarousel right after the cards are built, so it must not be read again once
     * onCreate has finished.
     */
    public static TypedArray studentTypes;

    /**
     * Not reassigned in this class, so in the selection listener the comparison is true for every
     * non-negative position.
     */
    public static int selectedPosition = -1;
    /**
     * Set to true when scrollToItem starts a move to the next card. It is cleared 100 ms after the
     * layout manager reports a new selection, or at once when the last card is only re-centered.
     */
    public boolean scrolling = false;
    public String TAG = Initial_question_page.class.getSimpleName();
    /**
     * Used only by initUserData to store the initial wallet locally.
     */
    InitialWalletRepository walletManager;

    /**
     * The value is set from the checked radio button's index in onGroupSelected and picks the
     * branch in onNoAnswer (no) and onYesAnswer (yes).
     */
    public static int userType;  // fourth 0;    first 1;    second 2;  third 3

    // background
    public ConstraintLayout backgroundLayout;
    /**
     * Started in onCreate, with 3000 ms enter and exit fades between frames.
     */
    public AnimationDrawable backgroundAnimation;

    /**
     * Holds the same value as TAG; used only by the employer log line in onNoAnswer.
     */
    String simpleName = Initial_question_page.class.getSimpleName();
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_question_page);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The orientation is locked before any view work, so the carousel is always laid out in
        // portrait.
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        /*
         * Hide keyboard on activity
         * */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Scoped to this activity through ViewModelProviders, so every callback in this instance
        // uses the same view model.
        viewModel = ViewModelProviders.of(this).get(QuestionViewModel.class);
        walletManager = new InitialWalletRepository(this);
        recyclerView = findViewById(R.id.rv_carousellayoutmanager);

        // init background_anim
        backgroundLayout = findViewById(R.id.cons_bg_anim);
        // The cast throws ClassCastException unless the background of cons_bg_anim is an
        // AnimationDrawable.
        backgroundAnimation = (AnimationDrawable)
                backgroundLayout.getBackground();
        backgroundAnimation.setEnterFadeDuration(3000);
        backgroundAnimation.setExitFadeDuration(3000);
        backgroundAnimation.start();

        // quiz text list
        studentTypes = getResources().obtainTypedArray(R.array.student_type);
        // Both arrays are read before the loop, so questions.length decides how many cards there
        // are.
        questions = getResources().getStringArray(R.array.uni_first_question_array);


        questionList = new ArrayList<>();

        // Each question text is paired with the resource id at the same index of studentTypes; if
        // that entry has no resource id, -1 is stored. For example, three question strings give
        // cards 0, 1 and 2.
        for (int i = 0; i < questions.length; i++) {
            QuestionItem item = new QuestionItem(questions[i], studentTypes.getResourceId(i, -1));
            questionList.add(item);
        }

        // The third argument is this activity, which receives the adapter's card callbacks.
        adapter = new QuestionAdapter(Initial_question_page.this, questionList, this);
        // A horizontal, non-reversed carousel; it is only attached to the RecyclerView inside
        // setupCarousel.
        layoutManager = new PageCarouselLayoutManager(Initial_question_page.this, RecyclerView.HORIZONTAL, false);

        // Setup Carousel
        setupCarousel(recyclerView, layoutManager, adapter);

    }


    /**
     * Setup Carousel Adds layout manager item selection listener, sets layout manager in RecyclerView
     * and also sets RecyclerView listeners This method initializes and configures the RecyclerView functions
     *
     * @param recyclerView instance
     * @param layoutManager instance
     * @param itemAdapter adapter instance
     */

    private void setupCarousel(RecyclerView recyclerView, CarouselLayoutManager layoutManager, QuestionAdapter itemAdapter) {
        // The zoom listener scales cards by their distance from the center, so the active card
        // stands out.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change, such as
        // through notifyItemChanged below.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(itemAdapter);
        // Recycling here is only valid because every resource id was already copied into a
        // QuestionItem in onCreate.
        studentTypes.recycle();
        // CenterScrollListener snaps the nearest card to the center when a scroll stops, which
        // keeps getCenterItemPosition tied to a whole card.
        recyclerView.addOnScrollListener(new CenterScrollListener());

        // Runs when the centered card changes. The new center card is rebound so its view can
        // redraw in its selected state, and a Handler on the calling thread clears scrolling 100
        // ms later.
        layoutManager.addOnItemSelectionListener(position -> {
            if (selectedPosition != position) {
                itemAdapter.notifyItemChanged(position);
                new Handler().postDelayed(
                        () -> scrolling = false
                        , 100);
            }
        });


    }

    /**
     * Creates the initial wallet, clears the "time" flag and sends the wallet to the server.
     */

    private void initUserData() {

        // Stored through the repository before the preference and network steps; the constructor
        // arguments are passed as they stand.
        walletManager.addWallet(new Wallet(1, 0, 0));
        // Marks the preference "time" as false, so code that reads it can tell that this setup has
        // run.
        preferences.edit().putBoolean("time", false).apply();
        // The response is handled asynchronously by WalletCallback, so this activity may already
        // have finished when it arrives.
        ApiClient.init(this).submitInitialWallet(0).enqueue(new WalletCallback(this));
    }

    /**
     * All four user-type branches do the same thing. Together they require the clicked card to be
     * centered and userType to be 0 to 3; any other case only logs.
     */
    @Override
    public void onGoClick(View clickedView, int position) {
        if (position == layoutManager.getCenterItemPosition() && userType == 0) {
            scrollToItem(position);
        } else if (position == layoutManager.getCenterItemPosition() && userType == 1) {
            scrollToItem(position);
        } else if (position == layoutManager.getCenterItemPosition() && userType == 2) {
            scrollToItem(position);
        } else if (position == layoutManager.getCenterItemPosition() && userType == 3) {
            scrollToItem(position);
        } else {
            Log.d(TAG, "You Are Wrong Click");
        }
    }

    /**
     * Picks the branch by userType and then by card position. Cards 1 and 2 move the carousel on
     * and store a "no" answer. Card 3 finishes the survey only when a network is available.
     */
    @Override
    public void onNoAnswer(View view, int position) {
        switch (userType) {
            case 0: // employer
                // Each branch first asks scrollToItem to advance, which happens only if this card
                // is centered, and then stores the answer whether or not the scroll ran.
                if (position == 1) {

                    scrollToItem(position);
                    viewModel.fillFourthPrimary(false);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillFourthSecondary(false);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    Log.e(simpleName, "employer");
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("employer");
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // The argument false matches the answer just given, so the category list
                        // depends on the "no" answer on the last card.
                        List<Category> categories = viewModel.getFourthCategories(false);

                        // Ids are appended after any already held in the shared static
                        // SelectionState.selectedIds. All of them are then ordered by their place
                        // in that list.
                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }


                        // Order numbers start at 1 and follow list order; for example, ids [7, 3,
                        // 9] give updateCategoryOrder(1, 7), (2, 3) and (3, 9).
                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }

                        // The stored orders are read back and encoded as "categoryId_orderNo". The
                        // earlier example gives "7_1", "3_2" and "9_3" if the view model returns
                        // them in that order.
                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        // The wallet is created and its request queued before the survey is sent,
                        // both from this background thread.
                        initUserData();
                        viewModel.sendSurvey(survey);


                        // MainActivity is started and this activity finished from the executor
                        // thread after the survey call returns. Finishing removes this activity
                        // from the back stack.
                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);

                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });
                } else {

                    // Reached for position 0, or for card 3 when no network is available. The
                    // "m_font" preference, which defaults to true, chooses which of the two
                    // message strings is shown.
                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Same steps as the employer case, but with the First methods and user kind "student".
            case 1:   // student
                if (position == 1) {
                    scrollToItem(position);
                    viewModel.fillFirstPrimary(false);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillFirstSecondary(false);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("student");
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // The category list for the student flow comes from getFirstCategories,
                        // with false for the "no" answer.
                        List<Category> categories = viewModel.getFirstCategories(false);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }


                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);

                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);
                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });
                }

                break;

            // Same steps as the employer case, but with the Second methods and user kind
            // "housewife".
            case 2:   // housewife
                if (position == 1) {
                    scrollToItem(position);
                    viewModel.fillSecondPrimary(false);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillSecondSecondary(false);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("housewife");
                    Executors.newSingleThreadExecutor().execute(() ->
                    {
                        // Read on the background thread, like the other finishing branches; false
                        // matches the "no" answer.
                        List<Category> categories = viewModel.getSecondCategories(false);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }

                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);

                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);
                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });
                } else {

                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

            // Same steps as the employer case, but with the Third methods and user kind "staff".
            case 3:  // staff
                if (position == 1) {

                    scrollToItem(position);
                    viewModel.fillThirdPrimary(false);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillThirdSecondary(false);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("staff");
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // The staff flow reads its categories from getThirdCategories with false.
                        List<Category> categories = viewModel.getThirdCategories(false);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }


                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }


                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);


                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);

                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });

                } else {

                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

            default:
        }

    }

    @Override
    public void onCardClick(View view, int position) {
        // Only the centered card stays clickable; a side card that is tapped is made non-clickable
        // until a later tap happens while it is centered.
        view.setClickable(position == layoutManager.getCenterItemPosition());
    }

    @Override
    public void onYesAnswer(View view, int position) {
        // The branch structure matches onNoAnswer, so a change to one handler usually needs the
        // same change in the other.
        switch (userType) {
            case 0: // employer
                // Same flow as onNoAnswer, with true passed for a "yes" answer, and the categories
                // fetched with true.
                if (position == 1) {
                    scrollToItem(position);
                    viewModel.fillFourthPrimary(true);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillFourthSecondary(true);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("employer");

                    Executors.newSingleThreadExecutor().execute(() -> {
                        // Categories for the "yes" answer, which feed the same order-numbering and
                        // encoding steps.
                        List<Category> categories = viewModel.getFourthCategories(true);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }
                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);

                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);
                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });

                } else {

                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            // Student flow for "yes": cards 1 and 2 store true through the First methods, and card
            // 3 sends a "student" survey.
            case 1:   // student
                if (position == 1) {
                    scrollToItem(position);
                    viewModel.fillFirstPrimary(true);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillFirstSecondary(true);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {

                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("student");
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // Read off the main thread; getFirstCategories(true) supplies the ids that
                        // are ordered below.
                        List<Category> categories = viewModel.getFirstCategories(true);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }

                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);
                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);
                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });
                } else {

                    // Shown for position 0, or for card 3 without a network; the "m_font" check
                    // picks the message variant as in the other branches.
                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            // Housewife flow for "yes", using the Second methods with true.
            case 2:   // housewife
                if (position == 1) {
                    scrollToItem(position);
                    viewModel.fillSecondPrimary(true);
                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillSecondSecondary(true);
                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("housewife");
                    Executors.newSingleThreadExecutor().execute(() ->
                    {
                        // The category ids returned here are appended to the shared selection list
                        // before they are numbered.
                        List<Category> categories = viewModel.getSecondCategories(true);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }

                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);

                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);
                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });
                } else {

                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

            // Staff flow for "yes", using the Third methods with true.
            case 3:  // staff
                if (position == 1) {

                    scrollToItem(position);
                    viewModel.fillThirdPrimary(true);

                } else if (position == 2) {
                    scrollToItem(position);
                    viewModel.fillThirdSecondary(true);

                } else if (position == 3 && NetworkUtils.isNetworkAvailable(this)) {
                    ApiSurvey survey = new ApiSurvey();
                    survey.setUser_kind("staff");
                    Executors.newSingleThreadExecutor().execute(() -> {
                        // getThirdCategories(true) gives the ids for the staff survey data.
                        List<Category> categories = viewModel.getThirdCategories(true);

                        for (int i = 0; i < categories.size(); i++) {
                            SelectionState.selectedIds.add(categories.get(i).getCategory_id());
                        }

                        for (int i = 0; i < SelectionState.selectedIds.size(); i++) {
                            viewModel.updateCategoryOrder(i + 1, SelectionState.selectedIds.get(i));
                        }

                        List<CategoryOrder> categoryOrders = viewModel.getCategoryOrders();
                        List<String> surveyData = new ArrayList<>();
                        for (int i = 0; i < categoryOrders.size(); i++) {
                            surveyData.add(categoryOrders.get(i).getCategory_id() + "_" + categoryOrders.get(i).getOrderNo());
                        }
                        survey.setData(surveyData);
                        initUserData();
                        viewModel.sendSurvey(survey);

                        Intent intent = new Intent(Initial_question_page.this, MainActivity.class);

                        startActivity(intent);
                        Initial_question_page.this.finish();

                    });

                } else {

                    // Fallback message for the staff "yes" case; the branch is chosen by the same
                    // preference check.
                    Toast toast;
                    if (!preferences.getBoolean("m_font", true)) {
                        toast = Toast.makeText(this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            default:
        }
    }

    // Moves the carousel on to the next item when the centered item was used.
    public void scrollToItem(int position) {

        // A click on a side card does nothing here, which prevents skipping ahead by tapping a
        // card before it is centered.
        if (position == layoutManager.getCenterItemPosition()) {

            scrolling = true;
            // With four items, a centered position 2 scrolls to 3. A centered position 3 is the
            // last one, so it only re-centers itself and clears scrolling at once, because no new
            // selection event follows.
            if (position < adapter.getItemCount() - 1) {
                // The layout manager performs the smooth scroll; a null RecyclerView state is
                // passed straight through.
                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, position + 1);
            } else {
                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, position);
                scrolling = false;
            }
        } else {
            Log.d(TAG, "You Are Wrong Click");
        }
    }

    /**
     * The checked radio button's index is used directly as the user type, so the indexes given
     * to onGroupSelected must already be 0 to 3: 0 employer (Fourth), 1 student (First), 2
     * housewife (Second), 3 staff (Third).
     */
    public int toUserType(int radioIndex) {    // fourth 0;    first 1;    second 2;  third 3
        // The index is returned unchanged, so the order of the radio buttons alone decides the
        // user type.
        return radioIndex;
    }

    /**
     * Returns the same list object it was given, so questionList ends up pointing at the adapter's
     * own list.
     */
    public List<QuestionItem> filterQuestions(List<QuestionItem> list) {
        return list;
    }


    @Override
    public void onGroupSelected(List<QuestionItem> model, RadioGroup radioGroup, int radioIndex) {
        // Replaces the static list that onCreate built and sets the user type that the answer
        // handlers branch on.
        questionList = filterQuestions(model);
        userType = toUserType(radioIndex);

        // Logs the chosen type and the list's toString output for debugging.
        Log.d(TAG, userType + "=" + model);
    }

    /**
     * Required override with no behavior; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
