// Stand-in for mdetect's MDetect (not served): it tells whether the device's font draws Myanmar
// Unicode, as the library does, by measuring a stacked consonant against a single one.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MDetect {

    public static final MDetect INSTANCE = new MDetect();

    // Asked before init, the device is taken for Unicode, the default of current Android.
    private boolean unicode = true;

    private MDetect() {
    }

    /** A Unicode font stacks "\u1000\u1039\u1000" into the width of one "\u1000". */
    public void init(Context context) {
        unicode = measure(context, "\u1000") == measure(context, "\u1000\u1039\u1000");
    }

    private static int measure(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return textView.getMeasuredWidth();
    }

    public boolean isUnicode() {
        return unicode;
    }

    /** Text as the device's font shows it: Unicode text is converted to Zawgyi on a Zawgyi device. */
    static CharSequence forDisplay(CharSequence text) {
        return INSTANCE.unicode || text == null ? text : Rabbit.uni2zg(text.toString());
    }
}
