// Stands in for the ad library's AdHelper: full-screen ads are an ad service, and none is shown.
package lib.ads.helper;

import android.app.Activity;

/**
 * Full-screen ads of a screen (SaveActivity, EditerMaker); the callers pass no listener.
 */
public final class AdHelper {
    public static void loadAds(Activity activity, Object listener) {
    }
}
