package lib.ads.helper;

import android.app.Activity;

/**
 * Full-screen ads of a screen (SaveActivity, EditerMaker).
 */
public final class AdHelper {
    // The ads service (Google Mobile Ads, here its stand-in) serves no full-screen ad, so there
    // is nothing to load; the callers pass no listener.
    public static void loadAds(Activity activity, Object listener) {
    }
}
