package app.ads.image.util;

/**
 * Strength that the adjustable filters scale from (vignette, hue, exposure, gamma).
 */
public final class FilterConfig {
    public static int intensity = 2;
}
