/*
 * Login screen with Facebook, Google and skip options. onCreate initialises the Facebook and
 * Firebase SDKs, checks whether the device renders Myanmar text as Unicode and stores the result
 * as m_font and fontCode, prepares an indefinite no-network snackbar, loads link config when
 * online, asks for READ_PHONE_STATE and wires the buttons. Facebook results are consumed by
 * callbackManager in onActivityResult; Google results go to handleSignInResult, which saves the
 * account and posts a login to the API. onResume registers a connectivity receiver while offline
 * that reloads the config and unregisters itself, and onPause unregisters it if still registered.
 */
package com.quametec.bit.quametec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;
import com.quametec.bit.quametec.util.FontLoader;

import java.net.URL;
import java.util.Arrays;

import me.myatminsoe.mdetect.Rabbit;

public class LoginSignupActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Sent with the Google sign-in intent and compared in onActivityResult to route that result to
     * handleSignInResult.
     */
    int signInRequestCode = 777;
    GoogleApiClient googleApiClient;
    /**
     * Set to a CurrentProfileTracker in onCreate; initAuthListener replaces it with a
     * FacebookTokenTracker.
     */
    AccessTokenTracker authListener;
    /**
     * Created in onCreate before the Facebook login callback is registered on it; onActivityResult
     * offers every result to it first.
     */
    CallbackManager callbackManager;
    TelephonyManager telephonyManager;


    String userName ;
    String userEmail ;
    String userId ;
    String userToken ;
    URL profileUrl ;

    TextView skipButton;


    /**
     * Created in onCreate; handleSignInResult writes the Google account into it.
     */
    AuthPreferences userSession;

    ProgressDialog progressDialog;

    /**
     * Passed by requestPhonePermission and matched in onRequestPermissionsResult.
     */
    final int PERMISSION_REQUEST_CODE = 1000;
    String logTag = LoginSignupActivity.class.getSimpleName();
    final String className = LoginSignupActivity.class.getSimpleName();

    ApiClient apiService;

    //for link pref
    SharedPreferences linkPrefs;
    /**
     * sharedPreferences and myanmarPrefs both point at the sp_myanmar file, which holds the m_font
     * boolean and the flag integer.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences myanmarPrefs;
    private Snackbar snackbar;
    /**
     * True only between registering connReceiver in onResume and unregistering it; both onPause
     * and the receiver callback check or clear it, because unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    boolean receiverRegistered;
    ConnectivityReceiver connReceiver;
    /**
     * Either un or zg, chosen in onCreate and sent with both the Google and the skip login
     * requests.
     */
    String fontCode;


    @SuppressLint({"LongLogTag", "HardwareIds", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the CallbackManager and LoginManager are used further down.
        FacebookSdk.sdkInitialize(getApplicationContext());

        FirebaseAuth.getInstance();

        AppEventsLogger.activateApp(getApplication());

        callbackManager = CallbackManager.Factory.create();
        // Must precede every findViewById below, since the views exist only after the layout is
        // set.
        setContentView(R.layout.activity_login_signup);
        //setting Orientation  to disable the sensor orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Animation fromTop = AnimationUtils.loadAnimation(LoginSignupActivity.this, R.anim.slide_from_top);
        ImageView logo = findViewById(R.id.imageView6);
        logo.startAnimation(fromTop);


        //api service
        apiService = ApiClient.init(this);

        //initiate link shared prefs
        linkPrefs = getSharedPreferences("sp_link", Context.MODE_PRIVATE);

        sharedPreferences = getSharedPreferences("sp_myanmar",MODE_PRIVATE);
        myanmarPrefs = sharedPreferences;
        // init is called before isUnicode, which is then queried once; the answer is stored in
        // m_font so other code can read it.
        me.myatminsoe.mdetect.MDetect.INSTANCE.init(this);
        boolean isUnicode = me.myatminsoe.mdetect.MDetect.INSTANCE.isUnicode();
        // Unicode devices get typeface index 0 and code un; all others get index 1 and code zg.
        if(isUnicode) {
            sharedPreferences.edit().putBoolean("m_font",true).apply();
            fontCode = "un";
            FontLoader.loadTypeface(this.getAssets(),0);
        }else{
            sharedPreferences.edit().putBoolean("m_font",false).apply();
            fontCode = "zg";
            FontLoader.loadTypeface(this.getAssets(),1);
        }

        authListener = new CurrentProfileTracker(LoginSignupActivity.this);
        final View myanmarToastView = findViewById(R.id.Layout_toast);

        //networkState for snackbar
        snackbar = Snackbar.make(myanmarToastView, getString(R.string.no_network), Snackbar.LENGTH_INDEFINITE);
        // The key was written just above, so the default true is never used here. When m_font is
        // false, the no-network text is converted by Rabbit.uni2zg.
        if(!sharedPreferences.getBoolean("m_font",true)) { // false
            snackbar = Snackbar.make(myanmarToastView, Rabbit.uni2zg(getString(R.string.no_network)), Snackbar.LENGTH_INDEFINITE);
        }

        View sbView = snackbar.getView();
        TextView snackbarText = sbView.findViewById(R.id.snackbar_text);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        sbView.setBackgroundColor(ContextCompat.getColor(this,R.color.edit_text_bgcolor ));

        // onResume runs right after onCreate and repeats this check, so an online start calls
        // loadLoginConfig twice.
        if (NetworkUtils.isConnected(this)) {
            Log.e("onCreate-Connect", "Connection is Start");
            loadLoginConfig();
        }else if (!NetworkUtils.isConnected(this)) {
            snackbar.show();
        }


        // The answer arrives asynchronously in onRequestPermissionsResult; the rest of onCreate
        // continues meanwhile.
        requestPhonePermission();

        userSession = new AuthPreferences(this);

        Button fbLoginButton = findViewById(R.id.fb_login_button);
        Button googleLoginButton = findViewById(R.id.gg_login_button);
        skipButton = findViewById(R.id.btn_skip);


        final LoginManager manager = LoginManager.getInstance();

        // Facebook results reach FacebookLoginCallback only because onActivityResult forwards them
        // to callbackManager.
        manager.registerCallback(callbackManager, new FacebookLoginCallback(this));

        // Requests the public_profile and email read permissions; the outcome comes back through
        // onActivityResult.
        fbLoginButton.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));
        googleLoginButton.setOnClickListener(v -> launchGoogleSignIn());

        // The skip button is handled in onClick, which checks the view id.
        skipButton.setOnClickListener(this);

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        GoogleApiClient.Builder googleBuilder = new GoogleApiClient.Builder(this);
        // This activity is also the connection-failure listener, and its onConnectionFailed ignores the
        // failures.
        googleBuilder.enableAutoManage(this, this);
        // The sign-in options ask for the email, which handleSignInResult reads from the account.
        googleBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = googleBuilder.build();
    }


    /**
     * Replaces the CurrentProfileTracker assigned in onCreate with a FacebookTokenTracker.
     */
    final void initAuthListener() {
        authListener = new FacebookTokenTracker(this);
    }

    /**
     * Writes flag 2 before launching the Google picker; its result returns to onActivityResult
     * under signInRequestCode.
     */
    private void launchGoogleSignIn(){
        sharedPreferences.edit().putInt("flag",2).apply();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, signInRequestCode);
    }

    /**
     * Writes flag 3, opens MainActivity and finishes this activity so Back does not return to the
     * login screen.
     */
    final void goToMain() {
        sharedPreferences.edit().putInt("flag",3).apply();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("HardwareIds")
    private void handleSignInResult(GoogleSignInResult result) {
        // On success the account is saved locally and then sent to the API; LoginApiCallback
        // receives mainIntent to start MainActivity.
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            Intent mainIntent = new Intent(LoginSignupActivity.this, MainActivity.class);
            GoogleSignInAccount acct = result.getSignInAccount();
            if(acct != null){
                Log.e("GID", "");
            }

            String userId = acct.getId();
            String email = acct.getEmail();
            String fullName = acct.getDisplayName();
            // deviceId ends up as the TelephonyManager id when READ_PHONE_STATE is granted and as
            // an empty string otherwise, never left null.
            String deviceId = null;


            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
            }else {
                deviceId = "";
            }

            // Accounts without a profile photo are saved without the photo URL
            if(acct.getPhotoUrl() == null) {
                userSession.saveGoogleAccount(acct.getId(), acct.getDisplayName(), acct.getEmail());
            }else {
                userSession.saveGoogleProfile(acct.getId(), acct.getDisplayName(), acct.getEmail(), acct.getPhotoUrl().toString());
            }

            // The login is sent with provider "google" and the font code. The callback receives
            // the MainActivity intent mainIntent.
            apiService.userLogin(fullName,email,userId,"google",2,deviceId,fontCode)
                    .enqueue(new LoginApiCallback(this,mainIntent));

        } else {
            // On failure the toast shows one of two strings, the second chosen when m_font is
            // false.
            String toastMsg = "connection \u1019\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b";
            if(!sharedPreferences.getBoolean("m_font",true)) {
                toastMsg = "connection \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b";
            }
            Toast.makeText(LoginSignupActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // callbackManager returns true when the result belonged to Facebook login; that result is
        // then done and the Google check is skipped.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // Only results carrying signInRequestCode are parsed as Google sign-in results.
        if (requestCode == signInRequestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    @SuppressLint({"LongLogTag", "MissingPermission", "HardwareIds"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // The super call comes first and lets fragments receive their own permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request hands back no results: it is taken as cancelled.
        if (grantResults.length == 0) return;
        Log.e("grantResults.length"," " + grantResults.length + " " + grantResults[0]);

        // Only PERMISSION_REQUEST_CODE is handled; other codes fall through with no action.
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE: {
                // Granting only refreshes telephonyManager; device ids are read later, at login
                // time.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                    Log.e("Permission request is accepted", "deviceId");
                    telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                }else {
                    Log.e("Permission request is denied","");
                    // shouldShowRequestPermissionRationale is false once the user has chosen not
                    // to be asked again, so in that case only a log line is written.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
                        builder.setTitle("Permission Denied");
                        builder.setCancelable(false);
                        builder.setIcon(R.drawable.ic_perm_device_information_black_24dp);
                        builder.setMessage("Without this permission the app will be unable to receive Push Notifications. " +
                                "Are you sure you want to deny this permission?");
                        // Retry calls requestPhonePermission, which brings the answer back into
                        // this method again.
                        builder.setPositiveButton("RETRY", (dialog, which) -> {
                            Log.e("Click of Retry, If permission request is denied",",ask request for permission again");
                            requestPhonePermission();
                        });
                        builder.setNegativeButton("Cancel", (dialog, which) -> Log.e("Click of I m sure",", permission request is denied"));
                        builder.show();
                    } else {
                        Log.e("Click of Never ask again",", permission request is denied");
                    }
                }
            }
        }
    }//end of onRequestPermissionResult

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.activateApp(getApplication());
        // The flag is true only if onResume found no network and registered connReceiver that has
        // not yet fired.
        if(receiverRegistered) {
            snackbar.dismiss();
            receiverRegistered = false;
            unregisterReceiver(connReceiver);
        }
    } //end of onPause

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this.getApplication());
        // When online, a snackbar left over from an earlier offline state is hidden and the link
        // config is reloaded.
        if (NetworkUtils.isConnected(this)) {
            Log.e("NET","Connection Resume");
            snackbar.dismiss();
            loadLoginConfig();
        }
        if(!NetworkUtils.isConnected(LoginSignupActivity.this)){
            Log.e("NET","Can't connection Resume");
            snackbar.show();
            // When ConnectivityReceiver invokes this callback, the config is reloaded and the
            // receiver unregisters itself, clearing the flag so onPause does not unregister it a
            // second time.
            connReceiver = new ConnectivityReceiver(() -> {
                loadLoginConfig();
                snackbar.dismiss();
                receiverRegistered = false;
                unregisterReceiver(connReceiver);
            });
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // The flag is set just before registering, so a later onPause always unregisters this
            // receiver.
            receiverRegistered = true;
            registerReceiver(connReceiver, filter);
            Log.e("Intentfilter","InterFilter-2");
        }

    } //end of onResume

    /**
     * Only calls through to the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    // Requests READ_PHONE_STATE if it is not granted yet
    public void requestPhonePermission()
    {
        // The TelephonyManager is fetched whether or not the permission is held; reading the
        // device id still needs the grant.
        this.telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        int permissionCheck = ContextCompat.checkSelfPermission(LoginSignupActivity.this, Manifest.permission.READ_PHONE_STATE );
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Only requested when missing; the answer arrives in onRequestPermissionsResult with
            // PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
            Log.e("request", "Permission");
        }
    }//end of PhonePermission


    /**
     * Builds a new client through ApiClient.init instead of using apiService; CentralLinksCallback
     * handles the response.
     */
    public void loadLoginConfig() {
        ApiClient.init(this)
                .getCentralLink()
                .enqueue(new CentralLinksCallback(this));
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onClick(View v) {
        // Only the skip button is handled; clicks from any other view are ignored.
        if(v.getId() == R.id.btn_skip) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading .....");
            progressDialog.setTitle("Please Wait");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // FLAG_NOT_TOUCHABLE blocks touches on the window, on top of the non-cancelable
            // dialog, while the skip request is in flight.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            Log.e("newOnClick","btn_skip");

            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // Stays an empty string unless READ_PHONE_STATE is granted.
            String deviceId = "";
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
            }

            // Skip login sends null name, email and id with provider skip; SkipUserApiCallback
            // handles the reply.
            apiService.userLogin(null,null,null,"skip",2,deviceId, fontCode)
                    .enqueue(new SkipUserApiCallback(this));
        }
    } //end of onClick
}
