package app.ads.support.errors;

import android.content.Context;
import android.util.Log;

/**
 * Reports an error caught by a screen: it is logged under the tag "ErrorHandler", with the
 * screen's class name as the message.
 */
public final class ErrorHandler {
    public static void handle(Context context, Throwable e) {
        Log.e("ErrorHandler", context.getClass().getName(), e);
    }
}
