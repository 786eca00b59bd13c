// Stand-in for mdetect's MMTextView (not served): a TextView that shows its text in the device's
// Myanmar encoding.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MMTextView extends AppCompatTextView {

    public MMTextView(Context context) {
        super(context);
    }

    public MMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(MDetect.forDisplay(text), type);
    }
}
