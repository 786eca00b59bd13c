/*
 * Maps animation progress to 1 − e^(−input/damping)·cos(frequency·input), which starts at 0 and
 * swings around 1 as the decay shrinks the wave.
 */
package com.quametec.bit.quametec.animation;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private double damping = 1;
    private double frequency = 10;

    public ElasticInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        // (e ^ (-x / d)) * (cos(f * x)) * -1 + 1
        double decay = Math.pow(Math.E, -input / damping);
        double wave = Math.cos(frequency * input);
        // With damping 1 and frequency 10 at input 1: 0.368 × −0.839 ≈ −0.309, giving about 1.31,
        // so the end value need not be exactly 1.
        return (float) (decay * wave * -1 + 1);
    }
}
