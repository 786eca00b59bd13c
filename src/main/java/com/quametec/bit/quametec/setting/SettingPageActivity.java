/*
 * Runs the settings screen: it binds its views through ButterKnife in onCreate, restores reminder,
 * auto-sync and lock state from SharedPreferences files and the reminder flag in QuameTecDB, and
 * wires listeners that write changes back. The reminder switch keeps the preference, the database
 * flag and the scheduled alarm in step, and the time row calls scheduleAlarm again whenever a new
 * time is picked. When the m_font preference is false, visible texts are replaced with
 * Rabbit.uni2zg output instead of only getting FontLoader's typeface. Logout, reached through
 * customClick, clears preference files, signs out of Facebook or Google when the stored flag says
 * so, wipes five database tables in the background and restarts at LoginSignupActivity in a fresh
 * task.
 */
package com.quametec.bit.quametec.setting;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.quametec.bit.quametec.AuthPreferences;
import com.quametec.bit.quametec.LoginSignupActivity;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.dailyNotificationService.AlarmReceiver;
import com.quametec.bit.quametec.dailyNotificationService.NotificationHelper;
import com.quametec.bit.quametec.dailyNotificationService.ReminderPrefs;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.dialog.CustomDeleteDialog;
import com.quametec.bit.quametec.new_category.NewCateogryActivity;
import com.quametec.bit.quametec.util.FontLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import me.myatminsoe.mdetect.Rabbit;

