/*
 * Owns one UpdateCategoryRepository for the update screen and passes each save or delete to it
 * unchanged. The icon LiveData is fetched once in the constructor, and the same instance goes to
 * every observer.
 */
package com.quametec.bit.quametec.update_category;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

public class UpdateCategoryViewModel extends AndroidViewModel {

    private UpdateCategoryRepository repository;
    private LiveData<List<Icon>> icons;

    public UpdateCategoryViewModel(Application application) {
        super(application);
        repository = new UpdateCategoryRepository(application);
        icons = repository.getIcons();
    }
    /**
     * category_id is the local row id and server_category_id the server id. The repository uses
     * the first for the database write and the second for the request.
     */
    void deleteExpenseCategory(int category_id, int server_category_id) {
        repository.deleteExpenseCategory(category_id, server_category_id);
    }

    void updateExpenseCategory(int category_id,int server_category_id, String category_name, int icon_id) {
        repository.updateExpenseCategory(category_id,server_category_id, category_name, icon_id);
    }

    void deleteIncomeCategory(int category_id, int server_category_id) {
        repository.deleteIncomeCategory(category_id, server_category_id);
    }

    void updateIncomeCategory(int category_id,int server_category_id, String category_name, int icon_id) {
        repository.updateIncomeCategory(category_id,server_category_id, category_name, icon_id);
    }

    LiveData<List<Icon>> getIcons() {
        return icons;
    }
}
