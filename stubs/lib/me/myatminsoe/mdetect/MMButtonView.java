// Stand-in for mdetect's MMButtonView (not served): a Button that shows its text in the device's
// Myanmar encoding.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MMButtonView extends AppCompatButton {

    public MMButtonView(Context context) {
        super(context);
    }

    public MMButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(MDetect.forDisplay(text), type);
    }
}
