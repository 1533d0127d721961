/*
 * Shows one bus entry passed in the launching intent under "buss_extra": cover, title, category
 * and buttons for its mod and livery files. Button visibility and the download route both follow
 * the "download_mode" preference: 1 passes the URL and a target path to a DownloadTask, and any
 * other value hands the URL to an ACTION_VIEW intent. Ads are set up in onCreate whether or not
 * the entry arrived, with a rewarded ad only when "enable_reward" is 1. The static download
 * helpers read settings and busItem, so they need onCreate to have run with a non-null entry.
 */
package com.garvozo.bussidadiputro.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FinishOnBackPressedCallback;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.utils.DownloadTask;

import java.util.Objects;

public class DetailActivity extends AppCompatActivity {

    public ImageView coverImage;
    public MaterialButton liveryButton;
    public MaterialButton modButton;
    public TextView titleView, categoryView;
    /**
     * Holds this same activity, used wherever onCreate and showRewardDialog need a context.
     */
    public DetailActivity activityRef;
    public com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper;
    public AppInfo busItem = null;
    public com.google.android.gms.measurement.internal.AppSettings settings;
    /**
     * Action code given to DetailClickListener for the toolbar's navigation button; the download
     * buttons use codes 1 and 2.
     */
    public static final int ACTION_CLOSE = 0;
    public View rootView;
    public String pendingDownload, modPath, liveryPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        //Mendapatkan referensi
        activityRef = this;
        _COROUTINE.ScreenHelpers.setUpScreen(this);
        _COROUTINE.ScreenHelpers.finishScreenSetup(activityRef);
        // Its store is cast to SharedPreferences wherever download_mode or enable_reward is read.
        settings = new com.google.android.gms.measurement.internal.AppSettings(activityRef);


        // Null when the intent has no such extra; then all view setup below is skipped, but ads
        // still load.
        busItem = getIntent().getParcelableExtra("buss_extra");

        if (busItem != null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            setTitle(busItem.title);
            // requireNonNull turns a missing action bar into an immediate NullPointerException.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new DetailClickListener(this,ACTION_CLOSE));
            rootView = findViewById(android.R.id.content);

            coverImage = findViewById(R.id.imgCoverDetail);
            titleView = findViewById(R.id.txtTitle);
            categoryView = findViewById(R.id.txtCategory);
            modButton = findViewById(R.id.btnDownloadMod);
            liveryButton = findViewById(R.id.btnDownloadLivery);

            _COROUTINE.ScreenHelpers.loadImage(this,coverImage, busItem.imageUrl);
            titleView.setText(busItem.title);
            categoryView.setText(busItem.category);

            // Only download_mode 1 shows the two buttons; 0, the default when the key is absent,
            // and any other value hide them.
            if (((SharedPreferences) settings.store).getInt("download_mode", 0) == 1) {
                modButton.setVisibility(View.VISIBLE);
                liveryButton.setVisibility(View.VISIBLE);
            } else {
                modButton.setVisibility(View.GONE);
                liveryButton.setVisibility(View.GONE);
            }
            // A button is disabled when its URL is the literal text "null" or only whitespace; "
            // " trims to empty and disables it, while any other text enables it.
            modButton.setEnabled(!(busItem.modUrl.equals("null") || busItem.modUrl.trim().isEmpty()));
            liveryButton.setEnabled(!(busItem.liveryUrl.equals("null") || busItem.liveryUrl.trim().isEmpty()));

            // Codes 1 and 2 tell the shared DetailClickListener class which button fired.
            modButton.setOnClickListener(new DetailClickListener(this, 1));
            liveryButton.setOnClickListener(new DetailClickListener(this, 2));
        }
        // Placed after the entry block, so ads start even when busItem is null.
        adsHelper = new com.google.android.gms.internal.consent_sdk.AdsHelper(activityRef);
        adsHelper.initAds();

