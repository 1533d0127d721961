/*
 * Single click handler shared by the settings rows, where the index given at construction picks
 * the action. Index 0 opens the system notification settings for this package, 1 opens the
 * remotely configured privacy link, 2 opens the store page, 3 shares a text, and any other index
 * opens the configured more-apps link. Each branch reads the SettingFragment it holds, whose
 * activity and remoteConfig fields are set in onCreateView before the listeners are attached.
 */
package com.garvozo.bussidadiputro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.garvozo.bussidadiputro.R;

public final class SettingClickListener implements View.OnClickListener
{
    public final int index;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int index)
    {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (index)
        {
            case 0:
            {
                Intent intent = new Intent();
                // From Android O the package goes under the standard extra key; older releases get
                // the package name and the app uid under separate keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", "com.garvozo.bussidadiputro");
                }
                else
                {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", "com.garvozo.bussidadiputro");
                    intent.putExtra("app_uid", this.fragment.activity.getApplicationInfo().uid);
                }
                this.fragment.startActivity(intent);
                break;
            }
            case 1:
            {
                // An empty configured value means there is no link, so nothing is launched instead
                // of parsing an empty URI.
                if (!this.fragment.remoteConfig.getString("privacy_app").isEmpty())
                {
                    this.fragment.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.remoteConfig.getString("privacy_app"))));
                }
                break;
            }
            case 2:
            {
                this.fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=com.garvozo.bussidadiputro")));
                break;
            }
            case 3:
            {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getString(R.string.app_name));

                // The configured share text is followed by a newline and the store link; if the
                // text is empty, the message starts with the newline.
                intent.putExtra("android.intent.extra.TEXT",
                        this.fragment.remoteConfig.getString("share_app")
                        + "\nhttps://play.google.com/store/apps/details?id=com.garvozo.bussidadiputro");
                intent.setType("text/plain");
                this.fragment.activity.startActivity(intent);
                break;
            }
            // Index 4, from the more-apps row, lands here.
            default:
            {
                if (!this.fragment.remoteConfig.getString("url_more_app").isEmpty())
                {
                    this.fragment.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.remoteConfig.getString("url_more_app"))));
                }
                break;
            }
        }
    }
}
