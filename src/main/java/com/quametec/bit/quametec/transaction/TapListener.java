/*
 * Gesture callbacks for QuestionAdapter's detector. Returning true from onSingleTapUp lets the
 * detector report a tap, and long presses do nothing.
 */
package com.quametec.bit.quametec.transaction;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapListener extends GestureDetector.SimpleOnGestureListener {

    final QuestionAdapter adapter;

    TapListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }
}
