package androidx.activity;

import android.content.pm.PackageManager;

/**
 * The API 33 flags for getPackageInfo, kept apart so older levels never load the class.
 */
public final class PackageInfoFlagsApi33 {
    /**
     * Call only on API 33 or later. of(0) asks for no extra package data.
     */
    public static PackageManager.PackageInfoFlags noFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
