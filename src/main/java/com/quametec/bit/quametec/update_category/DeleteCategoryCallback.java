/*
 * Handles the server's reply to a category delete request sent by UpdateCategoryRepository. When
 * the HTTP call succeeds and the body's code is 200, the local row with this record id is deleted
 * on a new background thread. On an HTTP error the error body is parsed as JSON, and a result of 0
 * with message "Token Expired" makes TokenRefresher renew the token with the repository's context.
 * Network failures are only logged.
 */
package com.quametec.bit.quametec.update_category;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCategoryCallback implements Callback<ResponseData> {

    final UpdateCategoryRepository repository;
    /**
     * The server record id, which is also the id used for the local delete.
     */
    final int categoryId;

    DeleteCategoryCallback(
            UpdateCategoryRepository updateCategoryRepository,
            int categoryId
    ) {
        this.repository = updateCategoryRepository;
        this.categoryId = categoryId;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.isSuccessful()) {
            ResponseData responseData = response.body();
            // requireNonNull throws if a successful response has no body. A body code other than
            // 200 leaves the local row in place.
            if(Objects.requireNonNull(responseData).getCode() == 200) {
                Log.e(repository.tag,"Deleting Category From Server is success");
                // The DAO call runs on its own new thread, not on the thread that delivers the
                // callback.
                Executors.newSingleThreadExecutor().execute(() -> repository.categoryDao.deleteCategoryByRecordId(categoryId));
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Log.e(repository.tag,"Deleting Category From Server is Fail "+jsonObject.getString("message")+" "+jsonObject.getInt("result")+" ");
                int code=jsonObject.getInt("result");
                String message=jsonObject.getString("message");
                // Any other error, or an unreadable error body, is only logged, and the delete is
                // not retried here.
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
        Log.e(repository.tag,"Deleting Category From Server is onFailure");
    }
}
