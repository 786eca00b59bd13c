/*
 * Handles the result of CustomDeleteDialog's delete-all request, using the dialog's database,
 * progress bar, context and no-network text. A successful HTTP response with code 200 clears the
 * wallet, transaction and budget tables on a background thread and shows a toast, while any other
 * code shows a different toast. An error response is parsed as JSON, and a result of 0 with the
 * message Token Expired starts TokenRefresher. Any HTTP response hides the progress bar and
 * dismisses the dialog, but a transport failure keeps the dialog open.
 */
package com.quametec.bit.quametec.dialog;

import android.util.Log;
import android.view.View;

import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseCallback implements Callback<ResponseData> {
  final CustomDeleteDialog dialog;

  DeleteResponseCallback(CustomDeleteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {

    if (response.isSuccessful()) {
      int resultCode = response.body().getCode();
      if (resultCode == 200) {

        // The deletes run off the main thread on a new single-thread executor, in wallet,
        // transaction, budget order; the toast below is shown without waiting for them.
        Executors.newSingleThreadExecutor().execute(() -> {
          dialog.database.getWalletDao().deleteAll();
          dialog.database.getTransactionDao().deleteAll();
          dialog.database.getBudgetDao().deleteAll();
        });

        me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(
                dialog.context,
                "အောင်မြင်ပါသည်။။"
        );
      } else {
        me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(
                dialog.context,
                "မအောင်မြင်ပါ။"
        );
      }
      dialog.progressBar.setVisibility(View.GONE);
    } else {
      try {

        // An unreadable error body, or JSON without an int result or a string message, lands in
        // the catch block.
        JSONObject jsonObjError = new JSONObject(response.errorBody().string());
        int result = jsonObjError.getInt("result");
        String message = jsonObjError.getString("message");

        Log.e(dialog.TAG, "result " + result);
        Log.e(dialog.TAG, "message " + message);
        if (result == 0) {
          if (message.equals("Token Expired")) {
            //get refresh token
            TokenRefresher.refreshToken(dialog.context);
          }
        }
      } catch (IOException|JSONException e) {
        e.printStackTrace();
      } finally {
        dialog.progressBar.setVisibility(View.GONE);
        me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(
                dialog.context,
                "မအောင်မြင်ပါ။"
        );
      }
    }

    // Reached from both the success and error branches, so any HTTP response closes the dialog.
    dialog.dismiss();
  }

  @Override
  public void onFailure(Call<ResponseData> call, Throwable t) {
    // The dialog is not dismissed here; the progress bar is hidden so the user can press done
    // again or cancel.
    dialog.mmNoNetWorkMessage.setText("\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1001\u103b\u102d\u102f\u1037\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u1015\u102b\u101e\u100a\u103a\u104b");
    dialog.progressBar.setVisibility(View.GONE);
  }
}
