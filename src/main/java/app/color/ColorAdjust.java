package app.color;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Helpers for the editor's adjustment bars, which hand in values of -100..100.
 */
public final class ColorAdjust {

    /**
     * Contrast strength x for each whole contrast value 0..90 (the bar's positive half, clamped
     * to 90). 0 gives 0 (no change); the curve rises slowly at first and faster near the end,
     * e.g. 50 gives 0.75 (scale 1.75) and 90 gives 2.36 (scale 3.36).
     */
    public static final double[] CONTRAST_STEPS = new double[91];

    static {
        for (int i = 0; i <= 90; i++) {
            double t = i / 100.0;
            CONTRAST_STEPS[i] = t + 2.0 * t * t * t;
        }
    }

    // Keeps value within -limit..limit.
    public static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

    /**
     * A filter that turns every hue by value degrees (clamped to -180..180), keeping luminance:
     * greys stay grey, and 0 is the identity.
     */
    public static ColorMatrixColorFilter hueFilter(int value) {
        float angle = clamp(value, 180f) / 180f * (float) Math.PI;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Luminance weights of R, G and B.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(matrix);
    }
}
