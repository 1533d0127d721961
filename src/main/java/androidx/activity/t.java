package androidx.activity;

import android.content.pm.PackageManager;

/**
 * The API 33 flags for getPackageInfo, kept apart so older levels never load the class.
 */
public final class t {
    public static PackageManager.PackageInfoFlags b() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
