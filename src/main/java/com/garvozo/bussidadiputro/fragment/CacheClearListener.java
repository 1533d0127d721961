/*
 * Dialog button handler that empties and then deletes the app's internal cache directory, then
 * does the same for the external one when the activity returns it. It then resets the fragment's
 * cache-size label and shows a short toast. It reads the activity and the label through the
 * SettingFragment it holds, so that fragment's onCreateView must already have run.
 */
package com.garvozo.bussidadiputro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.garvozo.bussidadiputro.R;

import org.apache.commons.io.FileUtils;

import java.io.File;

public final class CacheClearListener implements DialogInterface.OnClickListener
{
    public final SettingFragment fragment;

    public CacheClearListener(SettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        SettingFragment fragment = this.fragment;
        File cacheDir = fragment.activity.getCacheDir();
        if (cacheDir != null)
        {
            // Cleaning and deleting sit in separate try blocks, so a failure while emptying does
            // not skip the delete attempt or the external pass.
            try {
                if (cacheDir.isDirectory()) {
                    FileUtils.cleanDirectory(cacheDir);
                }
            } catch (Exception ignored) {}
            try {
                cacheDir.delete();
            } catch (Exception ignored) {}
        }

        File externalCacheDir = fragment.activity.getExternalCacheDir();
        if (externalCacheDir != null)
        {
            try {
                if (externalCacheDir.isDirectory()) {
                    FileUtils.cleanDirectory(externalCacheDir);
                }
            } catch (Exception ignored) {}
            try {
                externalCacheDir.delete();
            } catch (Exception ignored) {}
        }

        // Built with the same start text, spaces and end text as in SettingFragment, with the size
        // fixed at '0 Bytes' instead of measured again.
        fragment.cacheSizeText.setText(new StringBuilder().append(fragment.getString(R.string.sub_setting_clear_cache_start)).append(" ").append("0 Bytes").append(" ").append(fragment.getString(R.string.sub_setting_clear_cache_end)).toString());

        Context context = this.fragment.activity;
        Toast.makeText(context, context.getResources().getString(R.string.msg_cache_cleared), Toast.LENGTH_SHORT).show();
    }
}
