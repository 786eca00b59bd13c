/*
 * A full-screen dialog shows one image URL passed in its arguments, with a close button and a
 * download button. onCreate reads the URL before onCreateView uses it for Glide and the
 * downloader. onStart applies the slide animation once the dialog window exists.
 */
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

public class FullScreenImageDialog extends androidx.fragment.app.DialogFragment {

    private String imageUrl;
    /**
     * ImageClickListener uses this as the fragment tag when showing the dialog.
     */
    public static String TAG = "FullScreenDialog";

    static FullScreenImageDialog newInstance() {
        return new FullScreenImageDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setWindowAnimations(R.style.SlideDialogAnimation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
        ImageView imageClose = rootView.findViewById(R.id.iv_close);
        ImageView imageDownload = rootView.findViewById(R.id.iv_download);
        ImageView imageView = rootView.findViewById(R.id.iv_detail_view);
        imageClose.setOnClickListener(v -> dismiss());
        imageDownload.setOnClickListener(view -> {
            // The download only starts when the device is online. No reference to the downloader
            // is kept, and offline taps only show a toast.
            if (NetworkUtils.isConnected(Objects.requireNonNull(getContext()))) {
                new NewsPhotoDownloader(getContext(), imageUrl);
            } else {
                Toast.makeText(getActivity(),
                        "Oops!! There is no internet connection. Please enable internet connection and try again.",
                        Toast.LENGTH_SHORT).show();
            }
        });
        com.bumptech.glide.Glide.with(rootView).load(imageUrl).into(imageView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the plain dialog style, with FullScreenDialogStyle as the theme. It is set in
        // onCreate so it is in place before the dialog is built.
        setStyle(0, R.style.FullScreenDialogStyle);
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // A missing "KEY" falls back to an empty string. Without any arguments imageUrl stays
            // null, and the Log.d call is skipped.
            imageUrl = mArgs.getString("KEY", "");
            Log.d(TAG, imageUrl);
        }
    }
}
