/*
 * An Animation that draws nothing itself; on each frame it sets the bar's progress somewhere
 * between the two values.
 */
package com.quametec.bit.quametec.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Moves a progress bar from one value to another over the animation's duration.
 */
public class ProgressAnimation extends Animation {
    private final NumberProgressBar progressBar;
    private final float from;
    private final float to;

    public ProgressAnimation(NumberProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // interpolatedTime runs from 0 to 1, so going from 20 to 80, a frame at 0.5 gives 50; the
        // int cast drops fractions.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
