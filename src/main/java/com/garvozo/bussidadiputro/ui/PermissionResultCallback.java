/*
 * Receives the result of a multiple-permission request as a map from permission name to grant
 * flag. On Android 13 and later it checks the first three media permissions; on earlier versions
 * it checks the first two storage permissions. For each one granted, it prepares the storage
 * directories.
 */
package com.garvozo.bussidadiputro.ui;

import android.os.Build;

import com.garvozo.bussidadiputro.widget.NavigationListener;

import java.util.Map;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback, NavigationListener {

    public final HomeV3Activity activity;

    public PermissionResultCallback(HomeV3Activity homeV3Activity) {
        this.activity = homeV3Activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Map result = (Map) obj;
        this.activity.getClass();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = HomeV3Activity.mediaPermissions;
            // The count is fixed at 3, so mediaPermissions needs at least three entries. Each
            // granted entry calls prepareStorageDirectories again, up to three times.
            for (int i = 0; i < 3; i++) {
                Boolean granted = (Boolean) result.get(permissions[i]);
                // A permission missing from the map gives null and counts as not granted.
                if (granted != null && granted.booleanValue()) {
                    HomeV3Activity.prepareStorageDirectories();
                }
            }
            return;
        }
        String[] permissions = HomeV3Activity.storagePermissions;
        // The same check over the first two storage permissions for versions before Android 13.
        for (int i = 0; i < 2; i++) {
            Boolean granted = (Boolean) result.get(permissions[i]);
            if (granted != null && granted.booleanValue()) {
                HomeV3Activity.prepareStorageDirectories();
            }
        }
    }
}
