/*
 * Main screen that shows three fragments under a bottom navigation bar, and also drives the
 * version-update prompt and the server fetches. onCreate reads settings from several
 * SharedPreferences files. On a first run it sends the user to the initial question page.
 * Otherwise it starts remote fetches, the web view request and the Google sign-in client, then
 * shows MainFragment. checkAppVersion decides whether to prompt from the sp_link values
 * latest_app_version and version_update, and it runs on every resume, on each navigation tap while
 * connected, and when connectivity returns. Each fetch method enqueues one ApiClient request, and
 * a callback class that receives this activity handles the reply.
 */
package com.quametec.bit.quametec;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.quametec.bit.quametec.budget.BudgetFragment;
import com.quametec.bit.quametec.budget.BudgetViewModel;
import com.quametec.bit.quametec.api_object.Datum;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.datastore.WebViewLinksViewModel;
import com.quametec.bit.quametec.fragment.GeneralFragment;
import com.quametec.bit.quametec.fragment.MainFragment;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.questions.Initial_question_page;
import com.quametec.bit.quametec.service.BackgroundSyncer;
import com.quametec.bit.quametec.service.MyService;

import io.fabric.sdk.android.Fabric;

import me.myatminsoe.mdetect.Rabbit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements bottom-navigation selection and the Google API connection-failure callback; the
 * failure callback has an empty body.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by a first back press and cleared 2000 ms later; a second press inside that window
     * leaves the activity.
     */
    private boolean backPressedOnce = false;
    /**
     * Filled by ButterKnife.bind through MainActivity_ViewBinding, so it is null until the bind
     * call in onCreate.
     */
    BottomNavigationView bottomNavigationView;
    SharedPreferences myanmarPrefs;
    BudgetViewModel budgetViewModel;
    /**
     * Latest version parsed as a float from sp_link's latest_app_version, default "1"; a value
     * above 6 brings up the update dialog.
     */
    private float appVersion;
    public WebView webView;
    AuthPreferences userSession;
    Dialog connectionDialog;
    private AlertDialog updateDialog;
    QuameTecDB database;
    CallbackManager callbackManager;
    ImageView syncIcon;
    /**
     * Overwritten in onCreate from sp_link's webview flag, default false; the web view request is
     * sent only when this is true and the device is connected.
     */
    public boolean webviewEnabled = true;
    /**
     * Text of the update dialog, built in checkAppVersion from sp_link's message or from a
     * built-in line that ends with the version.
     */
    public String message;
    public boolean updateAvailable = true;
    private boolean playStoreInstalled = false;
    FirebaseUser user;
    GoogleApiClient googleApiClient;
    String tag = MainActivity.class.getSimpleName();
    /**
     * Registered in onResume only while offline; receiverRegistered tracks it so onPause,
     * onDestroy and the receiver's own callback each unregister it only if it is still registered.
     */
    public ConnectivityReceiver networkReceiver;
    public boolean receiverRegistered;
    private WebViewLinksViewModel viewModel;
    SharedPreferences linkPrefs;
    /**
     * The Update button reads this when clicked, so it opens whatever checkAppVersion set last.
     */
    private String storeLink;
    private ApiClient api;
    /**
     * Shown by fetchRemoteData; nothing in this class hides it.
     */
    ProgressDialog progressDialog;

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences, the database and api are set up before any branch that calls
        // checkAppVersion or a fetch method, because those read linkPrefs and use api;
        // progressDialog is likewise built before fetchRemoteData can run.
        super.onCreate(savedInstanceState);
        SharedPreferences preferences;
        FacebookSdk.sdkInitialize(getApplicationContext());
        // sp_myanmar holds the display flags time, initial_icon and m_font; sp_user holds the user
        // type; sp_link holds the update values and links.
        myanmarPrefs = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        preferences = getSharedPreferences("sp_user", Context.MODE_PRIVATE);
        linkPrefs = getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        database = QuameTecDB.getInstance(this);
        api = ApiClient.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Fabric.Builder fabricBuilder = new Fabric.Builder(this);
        fabricBuilder.kits(new Crashlytics());
        Fabric.with(fabricBuilder.build());
        startService(new Intent(getBaseContext(), MyService.class));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading .....");
        progressDialog.setTitle("Please Wait");
        // Non-cancelable, so a back press does not close it while the wallet request is pending.
        progressDialog.setCancelable(false);

        // Any stored value other than "new" is treated as a returning user below.
        String userType = preferences.getString("user_type", "new");

        String app_version = linkPrefs.getString("latest_app_version", "1");
        // Float.parseFloat throws NumberFormatException if the stored text is not a number; the
        // default "1" parses to 1.0.
        appVersion = Float.parseFloat(app_version);

        updateAvailable = linkPrefs.getBoolean("version_update", false);
        webviewEnabled = linkPrefs.getBoolean("webview", false);

        // A first run means the time flag is unset or true and the user type is "new". finish()
        // does not return from onCreate, so the setup below still runs on that path.
        if (myanmarPrefs.getBoolean("time", true) && userType.equals("new")) {
            // Example: a stored "6.5" opens the update dialog, while "6" with version_update false
            // fetches the initial icons instead.
            if (updateAvailable || appVersion > 6) {
                checkAppVersion();
            } else {
                fetchInitialIcons();
            }
            startActivity(new Intent(MainActivity.this, Initial_question_page.class));
            finish();
        }
        viewModel = ViewModelProviders.of(this).get(WebViewLinksViewModel.class);
        // Refreshes the links only when connected now; while offline, the receiver registered in
        // onResume refreshes them later.
        if (NetworkUtils.isConnected(this)) {
            viewModel.refresh();
        }

        FirebaseAuth mAuth;
        mAuth = FirebaseAuth.getInstance();
        AppEventsLogger.activateApp(getApplication());
        callbackManager = CallbackManager.Factory.create();

        // ButterKnife.bind must follow setContentView so bottomNavigationView can be found in the
        // layout; the listener setup further down depends on it.
        setContentView(R.layout.app_bar_main);
        ButterKnife.bind(this);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar; setSupportActionBar on the toolbar
        // above supplies one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        syncIcon = findViewById(R.id.iv_sync_data_to_server);
        userSession = new AuthPreferences(MainActivity.this);

        user = mAuth.getCurrentUser();
        // With initial_icon unset or true, a new user only gets a log line. A returning user gets
        // the update check, or fetchRemoteData when no update is due; for example
        // latest_app_version "5" with version_update false reaches fetchRemoteData.
        if (myanmarPrefs.getBoolean("initial_icon", true)) {
            if (userType.equals("new")) {
                Log.e(tag, "New User is Arrived");
            } else {
                if (updateAvailable || appVersion > 6) {
                    checkAppVersion();
                } else {
                    fetchRemoteData();
                }
                Log.e(tag, "Old User is Arrived");
            }
        }


        // WebViewCallback handles the reply; nothing is requested when the webview flag is false.
        if (NetworkUtils.isConnected(this) && webviewEnabled) {
            api.fetchWebView().enqueue(new WebViewCallback(this));
        }

        Animation rotateAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);

        // While connected, a tap spins the icon and starts a BackgroundSyncer run. The spin stops
        // after a fixed 5000 ms, not when the sync completes.
        syncIcon.setOnClickListener(view -> {
            if (NetworkUtils.isConnected(MainActivity.this)) {
                view.startAnimation(rotateAnim);
                new BackgroundSyncer(getApplication()).startSync();
                new Handler().postDelayed(view::clearAnimation, 5000);
            } else {
                // Offline, each tap builds a new cancelable dialog with no title and a transparent
                // background.
                connectionDialog = new Dialog(MainActivity.this);
                connectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                connectionDialog.setCancelable(true);
                connectionDialog.setContentView(R.layout.alert_custom_layout);
                connectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                FrameLayout frameLayout = connectionDialog.findViewById(R.id.main_frame_for_connection);
                TextView txtFromConnection = frameLayout.findViewById(R.id.txt_about_need_connection);
                // When m_font is false, the text is replaced by need_connection passed through
                // Rabbit.uni2zg; otherwise the layout's own text stays.
                if (!myanmarPrefs.getBoolean("m_font", true)) {
                    txtFromConnection.setText(Rabbit.uni2zg(getResources().getString(R.string.need_connection)));
                }
                connectionDialog.show();
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Same m_font rule for each menu title; appending "" turns the CharSequence title into a
        // String for the conversion.
        if (!myanmarPrefs.getBoolean("m_font", true)) {
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                MenuItem menuItem = bottomNavigationView.getMenu().getItem(i);
                if (menuItem != null) {
                    menuItem.setTitle(Rabbit.uni2zg(menuItem.getTitle() + ""));
                    Log.e(tag, "Menu Item Success");
                } else {
                    Log.e(tag, "Menu Item Error");
                }
            }
        }
        // MainFragment is the first content placed in fr_main.
        showFragment(new MainFragment());


        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved failures to onConnectionFailed.
        apiClientBuilder.enableAutoManage(this, this);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = apiClientBuilder.build();

        budgetViewModel = ViewModelProviders.of(this).get(BudgetViewModel.class);
        // Called on every creation of this activity, including the first-run path that has already
        // called finish().
        budgetViewModel.createBudgetAutomatically();

        Log.e(tag, "create budget automatically");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Replaces whatever fragment is in fr_main without adding a back-stack entry, so a back press
     * never returns to a previous tab.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fr_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (NetworkUtils.isConnected(this)) {
            syncDataToServer();
            checkAppVersion();
        }
        int id = menuItem.getItemId();
        Fragment fragment = null;
        switch (id) {
            case R.id.menu_home:
                if (menuItem.isChecked()) return true;
                fragment = new MainFragment();
                break;
            case R.id.menu_budget:
                if (menuItem.isChecked()) return true;
                fragment = new BudgetFragment();
                break;

            case R.id.menu_wallet:
                if (menuItem.isChecked()) return true;
                fragment = new GeneralFragment();
                break;
            default:
                return true;
        }
        showFragment(fragment);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            this.backPressedOnce = true;
            showExitMessage();
        }
        new Handler().postDelayed(() -> backPressedOnce = false, 2000);
    }

    private void showExitMessage() {
        // The toast wording is chosen by m_font, the same flag that picks the text form elsewhere
        // in this class.
        if (!myanmarPrefs.getBoolean("m_font", true))
            Toast.makeText(this, "\u1011\u103c\u1000\u1039\u101b\u1014\u1039\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039\u108f\u103d\u102d\u1015\u1039\u1015\u102b", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "\u1011\u103d\u1000\u103a\u101b\u1014\u103a\u1014\u1031\u102c\u1000\u103a\u1010\u1005\u103a\u1000\u103c\u102d\u1019\u103a\u1014\u103e\u102d\u1015\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The flag guards the call because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(networkReceiver);
        }
        // A first run finishes this screen right after asking: the prompt comes back on a later start.
        if (updateDialog != null) updateDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing drops the offline receiver; the next onResume registers a new one if the device
        // is still offline.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Shows the blocking progress dialog and makes the window ignore touches; this method clears
     * neither, and WalletCallback handles the wallet reply.
     */
    private void fetchRemoteData() {
        progressDialog.show();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.getInitialWallet().enqueue(new WalletCallback(this));
    }


    /**
     * Keeps links inside the same WebView by loading each URL there and returning true, so the
     * system does not handle it.
     */
    class LoadInViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        NetworkUtils.isConnected(this);
        // Runs on every resume whether or not the device is connected, using whatever sp_link
        // holds at that moment.
        checkAppVersion();
        // A new receiver is created on each resume that finds no connection; onPause has already
        // unregistered any earlier one.
        if (!NetworkUtils.isConnected(this)) {
            Log.e("NET", "Can't connection Resume");
            // Refresh once connectivity comes back, then stop listening
            networkReceiver = new ConnectivityReceiver(() -> {
                viewModel.refresh();
                checkAppVersion();
                receiverRegistered = false;
                unregisterReceiver(networkReceiver);
            });
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The flag is set before registering so the callback and onPause both see the receiver
            // as registered.
            receiverRegistered = true;
            registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        int id = bottomNavigationView.getSelectedItemId();

    }

    /**
     * First-run icon request from onCreate; InitialIconCallback handles the reply.
     */
    private void fetchInitialIcons() {
        api.getIcon().enqueue(new InitialIconCallback(this));
    }


    /**
     * Reads a JSON list of Datum stored under myJson in the "key" preference file; a missing or
     * empty string gives a new empty list. DatumListTypeToken supplies the generic list type that
     * Gson needs, because a plain class literal cannot carry the element type.
     */
    public static List<Datum> getSavedData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sp.getString("myJson", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type type = new DatumListTypeToken().getType();
            return gson.fromJson(json, type);
        }
    }


    // Shows a non-cancelable update dialog when an update is flagged or the latest version is above 6
    public void checkAppVersion() {
        if (Float.compare(appVersion, 6.0f) <= 0) {
            updateAvailable = false;
        }

        // Re-read from sp_link on every call, so values written there after onCreate take effect
        // at the next call.
        String app_version = linkPrefs.getString("latest_app_version", "1");
        appVersion = Float.parseFloat(app_version);
        updateAvailable = linkPrefs.getBoolean("version_update", false);

        // Example: latest_app_version "6" with version_update false skips the dialog, while "6.1"
        // shows it even with the flag false.
        if (updateAvailable || appVersion > 6) {
            // With a store package present, the link comes from play_store_link, otherwise from
            // download_link; each key falls back to the store page when missing.
            playStoreInstalled = isGooglePlayInstalled();
            storeLink = "https://play.google.com/store/apps/details?id=com.quametec.bit.quametec";
            if (playStoreInstalled) {
                storeLink = linkPrefs.getString("play_store_link", "https://play.google.com/store/apps/details?id=com.quametec.bit.quametec");
                Log.e(tag, "gooplaystoreinstalled true");
            } else {
                storeLink = linkPrefs.getString("download_link", "https://play.google.com/store/apps/details?id=com.quametec.bit.quametec");
                Log.e(tag, "gooplaystoreinstalled false");
            }

            Log.e(tag, "Link is " + storeLink);
            // With m_font false, the stored message is passed through Rabbit.uni2zg; with m_font
            // true it is used as is. Both built-in lines end with the parsed float, e.g. "(Version
            // : 6.5)".
            if (!myanmarPrefs.getBoolean("m_font", true)) {
                if (linkPrefs.getString("message", null) != null) {
                    message = Rabbit.uni2zg(Objects.requireNonNull(linkPrefs.getString("message", null)));
                } else {
                    message = "Version \u1021\u101e\u1005\u1039\u1011\u103c\u1000\u1039\u1031\u1014\u1015\u102b\u107f\u1015\u102e\u104b (Version : " + appVersion + ")";
                }
            } else {
                if (linkPrefs.getString("message", null) != null) {
                    message = linkPrefs.getString("message", null);
                } else {
                    message = "Version \u1021\u101e\u1005\u103a\u1011\u103d\u1000\u103a\u1014\u1031\u1015\u102b\u1015\u103c\u102e\u104b (Version : " + appVersion + ")";
                }
            }

            Log.d(tag, message);
            // With no cancel option and only an Update button, the dialog stays until the user
            // opens the store link. A call while it shows adds no second one.
            if (updateDialog == null || !updateDialog.isShowing()) {
                updateDialog = new AlertDialog.Builder(this)
                        .setTitle("Check Version")
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Update", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))))
                        .show();
            }
        } else {
            Log.d(tag, "Dialog Dismiss");
        }

    }

    /**
     * Scans installed packages for either of two store package names and returns true on the first
     * match; an empty list gives false. GET_UNINSTALLED_PACKAGES also lists packages that were
     * removed but kept their data.
     */
    private boolean isGooglePlayInstalled() {
        PackageManager pm = getApplication().getPackageManager();
        List<PackageInfo> packageList = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo p : packageList) {
            if ((p.packageName.equals("com.google.market") || p.packageName.equals("com.android.vending"))) {
                Log.e(tag, "google play supported");
                return true;
            }
        }
        Log.e(tag, "google play service " + playStoreInstalled);
        return false;
    }

    /**
     * Enqueued asynchronously; BudgetCallback receives this activity and handles the reply later.
     */
    final void fetchBudgets() {
        api.getBudgets().enqueue(new BudgetCallback(this));
    }

    final void fetchExpenses() {
        api.getExpenses().enqueue(new ExpenseCallback(this));
    }

    final void fetchIcons() {
        // Same getIcon request as fetchInitialIcons, but handled by IconCallback instead of
        // InitialIconCallback.
        api.getIcon().enqueue(new IconCallback(this));
    }

    /**
     * Same pattern: one enqueued request, with IncomeCallback handling the reply.
     */
    final void fetchIncomes() {
        api.getIncomes().enqueue(new IncomeCallback(this));
    }

    final void fetchInitialCategories() {
        api.getInitialCategories().enqueue(new InitialCategoryCallback(this));
    }


    /**
     * Calls ApiClient.init again instead of using the api field, then requests the central link;
     * MainCentralLinksCallback handles the reply.
     */
    public void syncDataToServer() {
        ApiClient.init(MainActivity.this).getCentralLink().enqueue(new MainCentralLinksCallback(this));
    }

    /**
     * Sends the same getInitialCategories request as fetchInitialCategories; only the handler,
     * OldCategoryCallback, differs.
     */
    final void fetchOldCategories() {
        api.getInitialCategories().enqueue(new OldCategoryCallback(this));
    }
}
