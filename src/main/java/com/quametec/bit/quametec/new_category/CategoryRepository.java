package com.quametec.bit.quametec.new_category;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.api_object.ApiCategoryStore;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.IconDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Category;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.model.ServerCategory;
import com.quametec.bit.quametec.network.ApiClient;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * Local storage for icons and categories. Each new category is also uploaded when the device is
 * online.
 */
class CategoryRepository {
    private IconDao iconDao;
    private CategoryDao categoryDao;
    public Context context;

    String TAG = CategoryRepository.class.getSimpleName();

    CategoryRepository(Application application) {
        QuameTecDB database = QuameTecDB.getInstance(application);
        context = application;
        iconDao = database.getIconDao();
        categoryDao = database.getCategoryDao();
    }

    private void sendCategory(ServerCategory category) {
        ApiClient apiService = ApiClient.init(context);
        Call<ApiCategoryStore> callCategory = apiService.storeCategory(category);
        callCategory.enqueue(new CategorySendCallback(this, category));
    }

    /**
     * Runs off the main thread. Passes the local id and the server id to setCategoryRecordId.
     */
    final void saveServerId(int id, int server_id) {
        // Each call makes its own single-thread executor, so separate calls have no order relative
        // to each other; its thread ends once the write is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> categoryDao.setCategoryRecordId(id, server_id));
        executor.shutdown();
    }

    LiveData<List<Icon>> getIcons() {
        return iconDao.getIconsLiveData();
    }

    /**
     * The insert runs on a background thread, so callers return before it finishes; the thread
     * ends after it.
     */
    void saveCategory(Category category) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            long rowId = categoryDao.insertCategory(category);
            Log.e(TAG, "category row " + rowId);
            // Connectivity is checked once, after the insert. When offline, nothing is sent from
            // here.
            if (NetworkUtils.isConnected(context)) {
                ServerCategory serverCategory = new ServerCategory();
                // The long row id is narrowed to int. The callback later hands it to saveServerId.
                serverCategory.setId((int) rowId);
                serverCategory.setIcon_id(category.getCategory_icon_id());
                serverCategory.setName(category.getCategory_name());
                serverCategory.setType("store");
                // Type 0 is sent as "income" and any other value as "expense", matching the
                // activity's 0/1 mapping.
                serverCategory.setCategory_type((category.getCategory_type()) == 0 ? "income" : "expense");
                sendCategory(serverCategory);
            }
        });
        executor.shutdown();
    }
}
