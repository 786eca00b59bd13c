// Stand-in for mdetect's MMToast (not served): a short toast whose text is shown in the device's
// Myanmar encoding.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.widget.Toast;

public final class MMToast {

    public static final MMToast INSTANCE = new MMToast();

    private MMToast() {
    }

    public void showShortToast(Context context, String message) {
        Toast.makeText(context, MDetect.forDisplay(message), Toast.LENGTH_SHORT).show();
    }
}
