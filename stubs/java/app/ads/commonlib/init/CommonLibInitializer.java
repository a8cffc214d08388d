// Stands in for the in-house ads library's start-up hook: the ad services are not rebuilt here.
package app.ads.commonlib.init;

import android.content.Context;

/**
 * Called from MyApplication.onCreate. Its clients (InHouseAdRetrofitClass, RetrofitClient) are
 * made on first use.
 */
public final class CommonLibInitializer {
    public static void initialize(Context context) {
    }
}
