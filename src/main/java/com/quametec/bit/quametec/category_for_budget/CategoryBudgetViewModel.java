/*
 * Gives CategoryBudgetActivity the categories of type 1 as LiveData, read through the category DAO
 * of the QuameTecDB instance. Every getCategories call goes back to the DAO.
 */
package com.quametec.bit.quametec.category_for_budget;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.List;

public class CategoryBudgetViewModel extends AndroidViewModel {

    private CategoryDao categoryDao;

    public CategoryBudgetViewModel(Application application) {
        super(application);
        // The DAO is fetched once here and kept for the life of the view model.
        categoryDao = QuameTecDB.getInstance(application).getCategoryDao();
    }

    LiveData<List<CategoryInformation>> getCategories(){
        // The type is fixed at 1; no other type is asked for here.
        return categoryDao.getCategoryInformationByType(1);
    }
}
