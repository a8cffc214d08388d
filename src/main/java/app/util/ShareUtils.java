package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved image with one app, through the app's FileProvider.
 */
public final class ShareUtils {
    public static String defaultText = "Made with my photo editor, try it:";

    // The text sent with a share: defaultText and the app's store page.
    public static String getShareText(Context context) {
        return defaultText + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    // Sends the image at path to the app with the given package; a toast says when it is missing.
    public static void shareToApp(Activity activity, String path, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".Provider", new File(path)));
        intent.putExtra(Intent.EXTRA_TEXT, getShareText(activity));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
