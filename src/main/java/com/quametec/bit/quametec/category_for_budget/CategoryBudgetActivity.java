/*
 * Shows the categories of type 1 in a list under a custom action bar, and keeps in the static
 * excludedCategoryIds the ids of rows the user has unchecked. Categories arrive as LiveData from
 * CategoryBudgetViewModel. Each emission builds a fresh CategoryBudgetAdapter with every row
 * checked, resets the static list and count, and rewires the select-all checkbox and the adapter's
 * check listener. Row taps reach the list through the adapter's OnCategoryCheckedListener, while
 * the select-all box fills or empties it directly.
 */
package com.quametec.bit.quametec.category_for_budget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class CategoryBudgetActivity extends AppCompatActivity {

    /**
     * Set by CategoryBudgetActivity_ViewBinding during ButterKnife.bind, so it is ready before the
     * observer below calls setAdapter on it.
     */
    ListView listView;
    private CategoryBudgetAdapter adapter;
    TextView chooseCategoryText;
    ImageView goBackButton;
    CheckBox selectAllCheckBox;
    public CategoryBudgetViewModel viewModel;
    /**
     * Static, so each observer emission, and each new instance of this activity, replaces the list
     * that an earlier one filled.
     */
    public static List<Integer> excludedCategoryIds;
    private String tag = CategoryBudgetActivity.class.getSimpleName();
    /**
     * Holds the size of the latest category list; it is rewritten on every emission.
     */
    public static int categoryCount;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_for_new_budget);
        // Binds only listView; the title, back button and select-all box live in the custom action
        // bar and are looked up by hand below.
        ButterKnife.bind(this);

        preferences = getSharedPreferences("sp_myanmar",Context.MODE_PRIVATE);

        // Inflated with a null parent because setCustomView attaches it to the action bar.
        View actionView = getLayoutInflater().inflate(R.layout.category_new_budget_action_bar,null);
        chooseCategoryText = actionView.findViewById(R.id.tv_choose_category_item);
        goBackButton = actionView.findViewById(R.id.iv_go_back);
        selectAllCheckBox = actionView.findViewById(R.id.selest_deselect_checkbox);

        // requireNonNull throws if the theme provides no support action bar, before the custom
        // view is set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(actionView);

        // "m_font" defaults to true; only a stored false switches the title to the Rabbit.uni2zg form.
        if (!preferences.getBoolean("m_font",true)){

            chooseCategoryText.setText(Rabbit.uni2zg(getString(R.string.new_category_actionvar_text)));

        }

        goBackButton.setOnClickListener(v -> {

            finish();

        });

        viewModel = ViewModelProviders.of(this).get(CategoryBudgetViewModel.class);
        // Runs on every emission of the list. Each run discards the previous adapter and exclusion
        // list, so unchecks made before the data changes are lost and all rows show checked again.
        viewModel.getCategories().observe(this, categories -> {
            // The cast relies on the LiveData delivering an ArrayList.
            adapter = new CategoryBudgetAdapter(this, (ArrayList<CategoryInformation>) categories);
            // Every row starts checked while excludedCategoryIds starts empty, so the list holds
            // ids of rows that are not checked.
            for (int i = 0; i < categories.size(); i++){
                adapter.setChecked(i, true);
            }
            listView.setAdapter(adapter);
            categoryCount = categories.size();
              excludedCategoryIds = new ArrayList<>();
              // Checking clears the list and marks every row; unchecking drops all marks and puts
              // every category id into the list, so 5 categories give 5 ids. Each setChecked call
              // also redraws the list.
              selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                  if (isChecked){

                      excludedCategoryIds.clear();
                      Log.d("This" , "checked");
                      for (int i = 0; i < categories.size(); i++){
                        adapter.setChecked(i, true);
                       }
                      Log.d("id" , excludedCategoryIds+"");
                  }
                  else {

                      excludedCategoryIds.clear();
                      Log.d("This" , "unchecked");
                      adapter.clearChecked();
                      for (int i = 0; i < categories.size(); i++){

                          excludedCategoryIds.add(categories.get(i).getCategory_id());

                      }

                      Log.d("id" , excludedCategoryIds+"");

                  }


              });


                // Rows report their new state and category id. remove(Integer.valueOf(id)) removes
                // by value, whereas remove(id) with an int would remove by index.
                adapter.setOnCheckListener((checkboxState, id) -> {
                if (checkboxState){
                   excludedCategoryIds.remove(Integer.valueOf(id));
                } else {
                   excludedCategoryIds.add(id);
                }

            });
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // excludedCategoryIds is assigned only after the first category list arrives.
            Log.e(tag, excludedCategoryIds.toString());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
