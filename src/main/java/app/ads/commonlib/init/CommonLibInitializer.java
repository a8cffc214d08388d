package app.ads.commonlib.init;

import android.content.Context;

/**
 * Start-up hook of the in-house ads library, called from MyApplication.onCreate. Nothing needs
 * setting up here: its clients (InHouseAdRetrofitClass, RetrofitClient) are made on first use.
 */
public final class CommonLibInitializer {
    public static void initialize(Context context) {
    }
}
