/*
 * Declares the category data-access contract: most reads hand back plain lists or ints once per
 * call, one read is observed through LiveData, and writes report a long id, an array of ids, an
 * int count or nothing.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.List;

public interface CategoryDao {

    List<Category> getUpdatedCategories();

    List<Category> getDeletedCategories();

    List<Category> getNewCategories();

    void deleteCategoryByRecordId(int recordId);

    int setCategoryOrderNo(int orderNo, int categoryId);

    void markCategorySynced(int recordId);

    void updateBudgetCategories(int[] recordIds);

    long insertCategory(Category category);

    long[] insertAll(List<Category> categoryList);

    int excludeCategoriesFromBudget(List<Integer> ids);

    int markCategoryDeleted(int categoryId, int categoryType);

    int getRecordId(int categoryId);

    /**
     * The only method here that returns LiveData, so callers observe the category information for
     * a type instead of reading it once.
     */
    LiveData<List<CategoryInformation>> getCategoryInformationByType(int type);

    int updateCategory(long id, String name, int iconId,int type);

    void includeAllCategoriesInBudget();

    void setCategoryRecordId(int categoryId, int recordId);

    List<CategoryOrder> getCategoryOrders();

    /**
     * Takes the ids as an int array, whereas excludeCategoriesFromBudget takes them as a
     * List<Integer>.
     */
    List<Category> getCategoriesExcept(int[] ids);

    List<Integer> getBudgetCategoryRecordIds();

    void deleteAll();
}
