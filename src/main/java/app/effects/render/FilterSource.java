package app.effects.render;

import app.palette.Palette;

/**
 * The colours a FilterLayer blends: those of one palette.
 */
public class FilterSource {

    public final int[] colors;

    public FilterSource(Palette palette) {
        this.colors = palette.colors;
    }
}