        // The reward ad is configured only when the reward flag is 1, and the same flag is copied
        // into rewardAd.rewardEnabled.
        if (((SharedPreferences) settings.store).getInt("enable_reward", 0) == 1) {
            com.google.android.gms.measurement.internal.RewardOrReviewListener rewardCallback = new com.google.android.gms.measurement.internal.RewardOrReviewListener(27);
            DetailRewardListener rewardListener = new DetailRewardListener(this);
            // Reward settings come from the helper's own config, not from this activity's settings
            // field.
            com.google.android.gms.measurement.internal.AppSettings adSettings = (com.google.android.gms.measurement.internal.AppSettings) adsHelper.config;
            boolean adsFlag = adSettings.isAdsEnabled();
            com.synerex.ads.rewards.RewardedAdState rewardAd = (com.synerex.ads.rewards.RewardedAdState) adsHelper.rewardedAdState;
            rewardAd.adsEnabled = adsFlag;
            rewardAd.mainNetwork = adSettings.getMainNetwork();
            rewardAd.backupNetwork = adSettings.getBackupNetwork();
            SharedPreferences prefs = (SharedPreferences) adSettings.store;
            // Both unit IDs fall back to "0" when their keys are absent.
            rewardAd.mainUnitId = prefs.getString("ads_pref_main_ads_reward", "0");
            rewardAd.backupUnitId = prefs.getString("ads_pref_backup_ads_reward", "0");
            rewardAd.rewardEnabled = ((SharedPreferences) adSettings.store).getInt("enable_reward", 0) == 1;
            rewardAd.requestTag = adSettings.getRequestTag();
            rewardAd.loadPrimaryAd(rewardCallback, rewardListener);
        }

        // The native ad slot is filled whether or not the reward block ran.
        adsHelper.loadNativeAdInto((RelativeLayout) findViewById(R.id.lytAdsNative));

        getOnBackPressedDispatcher().addCallback(new FinishOnBackPressedCallback(this, 1));
    }

    /**
     * setCancelable(false) blocks back-press and outside-tap dismissal; both button listeners
     * receive the dialog itself.
     */
    public final void showRewardDialog(String title, String message) {
        final Dialog dialog = new Dialog(activityRef, R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_download);
        TextView titleTextView = dialog.findViewById(R.id.title_dialog_reward);
        TextView messageTextView = dialog.findViewById(R.id.message_dialog_reward);
        MaterialButton watchButton = dialog.findViewById(R.id.btn_watch_ad);
        MaterialButton laterButton = dialog.findViewById(R.id.btnLater);

        titleTextView.setText(title);
        messageTextView.setText(message);
        watchButton.setOnClickListener(new com.google.android.material.snackbar.ClickDispatcher(this, 1, dialog));
        laterButton.setOnClickListener(new com.applovin.mediation.nativeAds.CloseOrStoreClickListener(dialog, 5));

        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * With download_mode 1 the mod URL and targetPath go to a new DownloadTask; otherwise
     * targetPath is ignored and the URL is opened with ACTION_VIEW.
     */
    public static void downloadMod(DetailActivity instance, String targetPath) {

        if (((SharedPreferences) instance.settings.store).getInt("download_mode", 0) == 1) {
            DownloadTask task = new DownloadTask(instance, instance);
            try {
                task.execute(instance.busItem.modUrl, targetPath);
            } catch (Exception e) {
                // Any exception from execute is recorded and swallowed, so the user sees no error.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            instance.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(instance.busItem.modUrl))));
        }

    }

    /**
     * Same flow as downloadMod, using the livery URL.
     */
    public static void downloadLivery(DetailActivity instance, String targetPath) {

        if (((SharedPreferences) instance.settings.store).getInt("download_mode", 0) == 1) {
            DownloadTask task = new DownloadTask(instance, instance);
            try {
                task.execute(instance.busItem.liveryUrl, targetPath);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            instance.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(instance.busItem.liveryUrl))));
        }

    }
}
