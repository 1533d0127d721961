/*
 * Static helpers for ad code: a guarded debug log, a Unity banner size fitted to screen width, and
 * an AdMob request that carries a consent-based non-personalized flag and a keyword.
 */
package com.synerex.ads.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.banners.UnityBannerSize;

public abstract class AdRequestUtils {
    /**
     * Nothing is logged when either the tag or the message is null or empty; adNetwork becomes the
     * Log.d tag.
     */
    public static void logDebug(String adNetwork, String message) {
        if (TextUtils.isEmpty(adNetwork) || TextUtils.isEmpty(message)) return;
        Log.d(adNetwork, message);
    }

    public static UnityBannerSize createBannerSize(AppCompatActivity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Pixels are converted to dp by dividing by density and flooring. For example, 1080 px at
        // density 2.75 gives 392.7, so the width is 392, and the height is always 50.
        return new UnityBannerSize((int) Math.floor(displayMetrics.widthPixels / displayMetrics.density), 50);
    }

    public static AdRequest createAdRequest(Activity activity, String requestTag) {

        AdRequest.Builder builder = new AdRequest.Builder();

        Bundle extras = new Bundle();
        // "npa" is set to "1" only for NON_PERSONALIZED; with any other status the extras bundle
        // is attached empty.
        if (ConsentInformation.getInstance(activity).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        AdRequest.Builder requestBuilder = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        requestBuilder.addKeyword(requestTag);
        return requestBuilder.build();
    }
}
