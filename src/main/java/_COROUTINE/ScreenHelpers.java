package _COROUTINE;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvozo.bussidadiputro.interfaces.ActionCallback;
import com.garvozo.bussidadiputro.ui.ActionRunnable;
import com.garvozo.bussidadiputro.utils.GlideDrawableListener;

import java.io.File;

/**
 * Static helpers shared by the screens.
 */
public abstract class ScreenHelpers {

    /**
     * Screen setup run after setContentView; nothing to set up here.
     */
    public static void setUpScreen(Activity activity) {
    }

    /**
     * Second screen setup step; nothing to set up here.
     */
    public static void finishScreenSetup(Activity activity) {
    }

    // Whether a connected network is available.
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the null check below
        // also covers airplane mode.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Runs the callback's onAction on the main thread after delayMs.
    public static void runOnMainDelayed(ActionCallback callback, long delayMs) {
        // Each call builds a new Handler on the main looper, so callers on any thread get onAction
        // on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(callback, 2), delayMs);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to the context's lifecycle.
        Glide.with(context).load(url).listener(new GlideDrawableListener()).into(imageView);
    }

    // Creates the folder with its parents if it is missing.
    public static void makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    // The file extension of the URL's last path segment, with its dot; "" when there is none.
    public static String fileExtension(String url) {
        String segment = url.substring(url.lastIndexOf('/') + 1);
        int dot = segment.lastIndexOf('.');
        return dot < 0 ? "" : segment.substring(dot);
    }

    // Total size in bytes of the files under the folder.
    public static long folderSize(File dir) {
        long size = 0;
        // listFiles returns null for a path that is not a readable folder, so a missing folder
        // counts as 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders add their own totals recursively.
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }
}
