/*
 * Static helpers for common Android tasks: steering an Intent to an installed package chosen by
 * name prefix, checking for a mobile or Wi-Fi connection, writing a Bitmap into a pictures folder
 * on external storage, and storing one string in the app's private SharedPreferences. The helpers
 * share no state. Failures in the last three are caught and either logged, passed to ErrorHandler,
 * or turned into a null or false result.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.BaseApplication;
import app.ads.support.errors.ErrorHandler;

public abstract class AppUtils {
    /**
     * Picks the first match, in PackageManager order, whose lowercased package name starts with s.
     * If s contains capitals, nothing can match. When nothing matches, the intent is left without
     * a package.
     */
    public static void setPackageByPrefix(final Context context, final Intent intent, final String s) {
        for (final ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            Log.e("packageName:", "" + resolveInfo.activityInfo.packageName.toLowerCase());
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith(s)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                break;
            }
        }
    }

    public static boolean isNetworkAvailable(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Indices 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. A network
                // that is still connecting counts as available, and other network types are never
                // checked.
                final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                final NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(1);
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    return true;
                }
                if (networkInfo2 != null && networkInfo2.isConnectedOrConnecting()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Saves into a fixed subfolder of the public Pictures directory. If that folder cannot be
     * created, it falls back to the same subfolder name at the external storage root. Returns the
     * written file's path, or null on any failure. A file with the same name is overwritten.
     */
    public static String savePicture(final Context context, final Bitmap bitmap, final String fileName, final int quality, final String extension) {
        final String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(externalStoragePublicDirectory, "KGF");
        boolean b;
        if (file.exists()) {
            b = true;
        } else {
            b = file.mkdirs();
            if (!b) {
                Log.e("savePicture", file + " not success");
                // Fall back to the external storage root
                file = new File(absolutePath, "KGF");
                b = file.exists() || file.mkdirs();
            }
        }
        if (b) {
            Log.e("savePicture", file + " is success");
            final File file2 = new File(file, fileName + "." + extension);
            try {
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                final FileOutputStream fileOutputStream = new FileOutputStream(file2);
                Bitmap.CompressFormat compressFormat = null;
                // Only "jpg", in any case, selects JPEG. "jpeg" and every other extension are
                // written as PNG, and PNG ignores the quality value.
                if (!extension.equalsIgnoreCase("png") && extension.equalsIgnoreCase("jpg")) {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                } else {
                    compressFormat = Bitmap.CompressFormat.PNG;
                }
                // quality is passed straight through; for JPEG it is the 0 to 100 compression
                // quality.
                bitmap.compress(compressFormat, quality, fileOutputStream);
                fileOutputStream.close();
                String savedPath;
                try {
                    final BaseApplication app = (BaseApplication) context.getApplicationContext();
                    savedPath = file2.toString();
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    savedPath = file2.toString();
                }
                return savedPath;
            } catch (IOException ex2) {
                Log.e("savePicture", "cannot save picture");
                ErrorHandler.handle(context, ex2);
                return null;
            } catch (Exception ex) {
                Log.e("savePicture", "cannot save picture");
                ErrorHandler.handle(context, ex);
                return null;
            }
        }
        Log.e("savePicture", file + " not success");
        return null;
    }

    public static void savePreference(final Context context, final String key, final String value) {
        try {
            // Uses a preferences file named after the package. apply writes to disk
            // asynchronously, so the call returns before the value is persisted.
            final SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
