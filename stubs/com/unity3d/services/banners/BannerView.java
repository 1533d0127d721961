// Stand-in for Unity Ads BannerView: a plain placeholder banner; load calls back on the main looper
// (failed when a test set UnityAds.failNextLoad).
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/**
 * load() requests no ad, unlike Unity Ads: it posts to the main looper a no-fill failure if
 * UnityAds.failNextLoad was set, else success; size is ignored.
 */
public class BannerView extends RelativeLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    public final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        TextView label = new TextView(activity);
        label.setText("Unity banner");
        label.setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(210, 210, 210));
        addView(label);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fail = UnityAds.failNextLoad;
        UnityAds.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }
}