public class SettingPageActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * The view fields from here through switch_auto_sync are package-private so that
     * SettingPageActivity_ViewBinding can assign them during ButterKnife.bind; they are null
     * before onCreate binds them and after unbind.
     */
    LinearLayout catlinearLayoutCreate;

    LinearLayout catlinearLayoutEdit;

    Switch reminderSwitch;

    LinearLayout CustomAlarm;

    TextView TV_CustomTime;

    TextView TV_custom_time_header;

    LinearLayout PinLayout;

    TextView lockTitle;

    TextView lockCont;

    TextView tv_security_title;

    TextView tv_deleteDatabase;

    TextView tv_noti1;

    TextView tv_noti2;

    TextView tv_noti3;

    TextView tv_noti_time;

    TextView tv_category_create;

    TextView tv_category_update;

    TextView tv_category_type;

    TextView tv_auto_sync_message;

    TextView tv_auto_sync_title;

    TextView tv_logout;

    Switch switch_auto_sync;

    /**
     * Loaded once in onCreate only to set the initial time label; later code reads hour and minute
     * straight from reminderPrefs.
     */
    int customHour, customMinute;
    ReminderPrefs reminderPrefs;
    /**
     * sp_myanmar holds m_font, sp_check and flag; sp_first holds auto_sync; the lock file holds
     * pin_code and the lock marker. Logout clears sp_myanmar and lock but not sp_first.
     */
    private SharedPreferences firstPreferences, myanmarPrefs;

    private AuthPreferences authPreferences;
    private FirebaseAuth firebaseAuth;
    private GoogleApiClient googleApiClient;
    private ProgressDialog progressDialog;
    private SharedPreferences lockPreferences;

    /**
     * Both come from QuameTecDB.getInstance; database serves the reminder observer and toggle,
     * appDatabase the table wipes during logout.
     */
    private QuameTecDB database, appDatabase;
    String TAG = SettingPageActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_page);
        // bind must follow setContentView so the views exist, and must precede every use of the
        // bound fields below.
        ButterKnife.bind(this);
        // The title is a Unicode escape string inside an HTML font tag that Html.fromHtml turns
        // into white colouring; requireNonNull makes a missing action bar fail here, and the next
        // two calls rely on that check.
        Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u101b\u1014\u103a</font>"));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // m_font is read with default true throughout, so when the key is missing, texts stay as
        // the layout has them and only the typeface changes.
        myanmarPrefs = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        firstPreferences = getSharedPreferences("sp_first", MODE_PRIVATE);
        lockPreferences = getSharedPreferences("lock", MODE_PRIVATE);
        authPreferences = new AuthPreferences(SettingPageActivity.this);
        appDatabase = QuameTecDB.getInstance(SettingPageActivity.this);
        // The non-cancelable progress dialog is shown only by the logout confirm button and
        // dismissed by each of the three logout methods.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading .....");
        progressDialog.setTitle("Please Wait");
        progressDialog.setCancelable(false);


        // Texts are converted when the device does not use the Unicode font
        if (!myanmarPrefs.getBoolean("m_font",true)) {
            // The title uses a second escape string rather than a Rabbit.uni2zg call; the other
            // labels are rewritten in applyLocalizedTexts.
            Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>\u103b\u1015\u1004\u1039\u1006\u1004\u1039\u101b\u1014\u1039</font>"));
            applyLocalizedTexts();
        }

        reminderPrefs = new ReminderPrefs(SettingPageActivity.this);
        firebaseAuth = FirebaseAuth.getInstance();

        // The Google client is auto-managed with this activity as both lifecycle owner and failure
        // listener; its only use here is the sign-out call in logoutGoogle.
        GoogleSignInOptions.Builder signInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        signInOptionsBuilder.requestEmail();
        GoogleSignInOptions googleSignInOptions = signInOptionsBuilder.build();
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(SettingPageActivity.this);
        clientBuilder.enableAutoManage(SettingPageActivity.this, SettingPageActivity.this);
        clientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions);
        googleApiClient = clientBuilder.build();

        customHour = reminderPrefs.getHour();
        customMinute = reminderPrefs.getMinute();

        String autoSync = firstPreferences.getString("auto_sync", "on");
        TV_CustomTime.setText(formatTime(customHour, customMinute));
        // These initial setChecked calls run before the listeners are attached below, so they
        // neither schedule nor cancel an alarm.
        reminderSwitch.setChecked(reminderPrefs.getReminderStatus());
        if (!reminderPrefs.getReminderStatus()) {
            // The dimmed time row matches the click check further down, which ignores taps while
            // reminders are off.
            CustomAlarm.setAlpha(0.4f);
        }
        database = QuameTecDB.getInstance(this);
        // The observer is registered before the switch listener but its callbacks can arrive
        // later; setChecked notifies the listener only when the state actually changes, so a
        // database value that differs from the switch goes through that listener and schedules or
        // cancels the alarm.
        database.getBudgetDao().getReminderStatus().observe(this,reminderStatus ->{
            // A null value is ignored; 0 means off and any other number means on.
            if (reminderStatus != null){
                if (reminderStatus == 0) {
                    reminderSwitch.setChecked(false);
                } else {
                    reminderSwitch.setChecked(true);
                }
            }
        });

        // Any stored value other than "on" leaves the switch off; the listener below only ever
        // writes "on" or "off".
        if (autoSync.equals("on")) {
            switch_auto_sync.setChecked(true);
        } else {
            switch_auto_sync.setChecked(false);
        }

        catlinearLayoutCreate.setOnClickListener(view -> {
            Intent i = new Intent(SettingPageActivity.this, NewCateogryActivity.class);
            startActivity(i);
        });

        catlinearLayoutEdit.setOnClickListener(view -> {
            Intent i = new Intent(SettingPageActivity.this, EditCategoryByType.class);
            startActivity(i);
        });


        // The preference is written first, then the database flag on a new single-thread executor
        // so the write stays off the main thread, then the alarm is set or cancelled. The
        // auto-start prompt is tried only while sp_check is true, and requestAutoStartPermission
        // sets it false.
        reminderSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            reminderPrefs.setReminderStatus(isChecked);
            if (isChecked) {
                if (myanmarPrefs.getBoolean("sp_check", true)) requestAutoStartPermission();
                Executors.newSingleThreadExecutor().execute(() -> database.getBudgetDao().updateReminder(1));

                // The alarm is scheduled from the stored hour and minute rather than customHour,
                // so a time picked since onCreate is the one used.
                NotificationHelper.scheduleAlarm(SettingPageActivity.this,AlarmReceiver.class, reminderPrefs.getHour(), reminderPrefs.getMinute());
                Log.e("notification", "Success");
                CustomAlarm.setAlpha(1.0f);
            } else {
                // Turning off writes 0 to the database flag and cancels the AlarmReceiver alarm.
                Executors.newSingleThreadExecutor().execute(() -> database.getBudgetDao().updateReminder(0));

                NotificationHelper.cancelAlarm(SettingPageActivity.this,AlarmReceiver.class);
                Log.e("notification", "Cancel");
                CustomAlarm.setAlpha(0.4f);
            }
        });

        switch_auto_sync.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                firstPreferences.edit().putString("auto_sync", "on").apply();
            } else {
                firstPreferences.edit().putString("auto_sync", "off").apply();
            }
        });


        CustomAlarm.setOnClickListener(view -> {
            // The check reads the preference the switch listener writes, not the switch itself,
            // and the picker opens at the stored time.
            if (reminderPrefs.getReminderStatus()) {
                showCustomTimePicker(reminderPrefs.getHour(), reminderPrefs.getMinute());
            }
        });

        PinLayout.setOnClickListener(view -> {
            lockPreferences.edit().putString("lock","lock").apply();
            Intent i = new Intent(SettingPageActivity.this, PinLockScreenActivity.class);
            startActivity(i);
        });

        // Every static label gets FontLoader's typeface whatever m_font is; lockCont is left to
        // the branch below because its text depends on whether a PIN is stored.
        tv_noti1.setTypeface(FontLoader.typeface);
        tv_noti2.setTypeface(FontLoader.typeface);
        tv_noti3.setTypeface(FontLoader.typeface);
        tv_noti_time.setTypeface(FontLoader.typeface);
        tv_category_create.setTypeface(FontLoader.typeface);
        tv_category_type.setTypeface(FontLoader.typeface);
        tv_category_update.setTypeface(FontLoader.typeface);
        TV_custom_time_header.setTypeface(FontLoader.typeface);
        tv_security_title.setTypeface(FontLoader.typeface);
        lockTitle.setTypeface(FontLoader.typeface);
        tv_deleteDatabase.setTypeface(FontLoader.typeface);
        tv_auto_sync_message.setTypeface(FontLoader.typeface);
        tv_auto_sync_title.setTypeface(FontLoader.typeface);
        tv_logout.setTypeface(FontLoader.typeface);

        // With no PIN stored, the for_passcode text is used; otherwise for_passcode_destroy. Only
        // when m_font is false is the text replaced, and the early return then skips the
        // typeface. When m_font is true, the layout text is kept and only the typeface changes.
        if (lockPreferences.getString("pin_code","").equals("")) {
            if (!myanmarPrefs.getBoolean("m_font",true)) {
                lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode)));
                return;
            }
        } else if (!myanmarPrefs.getBoolean("m_font",true)) {
            lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode_destroy)));
            return;
        }
        lockCont.setTypeface(FontLoader.typeface);
    }

    /**
     * Dispatches on the clicked row's id: ly_deleteDatabase opens CustomDeleteDialog, ly_logout
     * asks for confirmation before logging out; other ids do nothing.
     */
    public void customClick(View view) {
        switch (view.getId()) {
            case R.id.ly_deleteDatabase:
                new CustomDeleteDialog(SettingPageActivity.this).show();
                break;
            case R.id.ly_logout:
                // The prompt and button labels are kept as Unicode escapes and passed through
                // Rabbit.uni2zg when m_font is false, the same rule applyLocalizedTexts follows
                // for resource strings.
                String titleMessage = "\u101b\u103d\u103e\u1031\u1005\u102f\u1018\u1030\u1038 \u1019\u103e\u1011\u103d\u1000\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u101c\u102c\u1038?";
                String buttonPositiveName = "\u1011\u103d\u1000\u103a\u1019\u100a\u103a";
                String buttonNegativeName = "\u1019\u1011\u103d\u1000\u103a\u1015\u102b";
                if (!myanmarPrefs.getBoolean("m_font", true)) {
                    titleMessage = Rabbit.uni2zg("\u101b\u103d\u103e\u1031\u1005\u102f\u1018\u1030\u1038 \u1019\u103e\u1011\u103d\u1000\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u101c\u102c\u1038?");
                    buttonPositiveName = Rabbit.uni2zg("\u1011\u103d\u1000\u103a\u1019\u100a\u103a");
                    buttonNegativeName = Rabbit.uni2zg("\u1019\u1011\u103d\u1000\u103a\u1015\u102b");
                }

                AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(SettingPageActivity.this);
                logoutDialogBuilder.setCancelable(false);
                logoutDialogBuilder.setMessage(titleMessage);
                logoutDialogBuilder.setPositiveButton(buttonPositiveName, (dialog, which) -> {
                    progressDialog.show();
                    // FLAG_NOT_TOUCHABLE stops touches reaching the window while logout runs; each
                    // logout method clears it again before starting LoginSignupActivity.
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // flag 1: Facebook login, flag 2: Google login
                    if (1 == myanmarPrefs.getInt("flag", 0)) {
                        // flag is read with default 0, so a missing key or any value other than 1
                        // or 2 falls through to clearSessionAndExit, which signs out of no
                        // provider.
                        logoutFacebook();
                    } else if (2 == myanmarPrefs.getInt("flag", 0)) {
                        logoutGoogle();
                    } else clearSessionAndExit();
                });

                // The negative handler is empty; the dialog closes on either button, so declining
                // changes nothing.
                logoutDialogBuilder.setNegativeButton(buttonNegativeName, (dialog, which) -> {
                });
                logoutDialogBuilder.show();

                break;
        }
    }

    /**
     * Opens a 12-hour TimePickerDialog (the false argument) themed with DialogTheme at the given
     * time; the callback still receives hoursOfDay in 0–23, stores both values in reminderPrefs,
     * refreshes the label and calls scheduleAlarm.
     */
    private void showCustomTimePicker(int hour, int minute) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,R.style.DialogTheme,
                (timePicker, hoursOfDay, minutesOfHour) -> {
                    Log.d(TAG, "onTimeSet: hour " + hoursOfDay);
                    Log.d(TAG, "onTimeSet: min " + minutesOfHour);

                    reminderPrefs.setHour(hoursOfDay);
                    reminderPrefs.setMinute(minutesOfHour);
                    TV_CustomTime.setText(formatTime(hoursOfDay, minutesOfHour));
                    // scheduleAlarm runs even if the picked time is unchanged; the picker itself
                    // opens only while reminders are on.
                    NotificationHelper.scheduleAlarm(SettingPageActivity.this,AlarmReceiver.class, reminderPrefs.getHour(), reminderPrefs.getMinute());
                },
                hour, minute, false);
        timePickerDialog.show();
    }

    /**
     * Turns a 24-hour hour and minute into 12-hour text. The input is joined without padding, e.g.
     * 18 and 5 give "18:5", which the HH:mm parse reads as 18:05, and hh:mm a then formats it as
     * "06:05" plus the locale's PM marker. If parsing throws, the stack trace is printed and an
     * empty string comes back, leaving the label blank.
     */
    public String formatTime(int hour, int min) {
        String dateInput = hour + ":" + min;
        String formattedTime = "";
        try {
            //HH means 24 Hours format, hh means 12 hours format.
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", getCurrentLocale());
            Date date = inputFormat.parse(dateInput);

            // applyPattern switches the same formatter to output, so parsing and formatting share
            // the locale from getCurrentLocale.
            inputFormat.applyPattern("hh:mm a");
            formattedTime = inputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return formattedTime;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; super is still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate only when m_font is false; each label is overwritten with its string
     * resource passed through Rabbit.uni2zg. lockCont is not set here because its text depends on
     * pin_code and is chosen in onCreate, onPause and onResume.
     */
    private void applyLocalizedTexts() {
        tv_auto_sync_message.setText(Rabbit.uni2zg(getString(R.string.tv_auto_sync_message)));
        tv_deleteDatabase.setText(Rabbit.uni2zg(getString(R.string.tv_deleteDatabase)));
        tv_noti1.setText(Rabbit.uni2zg(getString(R.string.Notification_Title)));
        tv_noti2.setText(Rabbit.uni2zg(getString(R.string.budget_Notification_Title)));
        tv_noti3.setText(Rabbit.uni2zg(getString(R.string.budget_daily_usage)));
        tv_noti_time.setText(Rabbit.uni2zg(this.getResources().getString(R.string.Notification_Time)));
        tv_category_create.setText(Rabbit.uni2zg(getString(R.string.category_create)));
        tv_category_type.setText(Rabbit.uni2zg(getString(R.string.petrol_category)));
        tv_category_update.setText(Rabbit.uni2zg(getString(R.string.category_edit)));
        TV_custom_time_header.setText(Rabbit.uni2zg(getString(R.string.do_custom_alarm)));
        tv_security_title.setText(Rabbit.uni2zg(getString(R.string.app_security)));
        lockTitle.setText(Rabbit.uni2zg(getString(R.string.make_security)));
        tv_logout.setText(Rabbit.uni2zg(getString(R.string.nav_log_out)));
    }

    /**
     * Repeats the lockCont selection from the end of onCreate: with m_font false the converted
     * for_passcode or for_passcode_destroy text is set, otherwise only the typeface is applied.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (lockPreferences.getString("pin_code","").equals("")) {
            if (!myanmarPrefs.getBoolean("m_font",true)) {
                lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode)));
                return;
            }
        } else if (!myanmarPrefs.getBoolean("m_font",true)) {
            lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode_destroy)));
            return;
        }
        lockCont.setTypeface(FontLoader.typeface);
    }

    /**
     * Runs the selection again whenever the screen comes back, e.g. from PinLockScreenActivity.
     * Unlike onCreate and onPause, the m_font true path also resets the text from the resource, so
     * the label follows a PIN being added or removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (lockPreferences.getString("pin_code","").equals("")) {
            if (!myanmarPrefs.getBoolean("m_font",true)) {
                lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode)));
                return;
            }
        } else if (!myanmarPrefs.getBoolean("m_font",true)) {
            lockCont.setText(Rabbit.uni2zg(getString(R.string.for_passcode_destroy)));
            return;
        }
        // An empty pin_code selects for_passcode; any stored PIN selects for_passcode_destroy.
        lockCont.setText(lockPreferences.getString("pin_code","").equals("") ? R.string.for_passcode : R.string.for_passcode_destroy);
        lockCont.setTypeface(FontLoader.typeface);
    }

    /**
     * Facebook path of logout. It clears the sp_myanmar, sp_user, lock_status and lock preference
     * files, logs out of LoginManager, submits deletion of the wallet, budget, transaction,
     * category and icon tables to a new ten-thread pool, then dismisses the progress dialog,
     * restores touch input and starts LoginSignupActivity. The deletion task is not waited on, so
     * the next screen can open while rows are still being deleted.
     */
    private void logoutFacebook() {
        SharedPreferences.Editor editor = myanmarPrefs.edit();
        // Clearing sp_myanmar also removes m_font, sp_check and flag, so afterwards the font rule
        // falls back to its true default and the auto-start prompt can be offered again.
        editor.clear().apply();
        SharedPreferences.Editor userEditor = getSharedPreferences("sp_user",MODE_PRIVATE).edit();
        userEditor.clear().apply();
        SharedPreferences.Editor lockStatusEditor = getSharedPreferences("lock_status",MODE_PRIVATE).edit();
        lockStatusEditor.clear().apply();
        SharedPreferences.Editor lockEditor = lockPreferences.edit();
        lockEditor.clear().apply();

        LoginManager.getInstance().logOut();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        Executors.newFixedThreadPool(10).submit(() -> {
            appDatabase.getWalletDao().deleteAll();
            appDatabase.getBudgetDao().deleteAll();
            appDatabase.getTransactionDao().deleteAll();
            appDatabase.getCategoryDao().deleteAll();
            appDatabase.getIconDao().deleteAll();
        });
        progressDialog.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Intent intent = new Intent(SettingPageActivity.this, LoginSignupActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back from the
        // login screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Google path of logout. It clears the same four preference files plus authPreferences and
     * signs out of FirebaseAuth at once, then asks the Google sign-in API to sign out through
     * googleApiClient; the table wipe, dialog dismissal and navigation run only in the result
     * callback.
     */
    private void logoutGoogle() {
        SharedPreferences.Editor editor = myanmarPrefs.edit();
        editor.clear().apply();
        SharedPreferences.Editor userEditor = getSharedPreferences("sp_user",MODE_PRIVATE).edit();
        userEditor.clear().apply();
        SharedPreferences.Editor lockStatusEditor = getSharedPreferences("lock_status",MODE_PRIVATE).edit();
        lockStatusEditor.clear().apply();
        SharedPreferences.Editor lockEditor = lockPreferences.edit();
        lockEditor.clear().apply();
        authPreferences.clearAll();
        firebaseAuth.signOut();
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                // The status is not inspected, so the wipe and navigation happen whether the
                // Google sign-out succeeded or failed.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                Executors.newFixedThreadPool(10).submit(() -> {
                    appDatabase.getWalletDao().deleteAll();
                    appDatabase.getBudgetDao().deleteAll();
                    appDatabase.getTransactionDao().deleteAll();
                    appDatabase.getCategoryDao().deleteAll();
                    appDatabase.getIconDao().deleteAll();
                });
                progressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intent intent = new Intent(SettingPageActivity.this, LoginSignupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Logout when flag is neither 1 nor 2: the same preference clearing, background table deletion
     * and restart as logoutFacebook, with no provider sign-out.
     */
    private void clearSessionAndExit() {
        SharedPreferences.Editor editor = myanmarPrefs.edit();
        editor.clear().apply();
        SharedPreferences.Editor userEditor = getSharedPreferences("sp_user",MODE_PRIVATE).edit();
        userEditor.clear().apply();
        SharedPreferences.Editor lockStatusEditor = getSharedPreferences("lock_status",MODE_PRIVATE).edit();
        lockStatusEditor.clear().apply();
        SharedPreferences.Editor lockEditor = lockPreferences.edit();
        lockEditor.clear().apply();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        Executors.newFixedThreadPool(10).submit(() -> {
            appDatabase.getWalletDao().deleteAll();
            appDatabase.getBudgetDao().deleteAll();
            appDatabase.getTransactionDao().deleteAll();
            appDatabase.getCategoryDao().deleteAll();
            appDatabase.getIconDao().deleteAll();
        });
        progressDialog.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Intent intent = new Intent(SettingPageActivity.this, LoginSignupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Required because enableAutoManage in onCreate registers this activity as the failure
     * listener; connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Offers, at most once until sp_myanmar is cleared, to open a device maker's auto-start
     * settings screen. sp_check is set false before anything else, so even when no dialog appears
     * the switch listener will not call this again.
     */
    public void requestAutoStartPermission() {
        myanmarPrefs.edit().putBoolean("sp_check", false).apply();
        Intent intent = new Intent();
        // Build.MANUFACTURER is compared case-insensitively with six maker names, each mapped to
        // an explicit component; on any other device the intent has no component set.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));

        } else if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));

        } else if ("oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));

        } else if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));

        } else if ("Letv".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));

        } else if ("oneplus".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));

        }
        // The dialog appears only if the package manager resolves the intent to at least one
        // activity with MATCH_DEFAULT_ONLY, so a device without the named screen gets no prompt.
        List<ResolveInfo> list = SettingPageActivity.this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {

            // show alert dialog

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingPageActivity.this);
            alertDialogBuilder.setTitle("Auto Start Permission Require!");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Without this permission,you will not receive Daily Push Notifications. Are you sure you want to deny this permission?");
            // The positive button opens the resolved settings screen; the negative one only logs,
            // and since sp_check is already false the prompt does not return.
            alertDialogBuilder.setPositiveButton("Do", (dialog, which) -> {
                Log.e("Click of Retry", "ask request for permission again");
                SettingPageActivity.this.startActivity(intent);
            });

            alertDialogBuilder.setNegativeButton("Don't", (dialog, which) -> {
                Log.e("Click of I m sure", ", permission request is denied");
            });

            alertDialogBuilder.show();


        }
    }

    /**
     * Returns the first locale of the resource configuration on Android O and later, otherwise the
     * single locale field; formatTime uses it for both parsing and the AM/PM marker.
     */
    public Locale getCurrentLocale() {
        Locale locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            locale = getResources().getConfiguration().getLocales().get(0);
        }else{
            locale = getResources().getConfiguration().locale;
        }
        return locale;
    }
}
