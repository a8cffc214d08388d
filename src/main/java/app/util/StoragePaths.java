package app.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its pictures: the album folder is saveDirectory + "KGF".
 */
public final class StoragePaths {
    // The shared Pictures folder, ending in a separator.
    public static String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
}
