// Stand-in for MPAndroidChart's Easing (not served): the easing the app animates its charts with.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /** The eased progress for t from 0 to 1. */
        public float ease(float t) {
            return t < 0.5f ? 2 * t * t : 1 - (2 - 2 * t) * (2 - 2 * t) / 2;
        }
    }
}
