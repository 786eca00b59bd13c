// Stand-in for pinlockview's PinLockView (not served): a keypad of the digits 0-9 and a delete
// key. Each digit typed adds to the PIN and fills a dot; at the PIN length (4) the listener gets the
// PIN, and deleting back to nothing tells it the PIN is empty.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Space;

public class PinLockView extends GridLayout {

    private static final int PIN_LENGTH = 4;

    private String pin = "";
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int key = 1; key <= 12; key++) {
            if (key == 10) {
                addView(new Space(context));
                continue;
            }
            Button button = new Button(context);
            if (key == 12) {
                button.setText("\u232B");
                button.setOnClickListener(v -> deleted());
            } else {
                String digit = String.valueOf(key % 11);
                button.setText(digit);
                button.setOnClickListener(v -> typed(digit));
            }
            addView(button);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.updateDots(PIN_LENGTH, pin.length());
    }

    /** Clears the PIN typed so far and its dots. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null)
            indicatorDots.updateDots(PIN_LENGTH, 0);
    }

    private void typed(String digit) {
        if (pin.length() < PIN_LENGTH) {
            pin += digit;
            if (indicatorDots != null)
                indicatorDots.updateDots(PIN_LENGTH, pin.length());
            if (listener != null) {
                if (pin.length() == PIN_LENGTH)
                    listener.onComplete(pin);
                else
                    listener.onPinChange(pin.length(), pin);
            }
        } else if (listener != null) {
            listener.onComplete(pin);
        }
    }

    private void deleted() {
        if (!pin.isEmpty()) {
            pin = pin.substring(0, pin.length() - 1);
            if (indicatorDots != null)
                indicatorDots.updateDots(PIN_LENGTH, pin.length());
        }
        if (listener != null) {
            if (pin.isEmpty())
                listener.onEmpty();
            else
                listener.onPinChange(pin.length(), pin);
        }
    }
}
