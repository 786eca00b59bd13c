/*
 * Collects a phone number, one or two numbers and one or two letters, then passes them with the
 * stored FCM token and the kind from the launching intent to one of three SavingLotteryViewModel
 * save methods. The top spinner's position chooses the method. Position 0 sends one number with
 * one letter, position 1 a start and end number with one letter, and any other position one number
 * with a start and end letter. onCreate fills the spinners, wires the watchers and asks for the
 * token when online. onResume and onPause manage a connectivity receiver that asks later when the
 * screen opens offline. Past phone numbers are kept as a JSON list that backs autocomplete.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class SavingLotteriesActivity extends AppCompatActivity {

    /**
     * This and the other view fields are assigned by ButterKnife.bind through
     * SavingLotteriesActivity_ViewBinding, and they stay null until onCreate calls bind.
     */
    Spinner spinner;

    AutoCompleteTextView edt_phone;

    TextView phonePrefixView;

    Spinner sp_alphabet;

    Spinner sp_start_alphabet;

    Spinner sp_end_alphabet;

    EditText et_number;

    EditText et_start_number;

    EditText et_end_number;

    Button BtnSaveLottery;

    /**
     * Read from the launching intent under "kindValue" and copied into the static
     * savedLotteryKind, which is the value the save calls actually send.
     */
    public int lotteryKind;
    /**
     * Both values are parsed from the number fields on each save press; endNumber is used only in
     * the position 1 branch.
     */
    private int number, endNumber;
    SavingLotteryViewModel viewModel;

    /**
     * Phone numbers from earlier save presses, loaded from default preferences and passed to the
     * autocomplete adapter.
     */
    ArrayList<String> phoneHistory = new ArrayList<>();

    SharedPreferences prefs, f_prefs;

    public static int savedLotteryKind;
    /**
     * The static token is set by both token callbacks, but the save calls read the copy stored in
     * f_prefs rather than this field.
     */
    public static String fcmToken;

    /**
     * Reads the JSON stored under key and decodes it with the type from StringListTypeToken. When
     * the key is absent the string is null, Gson returns null, and an empty list is returned
     * instead.
     */
    public ArrayList<String> loadPhoneList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new StringListTypeToken(this).getType();
        ArrayList<String> phoneArrayList = gson.fromJson(json, type);
        if (phoneArrayList == null) {
            phoneArrayList = new ArrayList<>();
        }
        return phoneArrayList;
    }

    /**
     * Encodes the whole list as JSON under key. apply writes to disk in the background, but a read
     * on the same preferences sees the new value at once.
     */
    public void savePhoneList(ArrayList<String> arrayList, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor.putString(key, json);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_lotteries);

        // Must come before any view field is used below, since this call assigns them.
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        // requireNonNull throws when the intent carries no extras; extras without "kindValue" give
        // 0.
        lotteryKind = Objects.requireNonNull(intent.getExtras()).getInt("kindValue");

        savedLotteryKind = lotteryKind;

        viewModel = ViewModelProviders.of(this).get(SavingLotteryViewModel.class);

        prefs = this.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        f_prefs = this.getSharedPreferences("fcm_token", Context.MODE_PRIVATE);

        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The instance-id token is requested only when online; offline, onResume registers a
        // receiver that requests it later.
        if(NetworkUtils.isConnected(this)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                fcmToken = instanceIdResult.getToken();
                Log.d("FCM", "Token received");

                // Stored so that the save calls can read the token from f_prefs, including after
                // this screen is recreated.
                f_prefs.edit().putString("fcm_token", fcmToken).apply();
            });
        }

        // Sets the default title and spinner entries, which the block below replaces when m_font
        // is false.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>"+"ထီလက်မှတ် ထည့်သွင်းရန်"+"</font>"));
        String [] insert_lottery = getResources().getStringArray(R.array.u_insert_lottery_list);
        ArrayAdapter<String> insert_list_Adapter = new ArrayAdapter<>(this, R.layout.spinner_item_lottery, insert_lottery);
        spinner.setAdapter(insert_list_Adapter);

        // With m_font false, the title, spinner list, hints and button text switch to the
        // alternate set, and resource strings pass through Rabbit.uni2zg.
        if (!prefs.getBoolean("m_font", true)) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>"+"\u1011\u102e\u101c\u1000\u1039\u1019\u103d\u1010\u1039 \u1011\u100a\u1039\u1037\u101e\u103c\u1004\u1039\u1038\u101b\u1014\u1039"+"</font>"));
            String [] insert_lottery_z = getResources().getStringArray(R.array.z_insert_lottery_list);
            ArrayAdapter<String> insert_list_Adapter_z = new ArrayAdapter<>(this, R.layout.spinner_item_lottery, insert_lottery_z);
            spinner.setAdapter(insert_list_Adapter_z);

            edt_phone.setHint(Rabbit.uni2zg(getString(R.string.hint_ph_num)));
            et_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_num)));
            et_start_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_start_num)));
            et_end_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_end_num)));
            BtnSaveLottery.setText(Rabbit.uni2zg(getString(R.string.save_lottery)));
        }

        // The key must match the one savePhoneList writes under on each press.
        phoneHistory = loadPhoneList("string_array");

        // Fixed list shared by all three letter spinners; index 0 is the selection restored after
        // each save.
        String[] alphabet = {
                "\u1000", "\u1001", "\u1002", "\u1003", "\u1004", "\u1005", "\u1006", "\u1007", "\u1008",
                "\u100a", "\u100b", "\u100c", "\u100d", "\u100e", "\u100f", "\u1010", "\u1011", "\u1012", "\u1013",
                "\u1014", "\u1015", "\u1016", "\u1017", "\u1018", "\u1019", "\u101a", "\u101b", "\u101c", "\u1040",
                "\u101e", "\u101f", "\u1020", "\u1021", "\u1000\u1000", "\u1000\u1001", "\u1000\u1002", "\u1000\u1003",
                "\u1000\u1004", "\u1000\u1005", "\u1000\u1006", "\u1000\u1007", "\u1000\u1008", "\u1000\u100a",
                "\u1000\u100b", "\u1000\u100c", "\u1000\u100d", "\u1000\u100e", "\u1000\u100f", "\u1000\u1010",
                "\u1000\u1011", "\u1000\u1012", "\u1000\u1013", "\u1000\u1014", "\u1000\u1015", "\u1000\u1016",
                "\u1000\u1017", "\u1000\u1018", "\u1000\u1019", "\u1000\u101a", "\u1000\u101b", "\u1000\u101c",
                "\u1000\u1040", "\u1000\u101e", "\u1000\u101f", "\u1000\u1020", "\u1000\u1021" };
        ArrayAdapter<String> alphabetAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_lottery, alphabet);
        sp_alphabet.setAdapter(alphabetAdapter);
        sp_start_alphabet.setAdapter(alphabetAdapter);
        sp_end_alphabet.setAdapter(alphabetAdapter);

        ArrayAdapter<String> phone_autoCompleteAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_list_item_1, phoneHistory);
        // Suggestions start after one typed character.
        edt_phone.setThreshold(1);
        edt_phone.setAdapter(phone_autoCompleteAdapter);

        // Each watcher and the spinner listener receive this activity; what they do is defined in
        // their own classes.
        edt_phone.addTextChangedListener(new PhoneTextWatcher(this));
        et_number.addTextChangedListener(new NumberTextWatcher(this));
        et_start_number.addTextChangedListener(new StartNumberTextWatcher(this));
        et_end_number.addTextChangedListener(new EndNumberTextWatcher(this));

        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        BtnSaveLottery.setOnClickListener(v -> {

            // The typed phone is appended and stored on every press before any check, so empty,
            // rejected and repeated entries also enter the history.
            phoneHistory.add(edt_phone.getText().toString());
            savePhoneList(phoneHistory, "string_array");

            Toast toast;

            // When offline, no field is checked and only the connection message is shown.
            if (NetworkUtils.isConnected(this)) {
                if (spinner.getSelectedItemPosition() == 0) {
                    if (edt_phone.getText().toString().isEmpty() || et_number.getText().toString().isEmpty()) {
                        if (!prefs.getBoolean("m_font", true)) {
                            toast = Toast.makeText(this, "ျပည့္စုံစြာ ျဖည့္စြက္ပါ", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(this, "ပြည့်စုံစွာ ဖြည့်စွက်ပါ", Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The check below accepts any value of at least 100000. "123456" passes,
                        // while "12345" and "012345" (which parses to 12345) get the digit-count
                        // message.
                        number = Integer.parseInt(et_number.getText().toString());

                        if (number > 99999) {
                            // The phone sent is the prefix label's text followed by the typed
                            // digits. The token is read from f_prefs and is null if none was ever
                            // stored.
                            viewModel.saveNumberLottery(phonePrefixView.getText().toString() + edt_phone.getText().toString(),
                                    sp_alphabet.getSelectedItem().toString(), number, f_prefs.getString("fcm_token", null), savedLotteryKind);

                            edt_phone.setText("");
                            sp_alphabet.setSelection(0);
                            et_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving Simple lottery");
                            // Returning here skips toast.show; every other path assigns toast
                            // before it reaches that call.
                            return;
                        } else {
                            if (!prefs.getBoolean("m_font", true)) {
                                toast = Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(this, "ဂဏန်းအရေအတွက် ၆ လုံးရှိရန်လိုပါသည်", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } else if (spinner.getSelectedItemPosition() == 1) {
                    // In this branch both the start and the end number must be at least 100000,
                    // and the single letter comes from sp_alphabet.
                    if (edt_phone.getText().toString().isEmpty() || et_start_number.getText().toString().isEmpty() || et_end_number.getText().toString().isEmpty()) {
                        if (!prefs.getBoolean("m_font", true)) {
                            toast = Toast.makeText(this, "ျပည့္စုံစြာ ျဖည့္စြက္ပါ", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(this, "ပြည့်စုံစွာ ဖြည့်စွက်ပါ", Toast.LENGTH_SHORT);
                        }
                    } else {
                        number = Integer.parseInt(et_start_number.getText().toString());
                        endNumber = Integer.parseInt(et_end_number.getText().toString());

                        if (number > 99999 && endNumber > 99999) {
                            viewModel.saveRangeLottery(phonePrefixView.getText().toString() + edt_phone.getText().toString(),
                                    sp_alphabet.getSelectedItem().toString(), number, endNumber, f_prefs.getString("fcm_token", null), savedLotteryKind);

                            // Only the fields this branch used are cleared, ready for the next
                            // entry.
                            edt_phone.setText("");
                            sp_alphabet.setSelection(0);
                            et_start_number.setText("");
                            et_end_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving DiffNum lottery");
                            return;
                        } else {
                            if (!prefs.getBoolean("m_font", true)) {
                                toast = Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(this, "ဂဏန်းအရေအတွက် ၆ လုံးရှိရန်လိုပါသည်", Toast.LENGTH_SHORT);
                            }
                        }
                    }

                } else {
                    // Here one number is paired with the letters chosen in sp_start_alphabet and
                    // sp_end_alphabet.
                    if (edt_phone.getText().toString().isEmpty() || et_number.getText().toString().isEmpty()) {
                        if (!prefs.getBoolean("m_font", true)) {
                            toast = Toast.makeText(this, "ျပည့္စုံစြာ ျဖည့္စြက္ပါ", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(this, "ပြည့်စုံစွာ ဖြည့်စွက်ပါ", Toast.LENGTH_SHORT);
                        }
                    } else {
                        number = Integer.parseInt(et_number.getText().toString());

                        if (number > 99999) {
                            viewModel.saveAlphabetLottery(phonePrefixView.getText().toString() + edt_phone.getText().toString(),
                                    sp_start_alphabet.getSelectedItem().toString(), sp_end_alphabet.getSelectedItem().toString(), number, f_prefs.getString("fcm_token", null), savedLotteryKind);

                            edt_phone.setText("");
                            // Resets both letter spinners to index 0 of the shared list.
                            sp_start_alphabet.setSelection(0);
                            sp_end_alphabet.setSelection(0);
                            et_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving DiffAlpha lottery");
                            return;
                        } else {
                            if (!prefs.getBoolean("m_font", true)) {
                                toast = Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(this, "ဂဏန်းအရေအတွက် ၆ လုံးရှိရန်လိုပါသည်", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }

            } else {
                if (!prefs.getBoolean("m_font", true)) {
                    toast = Toast.makeText(this, "အင္တာနက္ ခ်ိတ္ဆက္ရန္ လိုအပ္ပါသည္. . .", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(this, "အင်တာနက် ချိတ်ဆက်ရန် လိုအပ်ပါသည်. . .", Toast.LENGTH_SHORT);
                }
            }

            // Shows whichever message the branches above assigned.
            toast.show();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow behaves like the Back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * True only while connectivityReceiver is registered. The receiver's own callback and onPause
     * both clear it before unregistering, so the receiver is unregistered at most once.
     */
    public boolean receiverRegistered;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume while offline builds and registers a new receiver, and onPause removes it if
        // it is still there, so each registration is paired with one resume.
        if(!NetworkUtils.isConnected(this)) {
            Log.e("NET", "Can't connection Resume");

            // Fetch the FCM token once connectivity comes back
            connectivityReceiver = new ConnectivityReceiver(() -> {
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                    fcmToken = instanceIdResult.getToken();
                    Log.d("FCM", "Token received");

                    f_prefs.edit().putString("fcm_token", fcmToken).apply();
                });

                // Requests the token, then unregisters this receiver at once and clears the flag,
                // so onPause will not try to unregister it a second time.
                receiverRegistered = false;
                unregisterReceiver(connectivityReceiver);
            });

            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The flag is set before registering so that onPause knows there is a receiver to
            // remove.
            receiverRegistered = true;
            registerReceiver(connectivityReceiver, intentFilter);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Without this check, a pause after the callback has already unregistered would call
        // unregisterReceiver on a receiver that is no longer registered, which throws
        // IllegalArgumentException.
        if(receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(connectivityReceiver);
        }

    }

}
