/*
 * Connects the new-category screen to CategoryRepository. The icon LiveData is fetched once in the
 * constructor, and that same object is returned to every caller of getIcons. addCategory passes
 * the Category on to the repository to be saved.
 */
package com.quametec.bit.quametec.new_category;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

public class NewCategoryViewModel extends AndroidViewModel {
    private CategoryRepository repository;
    private LiveData<List<Icon>> icons;

    public NewCategoryViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
        icons = repository.getIcons();
    }

    void addCategory(Category category) {
        repository.saveCategory(category);
    }

    LiveData<List<Icon>> getIcons() {
        return icons;
    }
}
