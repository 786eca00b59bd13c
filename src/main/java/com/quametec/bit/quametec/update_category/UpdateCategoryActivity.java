/*
 * Shows a form for changing or deleting one existing category whose ids, name, type and icon
 * arrive as Intent extras. onCreate binds the layout views and installs a custom action bar
 * holding the save and delete buttons. It then lets setupViews fill the form and selects the type
 * segment from isIncome. UpdateCategoryViewModel's icon LiveData feeds a grid for picking a new
 * icon. Save, and delete after a confirmation dialog, call the ViewModel's income or expense
 * variant and finish the screen at once. A second later, the shared SelectionState.selectionMode
 * flag decides whether a toast appears.
 */
package com.quametec.bit.quametec.update_category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.new_category.CategoryIconAdapter;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.util.SelectionState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import me.myatminsoe.mdetect.MMToast;
import me.myatminsoe.mdetect.Rabbit;

public class UpdateCategoryActivity extends AppCompatActivity {


    /**
     * These fields, along with iconTitleView, SBGEXP and SBGINC, are set by
     * UpdateCategoryActivity_ViewBinding during ButterKnife.bind and are null before that call.
     */
    SegmentedButtonGroup segmentedButtonGroup;
    GridView gridView;
    ImageView imageView;
    EditText editText;

    //action bar buttons: save stores the changes, delete asks to delete the category
    ImageView saveButton, deleteButton;
    //icon section title
    TextView iconTitleView;



    //segmentbuttongroup
    Button SBGEXP, SBGINC;

    private UpdateCategoryViewModel viewModel;
    private CategoryIconAdapter iconAdapter;
    /**
     * True sends save and delete to the income methods, false to the expense ones. It comes only
     * from the Intent and defaults to true, and no listener on the segment group changes it.
     */
    private boolean isIncome;
    /**
     * Starts as the icon_id extra (0 if absent) and is replaced by each icon picked in the grid.
     * Save sends whatever value it holds.
     */
    private int iconId;
    private String categoryName;
    public String iconLink;
    public String iconColor;
    /**
     * categoryId is handed to the repository as the local row id and recordId as the server id.
     * Both default to 0 when the extra is missing.
     */
    private int categoryId, recordId;

