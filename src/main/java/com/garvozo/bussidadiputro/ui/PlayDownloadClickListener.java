/*
 * Handles the home screen's play and download buttons for the track in AppState.currentTrack. Mode
 * 0 toggles playback. Any other mode stops playback if a track is playing. Otherwise it saves the
 * file into musicDir through home.downloadTask when download_mode is 1, and opens the track URL in
 * a VIEW intent when it is not. The download path comes from the track title plus the string
 * ScreenHelpers.fileExtension returns for the URL.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.io.File;
import java.io.IOException;

public final class PlayDownloadClickListener implements View.OnClickListener {

    public final int clickAction;
    public final HomeV3Activity owner;

    public PlayDownloadClickListener(HomeV3Activity homeV3Activity, int i) {
        this.clickAction = i;
        this.owner = homeV3Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                // With no current track, neither button does anything.
                if (org.chromium.support_lib_boundary.util.AppState.currentTrack != null) {
                    if (this.owner.player.isPlaying()) {
                        this.owner.stopPlayback();
                        return;
                    } else {
                        this.owner.playAudio(org.chromium.support_lib_boundary.util.AppState.currentTrack);
                        return;
                    }
                } else {
                    this.owner.getClass();
                    return;
                }
            default:
                HomeV3Activity home = this.owner;
                home.getClass();
                AppSummary appSummary = org.chromium.support_lib_boundary.util.AppState.currentTrack;
                if (appSummary != null) {
                    String lastSegment = _COROUTINE.ScreenHelpers.fileExtension(appSummary.url);
                    // For title "Song" and an extension result of ".mp3", the path is musicDir +
                    // "/Song.mp3".
                    String downloadPath = HomeV3Activity.musicDir + "/" + org.chromium.support_lib_boundary.util.AppState.currentTrack.title + lastSegment;
                    // While audio plays, this button only stops it, and no download or intent
                    // follows.
                    if (home.player.isPlaying()) {
                        home.stopPlayback();
                        return;
                    } else {
                        if (((SharedPreferences) home.settings.store).getInt("download_mode", 0) == 1) {
                            File targetFile = new File(downloadPath);
                            // Titles such as "../x" can resolve outside musicDir; such a path is
                            // refused with the failure toast.
                            if (!isInsideDirectory(new File(HomeV3Activity.musicDir + "/"), targetFile)) {
                                Toast.makeText(home.activity, home.activity.getString(R.string.message_download_failed) + " " + org.chromium.support_lib_boundary.util.AppState.currentTrack.title, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // An existing file is never overwritten; the user gets the
                            // already-downloaded toast instead.
                            if (targetFile.exists()) {
                                Toast.makeText(home.activity, home.activity.getResources().getString(R.string.alert_already_file_music), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                // An AsyncTask runs only once, so executing a task that is still
                                // running throws. That exception is recorded to Crashlytics, and
                                // DownloadTask.onPostExecute supplies a fresh task afterwards.
                                home.downloadTask.execute(org.chromium.support_lib_boundary.util.AppState.currentTrack.url, downloadPath);
                                return;
                            } catch (Exception e) {
                                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                                return;
                            }
                        }
                        home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(org.chromium.support_lib_boundary.util.AppState.currentTrack.url)));
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test. Adding the separator stops "/music2/a" from matching base "/music". Any IOException
     * counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
