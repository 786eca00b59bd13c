/*
 * Lets the user name a new category, pick income or expense on a segmented control and choose an
 * icon from a grid fed by the view model's icon LiveData. ButterKnife binds the laid-out views.
 * The title and the close and done buttons come from a custom action bar view, and applyFonts
 * needs both sets of views in place. Done checks that the name is non-empty and that an icon is
 * chosen. It then hands a Category to the view model and finishes at once, without waiting for the
 * background save.
 */
package com.quametec.bit.quametec.new_category;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.util.FontLoader;

import java.util.List;

import me.myatminsoe.mdetect.Rabbit;

public class NewCateogryActivity extends AppCompatActivity {
    GridView gridView;
    ImageView imageView;
    EditText editText;
    TextView iconTitleView;
    SegmentedButtonGroup segmentedButtonGroup;
    Button SBGEXP;
    Button SBGINC;
   
    TextView titleView;
    ImageView closeButton, doneButton;
    int categoryType;
    private NewCategoryViewModel viewModel;
    private SharedPreferences preferences;
    private CategoryIconAdapter iconAdapter;
    /**
     * 0 means no icon has been picked yet, and done refuses to save while the value is 0 or below.
     */
    private int selectedIconId = 0;

    private void applyFonts() {
        // The "m_font" preference defaults to true. When it is false, each label text is first
        // passed through Rabbit.uni2zg. The typeface below is applied in both cases.
        if (!preferences.getBoolean("m_font", true)) {
            titleView.setText(Rabbit.uni2zg(getString(R.string.tv_new_category_title)));
            editText.setHint(Rabbit.uni2zg(getString(R.string.et_new_category_name)));
            iconTitleView.setText(Rabbit.uni2zg(getString(R.string.tv_new_category_icontitle)));
            SBGEXP.setText(Rabbit.uni2zg(getString(R.string.out_amount)));
            SBGINC.setText(Rabbit.uni2zg(getString(R.string.enter_amount)));
        }
        titleView.setTypeface(FontLoader.typeface);
        iconTitleView.setTypeface(FontLoader.typeface);

        editText.setTypeface(FontLoader.typeface);
        SBGEXP.setTypeface(FontLoader.typeface);
        SBGINC.setTypeface(FontLoader.typeface);
    }

    /**
     * Read from the "incomeOrexpense" extra, with a default of 1 when the caller leaves it out.
     * Only 0 is treated as income; every other value is treated as expense.
     */
    int transactionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_category);
        // Must come after setContentView, because the binding looks up the grid, preview, name
        // field, segmented group and its two buttons in that layout.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This preferences file holds the "m_font" flag, which both applyFonts and the done
        // handler read.
        preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        // Initialize ViewModel

        viewModel = ViewModelProviders.of(this).get(NewCategoryViewModel.class);

        Intent intent = getIntent();
        transactionType = intent.getIntExtra("incomeOrexpense", 1);

        // An intent value of 0 selects segment 1, and any other value selects segment 0, matching
        // the click mapping below.
        if (transactionType == 0) {
            segmentedButtonGroup.setPosition(1, 0);
        } else {
            segmentedButtonGroup.setPosition(0, 0);
        }
        // Match the preselected segment, as the click listener is not called for it
        categoryType = (transactionType == 0) ? 0 : 1;

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the view is handed to the action bar as its custom view.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.new_category_action_bar, null);
        titleView = v.findViewById(R.id.tv_new_category_title);
        closeButton = v.findViewById(R.id.iv_new_category_close);
        doneButton = v.findViewById(R.id.iv_new_category_done);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(v);
        // Must run after titleView is assigned above, since applyFonts writes to it.
        applyFonts();


        // Segment 0 gives type 1 and segment 1 gives type 0. CategoryRepository sends type 0 as
        // "income" and any other type as "expense", so segment 1 stands for income.
        segmentedButtonGroup.setOnClickedButtonPosition(position -> categoryType = (position == 0) ? 1 : 0);

        // Each emission of the icon list builds a new adapter and listener. selectedIconId is kept
        // across emissions, so a choice made before an update still counts.
        viewModel.getIcons().observe(this, new Observer<List<Icon>>() {
            @Override
            public void onChanged(List<Icon> icons) {
                Log.e("Icon Size", "" + icons.size());
                iconAdapter = new CategoryIconAdapter(NewCateogryActivity.this, icons);
                gridView.setAdapter(iconAdapter);

                iconAdapter.setOnIconSelectedListener(icon -> {
                    // The preview image gets the same Glide load, placeholder and color tint as
                    // the grid cell.
                    com.bumptech.glide.Glide.with(NewCateogryActivity.this).load( icon.getIcon_link() ).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.reload)).into(imageView);
                    imageView.setColorFilter(Color.parseColor(icon.getIcon_color()));

                    selectedIconId = icon.getIcon_id();
                });

            }
        });

        // Leaves the screen without saving anything.
        closeButton.setOnClickListener(view ->  finish());

        doneButton.setOnClickListener(view -> {
            // The name is trimmed first, so a name of only spaces becomes empty and is rejected
            // below.
            String newCategory = editText.getText().toString().trim();
            if (!preferences.getBoolean("m_font", true)) {
                // When "m_font" is false, the name goes through Rabbit.zg2uni first, and the empty check
                // applies to the result.
                newCategory = Rabbit.zg2uni(newCategory);
            }
            if (TextUtils.isEmpty(newCategory) || selectedIconId <= 0) {
                // The same toast is shown in both failing cases: an empty name and no chosen icon.
                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(NewCateogryActivity.this,
                        "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1016\u103c\u100a\u1037\u103a\u1015\u102b");
            } else {

                Category category = new Category();
                category.setCategory_name(newCategory);
                category.setCategory_icon_id(selectedIconId);
                category.setCategory_type(categoryType);
                // saveCategory returns before the insert runs, so the finish below does not wait
                // for it.
                viewModel.addCategory(category);

                finish();
            }
        });

    }
}
