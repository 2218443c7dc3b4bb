/*
 * Picks the folder for downloads and formats download progress as megabytes done over megabytes in
 * total.
 */
package info.androidhive.slidingmenu.utils;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.util.Locale;

/**
 * Download helpers: the folder that trailers are downloaded to and the Downloads screen lists,
 * and the progress text.
 */
public class Utils {

    public static String getRootDirPath(Context context) {
        // When external storage is mounted, the first entry of the app's external files folders is
        // used. Otherwise the app's internal files folder is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1,048,576 and keeps two decimals, so 5,242,880 bytes gives 5.00Mb.
        // Locale.ENGLISH keeps the decimal mark a dot.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }
}
