// Stand-in for SegmentedButton's SegmentedButtonGroup (not served): a row of the buttons it holds,
// one of them selected; a click selects that button and tells the listener its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonPosition {
        void onClickedButtonPosition(int position);
    }

    private OnClickedButtonPosition onClickedButtonPosition;
    private int position;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            setPosition(indexOfChild(v), 0);
            if (onClickedButtonPosition != null)
                onClickedButtonPosition.onClickedButtonPosition(position);
        });
        setPosition(position, 0);
    }

    public void setOnClickedButtonPosition(OnClickedButtonPosition listener) {
        onClickedButtonPosition = listener;
    }

    /** Selects a button at once, without telling the listener. */
    public void setPosition(int position, int animationDuration) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
