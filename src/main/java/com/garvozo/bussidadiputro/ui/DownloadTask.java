/*
 * Downloads one file in the background and shows its progress on the home screen. execute takes
 * the source URL first and the target path second. onPreExecute creates a non-cancelable
 * horizontal ProgressDialog and stores it on home, and the progress and completion callbacks use
 * that dialog. So it must run before them, as AsyncTask ensures. The background step returns
 * "success" or "error". onPostExecute uses that value to pick a toast, then gives home a new task.
 */
package com.garvozo.bussidadiputro.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.garvozo.bussidadiputro.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask<String, String, String> {
    public final HomeV3Activity home;
    public String result = "";

    public DownloadTask(HomeV3Activity homeV3Activity) {
        this.home = homeV3Activity;
    }

    @Override
    public final String doInBackground(String... args) {
        // The path is read outside the try, so a call with fewer than two arguments throws instead
        // of returning "error".
        String fileLocation = args[1];
        try {
            URL url = new URL(args[0]);
            // This connection is used only for the length, which is -1 when the server sends none.
            // The body is read through a second connection from url.openStream.
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            // Both streams are closed on every path.
            try (BufferedInputStream input = new BufferedInputStream(url.openStream());
                 FileOutputStream output = new FileOutputStream(fileLocation)) {
                byte[] buffer = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    // The product is taken in long before the int cast, so 100 * total cannot
                    // overflow for large files. 524288 of 1048576 bytes gives 50. An unknown size
                    // publishes no progress.
                    if (fileLength > 0) {
                        publishProgress(String.valueOf((int) ((100 * total) / fileLength)));
                    }
                    output.write(buffer, 0, count);
                }
            }
            // Set only after the whole body was written and both streams closed without an
            // exception.
            this.result = "success";
        } catch (Exception e) {
            this.result = "error";
            Log.e("DownloadLivery", "Error: " + e.getMessage());
        }
        return this.result;
    }

    @Override
    public final void onPostExecute(String status) {
        this.home.progressDialog.dismiss();
        // A task runs only once, so the next download gets a new one.
        this.home.downloadTask = new DownloadTask(this.home);
        if ("success".equals(status)) {
            // The title is read from AppState.currentTrack when the download ends, not when it
            // starts.
            Toast.makeText(this.home.activity, this.home.activity.getResources().getString(R.string.message_download_success) + " " + org.chromium.support_lib_boundary.util.AppState.currentTrack.title, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.home.activity, this.home.activity.getString(R.string.message_download_failed) + " " + org.chromium.support_lib_boundary.util.AppState.currentTrack.title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.home.progressDialog = new ProgressDialog(this.home.activity);
        this.home.progressDialog.setMessage(this.home.activity.getResources().getString(R.string.title_dialog_file));
        this.home.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.home.progressDialog.setCancelable(false);
        this.home.progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(String... args) {
        // Turns the published string back into the 0 to 100 percent the dialog shows.
        this.home.progressDialog.setProgress(Integer.parseInt(args[0]));
    }
}
