/*
 * Base for the four category groups. The constructor takes the category DAO from
 * QuameTecDB.getInstance, and subclasses fill the shared selectedIds list and query through
 * fetchCategories.
 */
package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.dao.CategoryDao;

import java.util.List;

public abstract class CategorySet  {


    private CategoryDao categoryDao;
     CategorySet(Context context) {
         QuameTecDB db = QuameTecDB.getInstance(context);
         categoryDao = db.getCategoryDao();
    }

    /**
     * Hands the array unchanged to getCategoriesExcept, repeated ids included.
     */
    List<Category> fetchCategories(int[] idArray){
        return categoryDao.getCategoriesExcept(idArray);
    }
    public abstract void fillPrimary(boolean isFemale);
    public abstract void fillSecondary(boolean isSingle);
    public abstract List<Category> buildCategories(boolean keepsFamily);

}
