/*
 * Asks the user to confirm deleting all data, then sends the server-side delete request and leaves
 * DeleteResponseCallback to clear the local wallet, transaction and budget tables and report the
 * result. The constructor prepares the API client and database. onCreate inflates the layout,
 * binds the views through CustomDeleteDialog_ViewBinding and applies FontLoader.typeface, so the
 * buttons work only after the dialog is created. The done and cancel clicks both arrive at
 * clickonButton, which picks the action by view id.
 */
package com.quametec.bit.quametec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.util.FontLoader;

import java.util.Objects;

import me.myatminsoe.mdetect.MMButtonView;
import me.myatminsoe.mdetect.MMTextView;

import retrofit2.Call;

public class CustomDeleteDialog extends Dialog {
    /**
     * Log tag also read by DeleteResponseCallback when it logs error responses.
     */
    String TAG = CustomDeleteDialog.class.getSimpleName();
    public Context context;
    private ApiClient apiClient;
    /**
     * Read by DeleteResponseCallback to clear the local tables after a successful delete.
     */
    QuameTecDB database;

    MMTextView mmTitle;

    MMTextView mmMessage;

    MMTextView mmNoNetWorkMessage;

    MMButtonView mmtv_done;

    MMButtonView mmtv_cancel;

    ProgressBar progressBar;

    public CustomDeleteDialog(Context context) {
        super(context);
        this.context = context;
        apiClient = ApiClient.init(context);
        database = QuameTecDB.getInstance(context);
    }

    void clickonButton(View view) {
        switch (view.getId()) {
            case R.id.mmtv_cancel_btn:
                dismiss();
                break;
            case R.id.mmtv_done_btn:
                // Without a network no request is sent and only the no-network message appears;
                // the dialog stays open, so the user can retry or cancel.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Stays visible until DeleteResponseCallback hides it on a response or a
                    // failure.
                    progressBar.setVisibility(View.VISIBLE);
                    Call<ResponseData> deleteCall = apiClient.deleteAllData();
                    deleteCall.enqueue(new DeleteResponseCallback(this));
                } else {
                    mmNoNetWorkMessage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_database);
        ButterKnife.bind(this);
        // Outside taps and the back key don't close the dialog; only the two buttons or the
        // callback do.
        setCancelable(false);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mmTitle.setTypeface(FontLoader.typeface);
        mmMessage.setTypeface(FontLoader.typeface);
        mmNoNetWorkMessage.setTypeface(FontLoader.typeface);
        mmtv_done.setTypeface(FontLoader.typeface);
        mmtv_cancel.setTypeface(FontLoader.typeface);
    }
}
