/*
 * Handles the server's reply to a request that stores a new category. A successful reply with
 * result 1 passes two ids to CategoryRepository.saveServerId: the local row id carried in the
 * ServerCategory and the id the server returned. saveServerId then writes them off the main
 * thread. An error reply is read as JSON, and result 0 with message "Token Expired" makes
 * TokenRefresher refresh the token using the repository's context. A network failure is only
 * logged, and nothing here sends the category again.
 */
package com.quametec.bit.quametec.new_category;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCategoryStore;
import com.quametec.bit.quametec.util.TokenRefresher;
import com.quametec.bit.quametec.model.ServerCategory;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CategorySendCallback implements Callback<ApiCategoryStore> {
    final CategoryRepository repository;
    final ServerCategory category;

    CategorySendCallback(CategoryRepository repository, ServerCategory category) {
        this.repository = repository;
        this.category = category;
    }

    @Override
    public void onFailure(Call<ApiCategoryStore> call, Throwable t) {
        // Handle Failure
        Log.e(repository.TAG, "On Failure Sending new Category");
    }

    @Override
    public void onResponse(Call<ApiCategoryStore> call, Response<ApiCategoryStore> response) {
        if (response.isSuccessful()) {
            ApiCategoryStore apiCategory = response.body();
            // Any other result in a successful reply leaves the local row without a server id.
            if (apiCategory.getResult() == 1) {
                repository.saveServerId(category.getId(), apiCategory.getData().getId());
                Log.e(repository.TAG, "Sending new Category " + apiCategory.getMessage());
            }
        } else {
            // Handle Error
            try {
                // The catch only prints the stack trace, so no token refresh happens in these
                // cases: the error body is not JSON, or it lacks "result" or "message" (getInt or
                // getString throw JSONException).
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(repository.TAG,
                        "Fail in new Category Sending "
                                + object.getString("message") + " " + object.getInt("result") + " ");
                int result = object.getInt("result");
                String message = object.getString("message");

                if (result == 0) {
                    if (message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(repository.context);
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
