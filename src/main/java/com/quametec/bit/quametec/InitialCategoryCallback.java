/*
 * Loads the server's income and expense categories into the local database. Each returned entry is
 * mapped to a Category whose id and record id both come from the server id, with type 0 for income
 * and 1 for expense, and both lists are inserted on a background thread. Unlike
 * OldCategoryCallback it touches neither the progress dialog nor the window flags and calls no
 * further fetch, so a failure here is only logged.
 */
package com.quametec.bit.quametec;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCategoryAll;
import com.quametec.bit.quametec.api_object.CategoryData;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InitialCategoryCallback implements Callback<ApiCategoryAll> {

    final MainActivity activity;

    InitialCategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiCategoryAll> call, Throwable t) {
        Log.e(activity.tag , "Initial Category on Failure " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ApiCategoryAll> call, Response<ApiCategoryAll> response) {
        if (response.isSuccessful()){
            // Reads the message through response.body() before the code is checked, so it is
            // logged for any successful HTTP reply.
            Log.e(activity.tag , "Category success " + response.body().getMessage());
            ApiCategoryAll apiCategoryAll =response.body();
            if (apiCategoryAll.getCode()==200){
                List<CategoryData>incomeCategoryData =apiCategoryAll.getIncome_categories();
                List<CategoryData>expenseCategoryData = apiCategoryAll.getExpense_categories();
                List<Category> incomeCategories = new ArrayList<>();
                List<Category> expenseCategories = new ArrayList<>();

                for (CategoryData data: incomeCategoryData) {
                    Category category = new Category();
                    category.setCategory_id(data.getId());
                    category.setRecord_id(data.getId());
                    category.setCategory_name(data.getName());
                    category.setCategory_icon_id(data.getIcon_id());
                    category.setCategory_type(0);
                    category.setState(data.getStatus());
                    category.setOrderNo(data.getOrder_id());
                    category.setFlag(1);
                    incomeCategories.add(category);
                }

                for (CategoryData data:expenseCategoryData) {
                    Category category  = new Category();
                    category.setCategory_id(data.getId());
                    category.setRecord_id(data.getId());
                    category.setCategory_name(data.getName());
                    category.setCategory_icon_id(data.getIcon_id());
                    category.setCategory_type(1);
                    category.setState(data.getStatus());
                    category.setFlag(1);
                    category.setOrderNo(data.getOrder_id());
                    expenseCategories.add(category);
                }

                // Incomes are inserted before expenses on one background thread; incomes.length is
                // the count of row ids returned by the income insert, so an empty income list
                // leaves the flag alone inside this block.
                Executors.newSingleThreadExecutor().execute(() -> {
                    QuameTecDB db = QuameTecDB.getInstance(activity);
                    long[] incomes = db.getCategoryDao().insertAll(incomeCategories);
                    db.getCategoryDao().insertAll(expenseCategories);

                    if (incomes.length > 0){
                        Log.e(activity.tag,"Inserting Category to database is successful");
                        activity.myanmarPrefs.edit().putBoolean("initial_icon",false).apply();
                    }
                });

                // Set on the calling thread as soon as the code is 200, without waiting for the
                // background insert, so initial_icon becomes false even when both lists are empty.
                activity.myanmarPrefs.edit().putBoolean("initial_icon",false).apply();
            }
        } else {
            Log.e(activity.tag , "Category Fail");
        }

    }
}