    /**
     * Read for the m_font flag. A missing flag counts as true, so no text conversion happens.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_category);
        // Must follow setContentView so the layout views exist. The action-bar views are not in
        // this layout and are looked up by hand below.
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);

        View actionBarView = getLayoutInflater().inflate(R.layout.update_category_action_bar, null);
        // titleText must be assigned here, before setupViews writes to it.
        titleText = actionBarView.findViewById(R.id.tv_update_category_title);
        saveButton = actionBarView.findViewById(R.id.iv_update_category_close);
        deleteButton = actionBarView.findViewById(R.id.iv_update_category_done);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(actionBarView);

        // setupViews reads isIncome from the Intent, so it has to run before the segment position
        // is chosen.
        setupViews();

        if(isIncome) {
            // Income selects segment 1 and expense segment 0.
            segmentedButtonGroup.setPosition(1,0);
        } else {
            segmentedButtonGroup.setPosition(0,0);
        }
        viewModel = ViewModelProviders.of(this).get(UpdateCategoryViewModel.class);
        // Each new icon list builds a fresh adapter and registers the selection listener again, so
        // any change to the icon table resets the grid.
        viewModel.getIcons().observe(this, icons -> {
            Log.e("Icon Size", icons.size() + "");
            iconAdapter = new CategoryIconAdapter(this, icons);
            gridView.setAdapter(iconAdapter);
            // Picking an icon only changes the preview and iconId; nothing is stored until the
            // save button is pressed.
            iconAdapter.setOnIconSelectedListener(icon -> {
                Glide.with(this)
                        .load(icon.getIcon_link())
                        .apply(new RequestOptions().placeholder(R.drawable.reload))
                        .into(imageView);
                imageView.setColorFilter(Color.parseColor(icon.getIcon_color()));
                iconId = icon.getIcon_id();
            });
        });

        saveButton.setOnClickListener(view -> {
            // Trimmed first, so a name made only of spaces counts as empty.
            String category_name = editText.getText().toString().trim();

            // When m_font is off (it defaults to true), the typed name goes through Rabbit.zg2uni before
            // it is checked and saved.
            if(!preferences.getBoolean("m_font", true))
                category_name = Rabbit.zg2uni(category_name);

            // Example: an input of "   " trims to "", so a toast shows and nothing is saved. A
            // missing category_id extra gives 0 and is rejected the same way.
            if(TextUtils.isEmpty(category_name) || categoryId <= 0) {
                MMToast.INSTANCE.showShortToast(this, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1016\u103c\u100a\u1037\u103a\u1015\u102b");
                return;
            }
            // Both calls return at once, while the local write and any server request run on a
            // background thread.
            if(isIncome) {
                viewModel.updateIncomeCategory(categoryId, recordId, category_name, iconId);
            } else {
                viewModel.updateExpenseCategory(categoryId, recordId, category_name, iconId);
            }
            // the repository sets the flag once the local change has been saved
            new Handler().postDelayed(() -> {
                // After 1000 ms, false means no local row had changed by then, so the toast is
                // shown. True is cleared back to false so the next operation starts from false.
                if (!SelectionState.selectionMode) {
                    MMToast.INSTANCE.showShortToast(this,"\u1019\u1030\u101c \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1015\u103c\u1004\u103a\u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1015\u102b");
                } else {
                    SelectionState.selectionMode = false;
                }
            }, 1000);
            // finish runs before the delayed check, and the posted Runnable still runs after the
            // screen closes.
            finish();
        });


        deleteButton.setOnClickListener(view ->{
            // Uses the name from the Intent extra, not the text field, so unsaved edits do not
            // appear in the question.
            String dialogMessage = "\u101e\u1004\u103a '" + categoryName + "' \u1000\u102d\u102f\u1016\u103b\u1000\u103a\u1019\u103e\u102c\u101e\u1031\u1001\u103b\u102c\u101c\u102c\u1038";
            String deleteButtonText = "\u1016\u103b\u1000\u103a\u1019\u100a\u103a";
            String cancelButtonText = "\u1019\u1016\u103b\u1000\u103a\u1015\u102b";

            // When m_font is off, the dialog texts get the same Rabbit.uni2zg treatment as the labels in
            // setupViews.
            if(!preferences.getBoolean("m_font", true)) {
                dialogMessage = Rabbit.uni2zg(dialogMessage);
                deleteButtonText = Rabbit.uni2zg(deleteButtonText);
                cancelButtonText = Rabbit.uni2zg(cancelButtonText);
                Log.e("Test", "Delete Dialog");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Being cancelable, back or an outside tap closes only the dialog and keeps the screen
            // open, unlike the cancel button.
            builder.setCancelable(true);
            builder.setMessage(dialogMessage);

            builder.setPositiveButton(deleteButtonText, (dialog, which) -> {
                if(isIncome) {
                    viewModel.deleteIncomeCategory(categoryId, recordId);
                } else {
                    viewModel.deleteExpenseCategory(categoryId, recordId);
                }
                // Same delayed flag check as save, with its own toast text.
                new Handler().postDelayed(() -> {
                    if (!SelectionState.selectionMode) {
                        MMToast.INSTANCE.showShortToast(this, "\u1019\u1030\u101c \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1015\u102b");
                    } else {
                        SelectionState.selectionMode = false;
                    }

                }, 1000);
                dialog.dismiss();
                finish();
            });
            // Cancel also closes the screen, leaving the category unchanged.
            builder.setNegativeButton(cancelButtonText, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.show();
        });
    }

    /**
     * Set in onCreate from the custom action bar view, not by ButterKnife.
     */
    TextView titleText;

    /**
     * Must run after ButterKnife.bind and the action-bar lookups, because it writes to those
     * views. An Intent without extras gives isIncome true, ids 0 and null strings.
     */
    private void setupViews() {
        Intent intent = getIntent();
        isIncome = intent.getBooleanExtra("incomeOrexpense", true);
        iconId = intent.getIntExtra("icon_id", 0);
        iconLink = intent.getStringExtra("icon_link");
        categoryId = intent.getIntExtra("category_id", 0);
        categoryName = intent.getStringExtra("category_name");
        iconColor = intent.getStringExtra("icon_color");
        recordId = intent.getIntExtra("record_id", 0);

        // With m_font off, the labels and the loaded name go through Rabbit.uni2zg. With it on, only the
        // name is set, unchanged.
        if (!preferences.getBoolean("m_font", true)) {
            titleText.setText(Rabbit.uni2zg(getString(R.string.tv_update_category_title)));
            editText.setHint(Rabbit.uni2zg(getString(R.string.et_new_category_name)));
            iconTitleView.setText(Rabbit.uni2zg(getString(R.string.tv_new_category_icontitle)));
            editText.setText(Rabbit.uni2zg(categoryName));
            SBGEXP.setText(Rabbit.uni2zg(getString(R.string.out_amount)));
            SBGINC.setText(Rabbit.uni2zg(getString(R.string.enter_amount)));

        } else {
            editText.setText(categoryName);
        }

        Glide.with(this)
                .load(iconLink)
                .apply(new RequestOptions().placeholder(R.drawable.reload))
                .into(imageView);
        // iconColor must be a color string that Color.parseColor accepts, such as "#RRGGBB", or
        // this line throws.
        imageView.setColorFilter(Color.parseColor(iconColor));

        // load singleton fonts
        titleText.setTypeface(FontLoader.typeface);
        iconTitleView.setTypeface(FontLoader.typeface);
        editText.setTypeface(FontLoader.typeface);
        SBGEXP.setTypeface(FontLoader.typeface);
        SBGINC.setTypeface(FontLoader.typeface);
    }
}
