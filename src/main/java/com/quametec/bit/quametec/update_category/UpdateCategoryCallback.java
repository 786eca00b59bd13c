/*
 * Handles the server's reply to a category update sent by UpdateCategoryRepository. A successful
 * call whose body code is 200 marks the category synced through the DAO on a new background
 * thread. An HTTP error has its body parsed as JSON, and result 0 with message "Token Expired"
 * triggers TokenRefresher with the repository's context. Transport failures are only logged, and
 * nothing is retried here.
 */
package com.quametec.bit.quametec.update_category;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.model.UpdateCategory;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCategoryCallback implements Callback<ResponseData> {

    final UpdateCategoryRepository repository;
    /**
     * Holds the server id set by the repository, so markCategorySynced receives that id.
     */
    final UpdateCategory category;

    UpdateCategoryCallback(
            UpdateCategoryRepository updateCategoryRepository,
            UpdateCategory category
    ) {
        this.repository = updateCategoryRepository;
        this.category = category;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            ResponseData responseData = response.body();
            // This is logged for any successful HTTP status, before the body code is checked.
            Log.e(repository.tag,"Update Category To Server is success");

            // requireNonNull throws on an empty body, and any code other than 200 leaves the sync
            // state alone.
            if(Objects.requireNonNull(responseData).getCode() == 200) {
                Executors.newSingleThreadExecutor().execute(() -> repository.categoryDao.markCategorySynced(category.getCategory_id()));
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Log.e(repository.tag,"Update Category To Server is Fail "+jsonObject.getString("message")+" "+jsonObject.getInt("result")+" ");
                int code=jsonObject.getInt("result");
                String message=jsonObject.getString("message");
                // Any other error code or message is only logged.
                if(code==0 && message.equals("Token Expired")){
                    TokenRefresher.refreshToken(repository.context);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        // No database change happens when the request fails to complete.
        Log.e(repository.tag,"Update Category To Server is OnFailure");
    }
}
