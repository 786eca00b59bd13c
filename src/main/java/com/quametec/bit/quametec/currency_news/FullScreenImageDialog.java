package com.quametec.bit.quametec.currency_news;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.util.NewsPhotoDownloader;

import java.util.Objects;

/**
 * Shows one image full screen. Its URL comes only from the "KEY" argument set before the dialog is
 * shown.
 */
public class FullScreenImageDialog extends c.k.a.d_2 {

    private String imageUrl;
    public static String TAG = "FullScreenDialog";

    static FullScreenImageDialog newInstance() {
        FullScreenImageDialog fragment = new FullScreenImageDialog();
        return fragment;
    }

    @Override
    public void Y() {
        super.Y();
        if(na() != null) {
            Objects.requireNonNull(na().getWindow()).setWindowAnimations(R.style.SlideDialogAnimation);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
        ImageView imageClose = rootView.findViewById(R.id.iv_close);
        ImageView imageDownload = rootView.findViewById(R.id.iv_download);
        ImageView imageView = rootView.findViewById(R.id.iv_detail_view);
        imageClose.setOnClickListener(v -> ma());
        // On the failing branch only a toast is shown and nothing is downloaded.
        imageDownload.setOnClickListener(view -> {
            if (NetworkUtils.isConnected(Objects.requireNonNull(n()))) {
                NewsPhotoDownloader downloader = new NewsPhotoDownloader(n(), imageUrl);
            } else {
                Toast.makeText(g(),
                        "Oops!! There is no internet connection. Please enable internet connection and try again.",
                        Toast.LENGTH_SHORT).show();
            }
        });
        d.a.a.c_2.a(rootView).a(imageUrl).a(imageView);
        return rootView;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        b(0, R.style.FullScreenDialogStyle);
        Bundle mArgs = l();
        // Without arguments imageUrl stays null. With arguments but no "KEY" it becomes "".
        if (mArgs != null) {
            // The "" default keeps the log call and the image load from receiving null when the
            // key is absent.
            imageUrl = mArgs.getString("KEY", "");
            Log.d(TAG, imageUrl);
        }
    }
}
