// Stand-in for mdetect's MMToast (not served), under the obfuscated names the app calls: a short
// toast whose text is shown in the device's Myanmar encoding.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.widget.Toast;

public final class b_2 {

    /** INSTANCE */
    public static final b_2 b = new b_2();

    private b_2() {
    }

    /** showShortToast(Context, String) */
    public void a(Context context, String message) {
        Toast.makeText(context, a_2.forDisplay(message), Toast.LENGTH_SHORT).show();
    }
}
