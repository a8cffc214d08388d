package app.effects.render.drawable.filter;

import androidx.core.graphics.ColorUtils;

import app.effects.render.FilterSource;

/**
 * Colours the pattern: a diagonal blend of the source's colours, from the top left corner to the
 * bottom right.
 */
public class FilterLayer {

    public final FilterSource source;

    public FilterLayer(FilterSource source) {
        this.source = source;
    }

    // The colour at (fx, fy), each a fraction 0..1 of the width and height.
    public int colorAt(float fx, float fy) {
        int[] colors = source.colors;
        float t = Math.max(0f, Math.min(1f, (fx + fy) / 2f)) * (colors.length - 1);
        int i = Math.min((int) t, colors.length - 2);
        float f = t - i;
        return ColorUtils.blendARGB(colors[i], colors[i + 1], f);
    }
}
