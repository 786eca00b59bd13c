/*
 * Holds one grid cell's icon and label; both fields stay null until
 * WalletAdapter$ViewHolder_ViewBinding fills them from the item view.
 */
package com.quametec.bit.quametec.wallet_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class WalletAdapter$ViewHolder extends RecyclerView.ViewHolder {
  ImageView imageView;

  TextView textView;

  protected WalletAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
