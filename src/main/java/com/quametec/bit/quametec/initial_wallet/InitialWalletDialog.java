/*
 * Shows a dialog fragment asking for a starting wallet amount. onCreateView inflates the layout,
 * and ButterKnife.bind fills the view fields through InitialWalletDialog_ViewBinding, which also
 * routes the confirm button to clickOnNextButton; the fields stay null until then.
 */
package com.quametec.bit.quametec.initial_wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.network.ApiClient;

public class InitialWalletDialog extends DialogFragment {
    TextView tv_title, tv_error;
    EditText et_amount;
    Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.initial_wallet_dialog, container, false);
        // Binding must happen on the inflated view before it is returned, so the fields are set
        // before any click can arrive.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Saves the typed amount as the wallet's starting and current amount, in the Wallet table and
     * on the server, whose wallet id InitialWalletCallback keeps; an empty amount shows tv_error.
     */
    void clickOnNextButton() {
        String amount = et_amount.getText().toString();
        // With an empty amount the dialog stays open and nothing is saved.
        if (amount.isEmpty()) {
            tv_error.setVisibility(View.VISIBLE);
            return;
        }
        // Example: typing 250 makes balance 250 for both amounts of the new Wallet.
        int balance = Integer.parseInt(amount);
        InitialWalletRepository repository = new InitialWalletRepository(requireContext());
        repository.addWallet(new Wallet(1, balance, balance));
        ApiClient.init(requireContext()).submitInitialWallet(balance).enqueue(new InitialWalletCallback(repository));
        // The server request is asynchronous, so the dialog closes without waiting for
        // InitialWalletCallback.
        dismiss();
    }
}
