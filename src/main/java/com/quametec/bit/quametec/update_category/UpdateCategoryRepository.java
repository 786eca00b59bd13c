/*
 * Carries out category edits and deletes for the update screen. Each call writes the local
 * database on a new single-thread executor and sets SelectionState.selectionMode to true when a
 * row changed. If the network is available, it then sends the same change to the server through
 * ApiClient. Callbacks reach the DAO, context and log tag through package-private fields. Icons
 * are passed straight through as LiveData from IconDao.
 */
package com.quametec.bit.quametec.update_category;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.IconDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Icon;
import com.quametec.bit.quametec.model.UpdateCategory;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.SelectionState;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

public class UpdateCategoryRepository {

    private IconDao iconDao;
    /**
     * Package-visible so DeleteCategoryCallback and UpdateCategoryCallback can finish the local
     * work after the server replies.
     */
    CategoryDao categoryDao;
    public Context context;
    String tag=UpdateCategoryRepository.class.getSimpleName();
    private ApiClient apiService;

    UpdateCategoryRepository (Application application) {
        QuameTecDB db = QuameTecDB.getInstance(application);
        apiService = ApiClient.init(application);
        iconDao = db.getIconDao();
        categoryDao = db.getCategoryDao();
        // Holds the application, so it outlives any activity and is what TokenRefresher receives.
        context=application;
    }

    private void deleteCategoryOnServer(int category_id){
        // Sends the current time in milliseconds along with the server id. The callback later
        // deletes the local row by that same record id.
        apiService.deleteCategory(category_id,new Date().getTime()).enqueue(new DeleteCategoryCallback(this,category_id));
    }

    private void updateCategoryOnServer(UpdateCategory category){
        apiService.updateCategory(category).enqueue(new UpdateCategoryCallback(this,category));
    }

    LiveData<List<Icon>> getIcons() {
        return iconDao.getIconsLiveData();
    }

    // the last argument of the dao calls is 1 for expense and 0 for income categories
    void deleteExpenseCategory(int local_cate_id, int server_cate_id) {
        // A new executor per call runs the write, the flag update and the enqueue off the calling
        // thread.
        Executors.newSingleThreadExecutor().execute(() ->{
            // result counts the changed rows. With 0 (no matching local id), nothing is flagged or
            // sent.
            int result=categoryDao.markCategoryDeleted(local_cate_id, 1);
            if(result>0)
                SelectionState.selectionMode = true;
            // Offline, the row stays marked deleted locally and no request is queued from here.
            if(NetworkUtils.isNetworkAvailable(context) && result>0){
                deleteCategoryOnServer(server_cate_id);
            }
        });
    }

    void updateExpenseCategory(int local_cate_id,int server_cate_id, String category_name, int icon_id) {
        Executors.newSingleThreadExecutor().execute(() ->{
            // As with delete, a result of 0 skips both the flag and the request.
            int result=categoryDao.updateCategory(local_cate_id, category_name, icon_id, 1);
            if(result>0) {
                SelectionState.selectionMode = true;
            }
            if(NetworkUtils.isNetworkAvailable(context) && (result>0)){
                // The server payload uses the server id server_cate_id, while the local write used
                // local_cate_id.
                UpdateCategory category=new UpdateCategory();
                category.setCategory_id(server_cate_id);
                category.setCategory_type("expense");
                category.setIcon_id(icon_id);
                category.setName(category_name);
                category.setType("update");
                updateCategoryOnServer(category);
            }
        });
    }

    void deleteIncomeCategory(int local_cate_id, int server_cate_id) {
        Executors.newSingleThreadExecutor().execute(() -> {
            // Same steps as deleteExpenseCategory, with type flag 0.
            int result=categoryDao.markCategoryDeleted(local_cate_id, 0);
            if(result>0){
                SelectionState.selectionMode = true;
            }
            if(NetworkUtils.isNetworkAvailable(context) && (result>0)){
                deleteCategoryOnServer(server_cate_id);
            }
        });
    }

    void updateIncomeCategory(int local_cate_id,int server_cate_id, String category_name, int icon_id) {
        Executors.newSingleThreadExecutor().execute(() -> {
            int result=categoryDao.updateCategory(local_cate_id, category_name, icon_id, 0);
            if(result>0) {
                SelectionState.selectionMode = true;
            }
            if(NetworkUtils.isNetworkAvailable(context) && (result>0)){
                UpdateCategory category=new UpdateCategory();
                category.setCategory_id(server_cate_id);
                // Example: updateIncomeCategory(5, 42, "Salary", 7) updates local row 5 and, when
                // online, sends id 42 with type income, icon 7 and name Salary.
                category.setCategory_type("income");
                category.setIcon_id(icon_id);
                category.setName(category_name);
                category.setType("update");
                updateCategoryOnServer(category);
            }
        });
    }
}
