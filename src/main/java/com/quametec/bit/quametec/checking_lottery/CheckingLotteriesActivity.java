/*
 * Collects a lottery check request and hands it to CheckLotteryViewModel, together with the kind
 * from the intent extra kindValue. A mode spinner picks one of three forms: one number with one
 * letter, a number range with one letter, or one number with a start and an end letter. Text
 * watchers and a spinner listener, each built with this activity, watch the inputs. A button tap
 * checks connectivity, required fields and numbers above 99999, builds the result dialog's title,
 * calls the matching view model method and clears the form. When the m_font preference is false,
 * texts come from the z_ resources or the Rabbit.uni2zg form.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.connectivity.NetworkUtils;

import java.util.Objects;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class CheckingLotteriesActivity extends AppCompatActivity {

    /**
     * Assigned only through ButterKnife.bind(this) in onCreate, since no code here sets these
     * views, so that call has to come before any use.
     */
    Spinner spinner;
    Button BtnCheckLottery;
    EditText insert_time_check;
    EditText et_number;
    EditText et_start_number;
    EditText et_end_number;
    Spinner sp_alphabet;
    Spinner sp_start_alphabet;
    Spinner sp_end_alphabet;
    TextView prizesText;
    /**
     * alertTitleView and prizesText are replaced on each tap that passes validation.
     */
    View alertTitleView;
    /**
     * A single builder is reused for every check; each tap sets a new custom title on it and
     * passes it to the view model.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * selectedKind holds the intent's kindValue, and the static currentKind copies it; the copy is
     * the one sent with every check.
     */
    public int selectedKind;
    CheckLotteryViewModel viewModel;
    public static int currentKind;
    /**
     * Parsed from et_number, or from et_start_number in range mode, on each tap; endNumberValue
     * holds the end of the range.
     */
    private int numberValue;
    private int endNumberValue;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_lotteries);
        ButterKnife.bind(this);

        // Locks the screen to portrait for this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // requireNonNull throws when the intent carries no extras; a missing kindValue key reads
        // as 0 under Bundle.getInt.
        selectedKind = Objects.requireNonNull(getIntent().getExtras()).getInt("kindValue");
        currentKind = selectedKind;

        viewModel = ViewModelProviders.of(this).get(CheckLotteryViewModel.class);

        preferences = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);



        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Html.fromHtml applies the white font colour. This default title is replaced below when
        // m_font is false.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u102e\u101c\u1000\u103a\u1019\u103e\u1010\u103a \u1010\u102d\u102f\u1000\u103a\u1005\u1005\u103a\u101b\u1014\u103a</font>"));

        // Default spinner entries, taken from the u_ array; with m_font false the z_ array
        // replaces this adapter.
        String[] list = getResources().getStringArray(R.array.u_insert_lottery_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_lottery, list);
        spinner.setAdapter(arrayAdapter);

        dialogBuilder = new AlertDialog.Builder(this);


        // m_font defaults to true, so only a stored false swaps the title, spinner entries, hints
        // and button text for their z_ or Rabbit.uni2zg forms.
        if (!preferences.getBoolean("m_font", true)) {

            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1011\u102e\u101c\u1000\u1039\u1019\u103d\u1010\u1039 \u1010\u102f\u102d\u1000\u1039\u1005\u1005\u1039\u101b\u1014\u1039</font>"));

            String[] zawgyiList = getResources().getStringArray(R.array.z_insert_lottery_list);
            ArrayAdapter<String> zawgyiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_lottery, zawgyiList);
            spinner.setAdapter(zawgyiAdapter);

            insert_time_check.setHint(Rabbit.uni2zg(getString(R.string.checking_time)));
            et_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_num)));
            et_start_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_start_num)));
            et_end_number.setHint(Rabbit.uni2zg(getString(R.string.lottery_end_num)));
            BtnCheckLottery.setText(Rabbit.uni2zg(getString(R.string.checking_lottery)));


        }

        // Letter choices for all three letter spinners. Each spinner's selected entry is sent as a
        // string to the view model, and after a check setSelection(0) returns to the first entry.
        String[] alphabetList = new String[]{"\u1000",
                "\u1001",
                "\u1002",
                "\u1003",
                "\u1004",
                "\u1005",
                "\u1006",
                "\u1007",
                "\u1008",
                "\u100a",
                "\u100b",
                "\u100c",
                "\u100d",
                "\u100e",
                "\u100f",
                "\u1010",
                "\u1011",
                "\u1012",
                "\u1013",
                "\u1014",
                "\u1015",
                "\u1016",
                "\u1017",
                "\u1018",
                "\u1019",
                "\u101a",
                "\u101b",
                "\u101c",
                "\u1040",
                "\u101e",
                "\u101f",
                "\u1020",
                "\u1021",
                "\u1000\u1000",
                "\u1000\u1001",
                "\u1000\u1002",
                "\u1000\u1003",
                "\u1000\u1004",
                "\u1000\u1005",
                "\u1000\u1006",
                "\u1000\u1007",
                "\u1000\u1008",
                "\u1000\u100a",
                "\u1000\u100b",
                "\u1000\u100c",
                "\u1000\u100d",
                "\u1000\u100e",
                "\u1000\u100f",
                "\u1000\u1010",
                "\u1000\u1011",
                "\u1000\u1012",
                "\u1000\u1013",
                "\u1000\u1014",
                "\u1000\u1015",
                "\u1000\u1016",
                "\u1000\u1017",
                "\u1000\u1018",
                "\u1000\u1019",
                "\u1000\u101a",
                "\u1000\u101b",
                "\u1000\u101c",
                "\u1000\u1040",
                "\u1000\u101e",
                "\u1000\u101f",
                "\u1000\u1020",
                "\u1000\u1021"
        };

        // One adapter backs all three spinners; each spinner still keeps its own selection.
        ArrayAdapter<String> alphabetAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_lottery, alphabetList);
        sp_alphabet.setAdapter(alphabetAdapter);
        sp_start_alphabet.setAdapter(alphabetAdapter);
        sp_end_alphabet.setAdapter(alphabetAdapter);

        insert_time_check.addTextChangedListener(new CheckTimeTextWatcher(this));
        et_number.addTextChangedListener(new NumberTextWatcher(this));
        et_start_number.addTextChangedListener(new StartNumberTextWatcher(this));
        et_end_number.addTextChangedListener(new EndNumberTextWatcher(this));

        // The spinner's position later picks which of the three request forms the button tap
        // sends.
        spinner.setOnItemSelectedListener(new CheckingLotteriesSpinnerListener(this));

        // Checks connectivity first, then the spinner position picks the form. Position 0 uses
        // et_number with sp_alphabet, position 1 uses the start and end numbers with sp_alphabet,
        // and any other position uses et_number with the start and end letter spinners.
        BtnCheckLottery.setOnClickListener(v -> {

            // When offline, all three paths are skipped: a toast is shown and the fields stay as
            // they are.
            if (NetworkUtils.isConnected(this)) {

                if (spinner.getSelectedItemPosition() == 0) {
                    // An empty time or number shows a toast in the form chosen by m_font and
                    // returns before anything is parsed.
                    if (insert_time_check.getText().toString().isEmpty() || et_number.getText().toString().isEmpty()) {

                        if (!preferences.getBoolean("m_font", true)) {


                            Toast.makeText(this, "\u103b\u1015\u100a\u1037\u1039\u1005\u102f\u1036\u1005\u103c\u102c \u103b\u1016\u100a\u1037\u1039\u1005\u103c\u1000\u1039\u1015\u102b", Toast.LENGTH_SHORT).show();

                        }

                         else {

                            Toast.makeText(this, "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        // A fresh title view is inflated on each tap and put on the shared
                        // builder.
                        alertTitleView = View.inflate(this, R.layout.alert_title
                                , null);
                        prizesText = alertTitleView.findViewById(R.id.tv_prizes);
                        // This choice follows MDetect.INSTANCE.isUnicode(), not the m_font preference used for the
                        // other texts.
                        if (MDetect.INSTANCE.isUnicode()) {
                            prizesText.setText(R.string.prizes);
                        } else {
                            prizesText.setText(Rabbit.uni2zg(getString(R.string.prizes)));

                        }

                        dialogBuilder.setCustomTitle(alertTitleView);
                        dialogBuilder.setCancelable(true);

                        // The field takes digits only and NumberTextWatcher keeps it to six, so
                        // parseInt always reads it.
                        numberValue = Integer.parseInt(et_number.getText().toString());

                        // Only values above 99999 go on: 123456 passes, while 12345 gets the toast
                        // and the fields stay filled.
                        if (numberValue > 99999) {

                            // Sends the time, the letter, the number, the builder with its title
                            // set, and currentKind.
                            viewModel.checkLotteryNumber(Integer.parseInt(insert_time_check.getText().toString()), sp_alphabet.getSelectedItem().toString(),
                                    numberValue, dialogBuilder, currentKind);
                            // The form is reset right after the call because the request already
                            // holds the parsed values.
                            insert_time_check.setText("");
                            sp_alphabet.setSelection(0);
                            et_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving Simple lottery");


                        } else {

                            // A number that is too small keeps all fields, so the user can correct
                            // it and tap again.
                            if (!preferences.getBoolean("m_font", true)) {

                                Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT).show();

                            }
                            else {

                                Toast.makeText(this, "\u1002\u100f\u1014\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1046 \u101c\u102f\u1036\u1038\u101b\u103e\u102d\u101b\u1014\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();

                            }

                        }

                    }
                }
                // spinner index 1
                else if (spinner.getSelectedItemPosition() == 1) {
                    // Range mode needs the time and both ends to be non-empty.
                    if (insert_time_check.getText().toString().isEmpty() ||
                            et_start_number.getText().toString().isEmpty() || et_end_number.getText().toString().isEmpty()) {

                        if (!preferences.getBoolean("m_font", true)) {


                            Toast.makeText(this, "\u103b\u1015\u100a\u1037\u1039\u1005\u102f\u1036\u1005\u103c\u102c \u103b\u1016\u100a\u1037\u1039\u1005\u103c\u1000\u1039\u1015\u102b", Toast.LENGTH_SHORT).show();


                        }
                        else {

                            Toast.makeText(this, "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        // The title view is built the same way as in single-number mode.
                        alertTitleView = View.inflate(this, R.layout.alert_title, null);

                        prizesText = alertTitleView.findViewById(R.id.tv_prizes);
                        if (MDetect.INSTANCE.isUnicode()) {
                            prizesText.setText(R.string.prizes);
                        } else {
                            prizesText.setText(Rabbit.uni2zg(getString(R.string.prizes)));
                        }

                        dialogBuilder.setCustomTitle(alertTitleView);
                        dialogBuilder.setCancelable(true);

                        // Both ends are parsed before either is checked.
                        numberValue = Integer.parseInt(et_start_number.getText().toString());
                        endNumberValue = Integer.parseInt(et_end_number.getText().toString());

                        // Both ends must exceed 99999: 100000 to 100500 passes, while 99999 to
                        // 100500 is rejected with the six-digit toast.
                        if (numberValue > 99999 && endNumberValue > 99999) {

                            // Range mode sends the single-letter spinner sp_alphabet with both
                            // ends of the range.
                            viewModel.checkLotteryRange(Integer.parseInt(insert_time_check.getText().toString()),
                                    sp_alphabet.getSelectedItem().toString(), numberValue, endNumberValue,
                                    dialogBuilder, currentKind);
                            // The time, letter and both numbers are cleared once the request has
                            // been sent.
                            insert_time_check.setText("");
                            sp_alphabet.setSelection(0);
                            et_start_number.setText("");
                            et_end_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving DiffNum lottery");


                        } else {

                            if (!preferences.getBoolean("m_font", true)) {

                                Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT).show();

                            }

                             else {

                                Toast.makeText(this, "\u1002\u100f\u1014\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1046 \u101c\u102f\u1036\u1038\u101b\u103e\u102d\u101b\u1014\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();

                            }

                        }

                    }
                }
                // spinner index 2
                else {

                    // Letter-range mode reuses the time field and et_number; the letters come from
                    // the start and end spinners, which always hold a selection because their
                    // adapter is not empty.
                    if (insert_time_check.getText().toString().isEmpty() || et_number.getText().toString().isEmpty()) {

                        if (!preferences.getBoolean("m_font", true)) {


                            Toast.makeText(this, "\u103b\u1015\u100a\u1037\u1039\u1005\u102f\u1036\u1005\u103c\u102c \u103b\u1016\u100a\u1037\u1039\u1005\u103c\u1000\u1039\u1015\u102b", Toast.LENGTH_SHORT).show();


                        }

                        else {

                            Toast.makeText(this, "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        alertTitleView = View.inflate(this, R.layout.alert_title, null);

                        prizesText = alertTitleView.findViewById(R.id.tv_prizes);
                        if (MDetect.INSTANCE.isUnicode()) {
                            prizesText.setText(R.string.prizes);
                        } else {
                            prizesText.setText(Rabbit.uni2zg(getString(R.string.prizes)));
                        }

                        dialogBuilder.setCustomTitle(alertTitleView);
                        dialogBuilder.setCancelable(true);

                        numberValue = Integer.parseInt(et_number.getText().toString());

                        // Same rule as single-number mode: the value must be above 99999.
                        if (numberValue > 99999) {

                            // Sends the start and end letters with the one number, the builder and
                            // currentKind.
                            viewModel.checkLotteryByAlphabet(Integer.parseInt(insert_time_check.getText().toString()),
                                    sp_start_alphabet.getSelectedItem().toString(), sp_end_alphabet.getSelectedItem().toString()
                                    , numberValue, dialogBuilder, currentKind);
                            insert_time_check.setText("");
                            // Both letter spinners go back to their first entry; sp_alphabet is
                            // left as it was.
                            sp_start_alphabet.setSelection(0);
                            sp_end_alphabet.setSelection(0);
                            et_number.setText("");

                            Log.e("Save Lottery", "Successfully Saving DiffAlpha lottery");


                        } else {

                            if (!preferences.getBoolean("m_font", true)) {

                                Toast.makeText(this, "\u1002\u100f\u1014\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039 \u1046 \u101c\u102f\u1036\u1038\u101b\u103d\u102d\u101b\u1014\u1039\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u1039", Toast.LENGTH_SHORT).show();

                            }

                             else {

                                Toast.makeText(this, "\u1002\u100f\u1014\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1046 \u101c\u102f\u1036\u1038\u101b\u103e\u102d\u101b\u1014\u103a\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u103a", Toast.LENGTH_SHORT).show();

                            }

                        }
                    }
                }


            } else {

                // The offline toast also follows m_font.
                if (!preferences.getBoolean("m_font", true)) {

                    Toast.makeText(CheckingLotteriesActivity.this, "\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039 \u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u101b\u1014\u1039 \u101c\u102d\u102f\u1021\u1015\u1039\u1015\u102b\u101e\u100a\u1039. . .", Toast.LENGTH_SHORT).show();

                }
                 else {

                    Toast.makeText(CheckingLotteriesActivity.this, "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a. . .", Toast.LENGTH_SHORT).show();

                }
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the Back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
