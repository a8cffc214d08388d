package app.ads.image.util;

/**
 * Shared instance made on first use by ImageProcessTask.
 */
public class BitmapLoader {
    public static BitmapLoader instance;
}
