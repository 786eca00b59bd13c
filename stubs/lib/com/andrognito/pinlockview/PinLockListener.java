// Stand-in for pinlockview's PinLockListener (not served): told as a PIN is typed on a PinLockView.
package com.andrognito.pinlockview;

public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
