/*
 * Settings screen that inflates its layout, keeps the host activity, a remote-config object and
 * each row view in fields, and attaches click handlers to the rows. Five rows share
 * SettingClickListener, told apart by an index from 0 to 4, while the clear-cache row gets a
 * separate listener. Before returning, it measures the internal and external cache directories and
 * writes their combined size, in readable units, into the label that CacheClearListener later
 * resets.
 */
package com.garvozo.bussidadiputro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvozo.bussidadiputro.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingFragment extends Fragment
{
    /**
     * Public so the listeners holding this fragment can read them; all stay null until
     * onCreateView runs.
     */
    public View rootView;
    public FragmentActivity activity;
    public com.google.android.gms.measurement.internal.AppSettings remoteConfig;
    public RelativeLayout notificationButton;
    public RelativeLayout clearCacheButton;
    public TextView cacheSizeText;
    public LinearLayout privacyPolicyButton;
    public LinearLayout rateButton;
    public LinearLayout shareButton;
    public LinearLayout moreAppsButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        this.activity = requireActivity();
        this.remoteConfig = new com.google.android.gms.measurement.internal.AppSettings(this.activity);

        this.notificationButton = this.rootView.findViewById(R.id.btn_notification);
        this.clearCacheButton = this.rootView.findViewById(R.id.btn_clear_cache);
        this.cacheSizeText = this.rootView.findViewById(R.id.txt_cache_size);
        this.privacyPolicyButton = this.rootView.findViewById(R.id.btn_privacy_policy);
        this.rateButton = this.rootView.findViewById(R.id.btn_rate);
        this.shareButton = this.rootView.findViewById(R.id.btn_share);
        this.moreAppsButton = this.rootView.findViewById(R.id.btn_more_apps);

        // These indices must match the cases in SettingClickListener.onClick; 4 reaches its
        // default branch.
        this.notificationButton.setOnClickListener(new SettingClickListener(this, 0));
        this.privacyPolicyButton.setOnClickListener(new SettingClickListener(this, 1));
        this.rateButton.setOnClickListener(new SettingClickListener(this, 2));
        this.shareButton.setOnClickListener(new SettingClickListener(this, 3));
        this.moreAppsButton.setOnClickListener(new SettingClickListener(this, 4));

        TextView cache = this.cacheSizeText;
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.sub_setting_clear_cache_start)).append(" ");

        // Combined size of the internal and external cache directories
        long cacheSize = _COROUTINE.ScreenHelpers.folderSize(this.activity.getCacheDir());
        File externalCacheDir = activity.getExternalCacheDir();
        // Like the clear handler, unavailable external storage counts as zero.
        long totalSize = cacheSize + (externalCacheDir == null ? 0 : _COROUTINE.ScreenHelpers.folderSize(externalCacheDir));

        String formattedSize = "0 Bytes";
        // Zero is kept out of the math because log10(0) is negative infinity and gives no usable
        // unit index.
        if (totalSize > 0)
        {
            String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
            double sizeInBytes = totalSize;
            // The unit index is the floor of the base-1024 logarithm: 1,572,864 bytes gives about
            // 2.06, so index 2, and 1,572,864 / 1024^2 prints as '1.5 MB'; 500 bytes gives index 0
            // and '500 Bytes'.
            int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024.0D));
            // Shows at most one decimal digit, with grouping separators for values of 1,000 or
            // more in the current unit.
            DecimalFormat formatter = new DecimalFormat("#,##0.#");
            formattedSize = formatter.format(sizeInBytes / Math.pow(1024.0D, digitGroups)) + " " + units[digitGroups];
        }
        cache.setText(builder.append(formattedSize).append(" ").append(getString(R.string.sub_setting_clear_cache_end)).toString());


        this.clearCacheButton.setOnClickListener(new androidx.appcompat.app.AppActionClickListener(this, 6));

        return this.rootView;
    }
}
