/*
 * Downloads one URL to a local file on a background thread while a non-cancelable horizontal
 * ProgressDialog shows percent progress, then reports the outcome on the UI thread. execute takes
 * two strings, the URL and the output file path. doInBackground returns "success" or "error".
 * onPostExecute then dismisses the dialog, toasts the result with the bus title, and on success
 * opens ResultDownloadActivity with the bus item.
 */
package com.garvozo.bussidadiputro.utils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.ResultDownloadActivity;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask {
    /**
     * activity owns the dialog and supplies its message text, while detailActivity supplies
     * activityRef, busItem and startActivity for the result.
     */
    public final DetailActivity activity;
    public final ProgressDialog progressDialog;
    /**
     * Starts empty and is overwritten by doInBackground before it returns.
     */
    public String result = "";
    public final DetailActivity detailActivity;

    public DownloadTask(DetailActivity activity, DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        String[] progress = (String[]) values;
        // Values arrive from publishProgress as decimal strings between 0 and 100.
        this.progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        // The varargs are copied into a String[]; with fewer than two entries, params[1] throws
        // ArrayIndexOutOfBoundsException before the try, so that case is not turned into "error".
        String[] params = java.util.Arrays.copyOf(objs, objs.length, String[].class);
        String fileName = params[1];

        int count;
        try {
            // The URL is opened twice: this connection only reads the content length, and
            // openStream below fetches the data.
            URL url = new URL(params[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            // Get the file size
            int fileSize = connection.getContentLength();

            // Input stream to read file - with 8k buffer, and output stream to write file; both
            // are closed on every path, an exception setting "error".
            try (BufferedInputStream inputStream = new BufferedInputStream(url.openStream());
                 FileOutputStream outputStream = new FileOutputStream(fileName)) {
                byte[] buffer = new byte[1024];
                long total = 0;

                while ((count = inputStream.read(buffer)) != -1) {
                    total += count;
                    // Publishing the progress, when the size is known....
                    if (fileSize > 0) {
                        // The percent is computed in long before the int cast, so large sizes
                        // don't overflow: 300000 of 1200000 bytes gives 25.
                        String[] progressParams = {String.valueOf((int) (total * 100 / fileSize))};
                        this.publishProgress(progressParams); // Update progress
                    }
                    outputStream.write(buffer, 0, count);
                }
            }

            // Reached only when the copy loop hits end of stream and both streams have closed
            // without an exception.
            result = "success";
        } catch (Exception e) {
            result = "error";
            Log.e("DownloadLivery", "Error: " + e.getMessage());
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String status = (String) obj;
        this.progressDialog.dismiss();
        if ("success".equals(status)) {
            Toast.makeText(detailActivity.activityRef, detailActivity.activityRef.getString(R.string.message_download_success) + " " + detailActivity.busItem.title, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(detailActivity.activityRef, ResultDownloadActivity.class);
            intent.putExtra("buss_extra", detailActivity.busItem);
            detailActivity.startActivity(intent);
        } else {
            Toast.makeText(detailActivity.activityRef, detailActivity.activityRef.getString(R.string.message_download_failed) + " " + detailActivity.busItem.title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        this.progressDialog.setMessage(this.activity.getResources().getString(R.string.title_dialog_file));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Non-cancelable, so back presses can't close it; only onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);

        // Show progress
        if (!this.progressDialog.isShowing()) this.progressDialog.show();
    }
}
