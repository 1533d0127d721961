/*
 * Hosts the app's five tab pages in a swipe-locked ViewPager2 driven by a vertical navigation bar,
 * plus a collapsible bottom bar that streams audio through one shared MediaPlayer. onCreate wires
 * the pages, navigation items, player controls and back handling, requests storage or media
 * permissions by API level, starts an in-app review request, and sets up consent and ads.
 * playAudio expands the control bar, restarts a one-second progress Timer and prepares the stream
 * asynchronously. hideControlBar, stopPlayback and onDestroy stop playback and cancel that Timer,
 * and onDestroy also releases the player. The static directory fields are shared with other
 * screens once prepareStorageDirectories has run.
 */
package com.garvozo.bussidadiputro.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutParamsHeightUpdater;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synerex.ads.gdpr.GdprConsentContext;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.adapter.MainPagerAdapter;
import com.garvozo.bussidadiputro.fragment.FavoriteFragment;
import com.garvozo.bussidadiputro.fragment.GuideFragment;
import com.garvozo.bussidadiputro.fragment.HomeFragment;
import com.garvozo.bussidadiputro.fragment.MusicFragment;
import com.garvozo.bussidadiputro.fragment.SettingFragment;
import com.garvozo.bussidadiputro.model.AppSummary;
import com.garvozo.bussidadiputro.repository.CallbackDispatcher;
import com.garvozo.bussidadiputro.utils.HeightAnimatorListener;
import com.garvozo.bussidadiputro.widget.NavigationItemClickListener;
import com.garvozo.bussidadiputro.widget.NavigationVertical;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class HomeV3Activity extends AppCompatActivity {
    /**
     * Requested at runtime on API 33 (TIRAMISU) and above, where the granular media and
     * notification permissions exist.
     */
    public static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
    };
    /**
     * Requested below API 33 instead of mediaPermissions.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set only by prepareStorageDirectories, and externalRoot is assigned only on its pre-API-30
     * path, so it stays null on newer devices. Other screens read modsDir, so it is null until
     * that method has run.
     */
    public static File externalRoot;
    public static File modsDir;
    public static File musicDir;

    /**
     * List order fixes page indexes 0 to 4, which must match the order of the titles in
     * R.array.menu_navigation that build the navigation items.
     */
    public final HomeFragment homeTabFragment = new HomeFragment();
    public final MusicFragment musicTabFragment = new MusicFragment();
    public final FavoriteFragment favoriteTabFragment = new FavoriteFragment();
    public final GuideFragment guideTabFragment = new GuideFragment();
    public final SettingFragment settingTabFragment = new SettingFragment();
    /**
     * Self-reference assigned in onCreate and handed to helpers; it is null before onCreate runs.
     */
    public HomeV3Activity activity;
    public MediaPlayer player;
    public com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper;
    public com.google.android.gms.measurement.internal.AppSettings settings,
            reviewHelper;
    public ViewPager2 viewPager;
    public NavigationVertical navigationBar;
    public RelativeLayout controlLayout;
    public TextView titleText,
            durationText;
    public ProgressDialog progressDialog;
    public Timer progressTimer;
    public ImageView playButton;
    public ImageView downloadButton;
    public DownloadTask downloadTask;
    public long backPressedTime = 0;

    /**
     * Takes milliseconds and drops any remainder below one second: 125000 gives 125 s, which is 2
     * min 5 s, so "02:05". A duration of -1, which MediaPlayer reports when none is known, gives 0
     * s and "00:00". Minutes above 99 simply widen the field.
     */
    public static String formatDuration(int duration) {
        int totalSeconds = duration / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * On API 30 (R) and above, the mods folder lives under the public Documents directory and
     * music under the public Music directory. Below that, both are built from the external storage
     * root. Both folders are then created through makeDirs.
     */
    public static void prepareStorageDirectories() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                modsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BUSSID/Mods/");
                musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/");
            } else {
                externalRoot = Environment.getExternalStorageDirectory();
                modsDir = new File(externalRoot.getAbsolutePath() + "/BUSSID/Mods/");
                musicDir = new File(Environment.getExternalStorageDirectory() + "/Music/");
            }
            _COROUTINE.ScreenHelpers.makeDirs(musicDir);
            _COROUTINE.ScreenHelpers.makeDirs(modsDir);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                modsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/BUSSID/Mods/");
                musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/");
            } else {
                externalRoot = Environment.getExternalStorageDirectory();
                modsDir = new File(externalRoot.getAbsolutePath() + "/BUSSID/Mods/");
                musicDir = new File(Environment.getExternalStorageDirectory() + "/Music/");
            }
            _COROUTINE.ScreenHelpers.makeDirs(musicDir);
            _COROUTINE.ScreenHelpers.makeDirs(modsDir);
        }
    }

    /**
     * Does nothing when the player is not playing, so in that case the play icon and the progress
     * Timer are left as they are.
     */
    public final void stopPlayback() {
        if (player.isPlaying()) {
            player.stop();
            playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_new_play));
            if (progressTimer != null) {
                // A cancelled Timer cannot be rescheduled, so the field is cleared and playAudio
                // creates a fresh one.
                progressTimer.cancel();
                progressTimer = null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_v3);
        activity = this;

        _COROUTINE.ScreenHelpers.setUpScreen(this);

        player = new MediaPlayer();
        settings = new com.google.android.gms.measurement.internal.AppSettings(activity);
        downloadTask = new DownloadTask(this);
        navigationBar = findViewById(R.id.navigation_bar);
        viewPager = findViewById(R.id.viewPager2Main);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(homeTabFragment);
        list.add(musicTabFragment);
        list.add(favoriteTabFragment);
        list.add(guideTabFragment);
        list.add(settingTabFragment);

        MainPagerAdapter adapter = new MainPagerAdapter(this, list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Swiping is disabled, so pages change only through the navigation bar's selection
        // listener.
        viewPager.setUserInputEnabled(false);

        navigationBar.setSelectedItem(0);
        navigationBar.setOnNavigationItemSelectedListener(new PermissionResultCallback(this));

        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.NavigationPageCallback(this, 2));

        // Build one navigation item per menu title, up to the bar's capacity
        String[] menuTitles = getResources().getStringArray(R.array.menu_navigation);
        int itemCount = Math.min(menuTitles.length, navigationBar.getMaxCount());
        for (int index = 0; index < itemCount; index++) {
            View itemView = LayoutInflater.from(navigationBar.getContext())
                    .inflate(R.layout.navigation_item_vertical, navigationBar, false);
            ((TextView) itemView.findViewById(R.id.nav_item_title)).setText(menuTitles[index]);
            ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
            ColorStateList rippleColors = ColorStateList.valueOf(navigationBar.rippleColor);
            itemView.setBackground(new RippleDrawable(rippleColors, background, null));
            itemView.setOnClickListener(new NavigationItemClickListener(navigationBar, index));
            navigationBar.items.add(itemView);
            navigationBar.addView(itemView);
        }
        // Reapplies the current selection now that the item views exist; the earlier
        // setSelectedItem call ran before any items were added.
        navigationBar.setSelectedItem(navigationBar.selectedItem);

        controlLayout = findViewById(R.id.layout_control_music);
        titleText = findViewById(R.id.txtTitleAudio);
        durationText = findViewById(R.id.txtDuration);
        playButton = findViewById(R.id.imgPlay);
        downloadButton = findViewById(R.id.imgDownload);
        playButton.setOnClickListener(new PlayDownloadClickListener(this, 0));
        downloadButton.setOnClickListener(new PlayDownloadClickListener(this, 1));

        getOnBackPressedDispatcher().addCallback(new ExitBackCallback(this, 0));
        // Collapses the control bar at startup. The layout has not been measured yet, so
        // getHeight() is 0 and the animation runs from 0 to 0.
        hideControlBar();

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it happens here in onCreate. The grant results arrive in PermissionResultCallback.
        ActivityResultLauncher launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            launcher.launch(mediaPermissions);
        else
            launcher.launch(storagePermissions);

        // Falls back to the activity itself when no application context is returned.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewHelper = new com.google.android.gms.measurement.internal.AppSettings(new com.google.android.play.core.review.e(context));

        // Request the in-app review flow; without the Play Store the task fails right away
        com.google.android.play.core.review.e reviewManager = (com.google.android.play.core.review.e) reviewHelper.store;
        androidx.emoji2.text.r reviewLogger = com.google.android.play.core.review.e.c;
        reviewLogger.c("requestInAppReview (%s)", new Object[]{reviewManager.b});
        com.google.android.play.core.review.internal.i reviewService = reviewManager.reviewService;
        Task reviewTask;
        // With no review service, the request fails at once: a Task already completed with an
        // ApiException is returned instead of reaching any service.
        if (reviewService == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", androidx.emoji2.text.r.f(reviewLogger.c,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Integer errorCode = -1;
            HashMap errorMessages = com.google.android.play.core.review.model.a.a;
            // The message uses the text mapped to the code plus a reference suffix from the second
            // map, or an empty string when the code has no entry.
            String errorText = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                    : (String) errorMessages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) com.google.android.play.core.review.model.a.b.get(errorCode) + ")");
            Status status = new Status(-1, errorText, null, null);
            reviewTask = Tasks.forException(new com.google.android.gms.common.api.ApiException(status));
        } else {
            // Otherwise the request is posted to the service's handler and completes later through
            // this TaskCompletionSource, whose Task both listeners below attach to.
            TaskCompletionSource source = new TaskCompletionSource<>();
            com.google.android.play.core.review.internal.h reviewRequest =
                    new com.google.android.play.core.review.internal.h(reviewManager, source, source);
            reviewService.a().post(new com.google.android.play.core.review.internal.f(reviewService, source, source, reviewRequest));
            reviewTask = source.getTask();
        }
        // The completion listener runs on success and failure alike; the failure listener runs in
        // addition to it only when the task fails.
        reviewTask.addOnCompleteListener(new CallbackDispatcher(this, 1))
                .addOnFailureListener(new RewardOrReviewListener(28));

        // OnBackPressedDispatcher invokes the most recently added enabled callback first, so this
        // ExitBackCallback with argument 1 takes back presses ahead of the one added earlier while
        // it stays enabled.
        getOnBackPressedDispatcher().addCallback(new ExitBackCallback(this, 1));

        // Banner loading starts before consent is gathered below; the interstitial and native
        // loads are issued after it.
        adsHelper = new com.google.android.gms.internal.consent_sdk.AdsHelper(activity);
        adsHelper.initAds();
        adsHelper.loadBanner();
        // Gather consent and start the ads SDK once ads may be requested
        if (((com.google.android.gms.measurement.internal.AppSettings) adsHelper.config).isAdsEnabled()) {
            AppCompatActivity consentActivity = (AppCompatActivity) adsHelper.screen;
            GdprConsentContext consentManager = new GdprConsentContext(consentActivity);
            AppCompatActivity managerActivity = consentManager.activity;
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false).build();
            // requestConsentInfoUpdate is asynchronous, so its callbacks run later. canRequestAds
            // below reads the consent state already stored on the device.
            consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(managerActivity);
            consentManager.consentInformation.requestConsentInfoUpdate(managerActivity, parameters,
                    new androidx.core.view.inputmethod.TargetCallbacks(consentManager, 24),
                    new com.google.firebase.concurrent.FailureListener(28));
            // getAndSet(true) returns the previous value, so MobileAds.initialize runs only the
            // first time the flag is claimed on this consent manager.
            if (consentManager.consentInformation.canRequestAds() && !consentManager.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(managerActivity);
            }
        }
        adsHelper.loadInterstitial();
        adsHelper.loadNativeAd();
    }

    /**
     * Ignores a null item, and does nothing after onDestroy has released and cleared the player.
     */
    public final void playAudio(AppSummary audio) {
        if (audio == null || player == null) {
            return;
        }
        int startHeight = 0;
        // COMPLEX_UNIT_PX returns the value unchanged, so the target height is the R.dimen.size_80
        // dimension, already in pixels, truncated to int.
        int endHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.size_80), activity.getResources().getDisplayMetrics());

        controlLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = controlLayout.getLayoutParams();
        // The bar is made visible at height 0 so it grows from nothing. The update listener writes
        // each animated value into these same params.
        layoutParams.height = 0;
        controlLayout.setLayoutParams(layoutParams);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new LayoutParamsHeightUpdater(layoutParams, controlLayout, 1));
        valueAnimator.addListener(new HeightAnimatorListener(controlLayout, endHeight, layoutParams));
        valueAnimator.start();

        durationText.setText(formatDuration(player.getDuration()));
        // Any earlier Timer is cancelled so only one progress task runs. The new task starts right
        // away and repeats every 1000 ms.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.schedule(new UiTimerTask(this), 0, 1000);
        try {
            if (player.isPlaying())
                player.stop();
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, so switching tracks works whether or not one was playing.
            player.reset();
            player.setDataSource(audio.url);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
            player.setOnPreparedListener(new PreparedListener(this, audio));
            // prepareAsync returns at once. Playback is left to PreparedListener, which holds the
            // item and is called once the stream is ready.
            player.prepareAsync();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            hideControlBar();
        }
    }

    public final void hideControlBar() {
        if (player.isPlaying()) {
            player.stop();
        }
        // Collapses from the bar's current measured height down to 0 over 300 ms.
        int startHeight = controlLayout.getHeight();
        int endHeight = 0;

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new com.applovin.exoplayer2.ui.ViewHeightUpdater(controlLayout, 2));
        valueAnimator.addListener(new androidx.appcompat.widget.HideOnAnimationEnd(controlLayout, 9));
        valueAnimator.start();

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            // Nulling the released player makes later playAudio calls return early instead of
            // touching a released instance.
            player = null;
        }

        // The Timer is cancelled too, so no further progress ticks run after the activity is gone.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
