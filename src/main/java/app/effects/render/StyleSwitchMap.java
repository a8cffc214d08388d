package app.effects.render;

/**
 * Switch map over StyleType ordinals: FILL (the primary style, filled cells) is case 1, STROKE
 * is case 2.
 */
public final class StyleSwitchMap {

    public static final int[] cases = new int[StyleType.values().length];

    static {
        cases[StyleType.FILL.ordinal()] = 1;
        cases[StyleType.STROKE.ordinal()] = 2;
    }
}
