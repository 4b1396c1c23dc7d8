// Stand-in for MPAndroidChart 2.0.x's Easing: the easing options of the chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInOutQuart
    }

    public static float apply(EasingOption option, float input) {
        if (option == EasingOption.EaseInOutQuart) {
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t * t * t;
            }
            t -= 2f;
            return -0.5f * (t * t * t * t - 2f);
        }
        return input;
    }
}
