package app.ads.commonlib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The in-house ads repository; one shared instance, made on first use.
 */
public final class InHouseAdRetrofitClass {
    public static final Lazy<InHouseAdRetrofitClass> lazyInstance = LazyKt.lazy(InHouseAdRetrofitClass::new);

    // True when the device has a connected network.
    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
