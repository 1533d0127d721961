/*
 * Runs the startup screen: it sets up the database, ad and config helpers, prepares an update
 * bottom sheet and, when a network is available, posts an AdsCallback through
 * ScreenHelpers.runOnMainDelayed. Fetched JSON is stored through the static saveConfig,
 * saveBusList and saveMusicList methods, which set the totals and feed saveBus and saveMusic.
 * Those two insert or update rows by id and raise the saved counters that the progress views
 * reflect. showOpenAd decides whether an open-app ad is shown; the routes that show none call
 * goToHome or the callback's onFinished.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FinishOnBackPressedCallback;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvozo.bussidadiputro.MyApplication;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.database.AppDbSource;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenActivity extends AppCompatActivity {

    /**
     * Code passed to ScreenUpdateTask after each stored bus.
     */
    public static final int PROGRESS_UPDATE = 0;
    public AppDbSource database;
    public FirebaseAnalytics firebaseAnalytics;
    public ProgressBar progressBar;
    public TextView progressText, progressCount;
    public com.google.android.play.core.appupdate.e appUpdateManager;
    public com.google.android.gms.measurement.internal.AppSettings configManager;
    public ScreenActivity activity;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Built by the field initialiser, so it already exists before onCreate runs.
     */
    public final InstallStateHandler installStateHandler = new InstallStateHandler(this);

    /**
     * Totals come from the fetched array lengths; the saved counters grow once per stored or
     * skipped element and are compared against the totals to drive the progress display.
     */
    public int totalBus = 0, totalMusic = 0, savedBus = 0, savedMusic = 0;
    public com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper;


    /**
     * Both the "app" and "ads" objects are read before anything is saved, so a missing "ads" block
     * saves nothing. A missing or mistyped key in "app" also aborts before saveAppConfig. The
     * JSONException is only reported to Crashlytics, not rethrown, so the caller carries on.
     */
    public static void saveConfig(ScreenActivity activity, JSONObject object) {
        try {
            JSONObject app = object.getJSONObject("app");
            JSONObject ads = object.getJSONObject("ads");
            activity.configManager.saveAppConfig(app.getString("app_name"), app.getString("app_version"),
                    app.getString("url_play_store"), app.getString("privacy_app"),
                    app.getString("url_more_app"), app.getString("share_app"),
                    app.getInt("download_mode"), app.getInt("type_item_grid"),
                    app.getInt("card_display_grid_count"), app.getInt("enable_exits_dialog"),
                    app.getInt("app_updated_external"), app.getInt("native_display_home_index"),
                    app.getInt("native_display_music_index"), app.getInt("native_display_category_index"),
                    app.getInt("enable_banner"), app.getInt("enable_inter"),
                    app.getInt("enable_reward"), app.getInt("enable_native"),
                    app.getInt("enable_open_ads"), app.getInt("interval_interstitial"),
                    app.getInt("enable_native_post"), app.getString("native_style_list"),
                    app.getString("native_style_detail"), app.getString("native_style_exit_dialog"),
                    app.getInt("gdpr"), app.getString("fcm_topic"));
            // Reached only after the app config has been saved.
            activity.configManager.saveAdsConfig(ads);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The totals and progress views are reset on the calling thread before the background work
     * begins. Example: 40 buses give a progress max of 40 and the text "0/40".
     */
    public static void saveBusList(ScreenActivity activity, JSONArray array) {
        activity.totalBus = array.length();
        activity.progressBar.setMax(array.length());
        activity.progressBar.setProgress(0);
        activity.progressCount.setText("0/" + array.length());
        // the items are stored on a background thread, which ends once they are
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new com.google.firebase.components.TaskRunnable(activity, 13, array));
        // shutdown does not wait; this method returns while the queued task is still running.
        executor.shutdown();
    }

    /**
     * Unlike the bus list, music is saved on the calling thread, one row at a time; a bad item is
     * logged, skipped and counted as handled, so the remaining items are still saved.
     */
    public static void saveMusicList(ScreenActivity activity, JSONArray array) {
        activity.totalMusic = array.length();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                AppSummary music = new AppSummary();
                // A fresh object gets rowId 0; when the music id already exists, saveMusic updates
                // the stored row instead and keeps its rowId.
                music.rowId = 0;
                music.musicId = item.getInt("id");
                music.title = item.getString("title_mp3");
                music.url = item.getString("url_mp3");
                activity.saveMusic(music);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                activity.savedMusic++;
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is checked; any result other than RESULT_OK, including a cancel,
        // shows the toast.
        if (requestCode == 100 && resultCode != RESULT_OK) {
            Toast.makeText(this, "In-app update failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);

        TypedValue typedValue = new TypedValue();
        // Uses the theme's bottomSheetDialogTheme when that attribute resolves, otherwise a fixed
        // light bottom sheet style.
        int sheetTheme = getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)
                ? typedValue.resourceId
                : R.style.Theme_Design_Light_BottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(this, sheetTheme);
        // Inflate dan simpan view-nya
        View updateView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_updated, findViewById(R.id.sheet_permission));
        bottomSheetDialog.setContentView(updateView);
        // Back presses and outside touches cannot dismiss the sheet; it closes only when code
        // dismisses it.
        bottomSheetDialog.setCancelable(false);
        MaterialButton updateButton = updateView.findViewById(R.id.btn_updated);
        updateButton.setOnClickListener(new com.applovin.mediation.nativeAds.CloseOrStoreClickListener(this, 8));

        activity = this;
        database = AppDatabase.getDb(this).get();
        adsHelper = new com.google.android.gms.internal.consent_sdk.AdsHelper(activity);
        configManager = new com.google.android.gms.measurement.internal.AppSettings(activity);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Back presses go to this registered callback instead of the default handling.
        getOnBackPressedDispatcher().addCallback(new FinishOnBackPressedCallback(this, 3));
        bindElements();

        // Without a network no AdsCallback is posted from here.
        if (_COROUTINE.ScreenHelpers.isNetworkAvailable(activity)) {
            // Posted last, after every field above has been assigned.
            _COROUTINE.ScreenHelpers.runOnMainDelayed(new AdsCallback(this), 0);
        }

    }

    /**
     * Must run after setContentView, or these lookups find no views.
     */
    private void bindElements() {
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        progressCount = findViewById(R.id.progress_count);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ScreenActivity");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Screen Activity");

        // Logged on every resume, not only on first creation.
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public final void showOpenAd() {
        // Three gates must pass in order: ads and open ads enabled in configManager, a stored main
        // open-ad id other than "0", then the same enabled checks on the application's adConfig.
        // Failing the first two goes straight to home.
        if (configManager.isAdsEnabled() && configManager.isOpenAdsEnabled()) {
            adsHelper.initAds();

            if (!((SharedPreferences) configManager.store).getString("ads_pref_open_app_ads_main_id", "0").equals("0")) {
                MyApplication application = (MyApplication) getApplication();
                AdsCallback fullScreenCallback = new AdsCallback(this);

                // If this second check fails, the screen goes home without an ad.
                if (application.adConfig.isAdsEnabled() && application.adConfig.isOpenAdsEnabled()) {
                    SharedPreferences pref = (SharedPreferences) application.adConfig.store;
                    String mainId = pref.getString("ads_pref_open_app_ads_main_id", "0");
                    String backupId = pref.getString("ads_pref_open_app_ads_backup_id", "0");

                    // The main id is preferred; the backup network and id are used only when the
                    // main id is "0". A network without open ads goes home at once.
                    if (!mainId.equals("0")) {
                        // Both AppLovin network names share one open-ad object; a missing object
                        // or an unlisted network calls onFinished instead of showing an ad.
                        switch (application.adConfig.getMainNetwork()) {
                            case "applovin_max":
                            case "applovin":
                                if (application.appLovinOpenAd != null) {
                                    application.appLovinOpenAd.showAdIfAvailable(fullScreenCallback);
                                } else {
                                    fullScreenCallback.onFinished();
                                }
                                break;
                            case "admob":
                                if (application.openAdManager != null) {
                                    // AdMob takes the ad id explicitly, while the AppLovin branch
                                    // passes no id.
                                    application.openAdManager.showAd(this, mainId, fullScreenCallback);
                                } else {
                                    fullScreenCallback.onFinished();
                                }
                                break;
                            default:
                                fullScreenCallback.onFinished();
                        }
                    } else if (!backupId.equals("0")) {
                        switch (application.adConfig.getBackupNetwork()) {
                            case "applovin_max":
                            case "applovin":
                                if (application.appLovinOpenAd != null) {
                                    application.appLovinOpenAd.showAdIfAvailable(fullScreenCallback);
                                } else {
                                    fullScreenCallback.onFinished();
                                }
                                break;
                            case "admob":
                                if (application.openAdManager != null) {
                                    application.openAdManager.showAd(this, backupId, fullScreenCallback);
                                } else {
                                    fullScreenCallback.onFinished();
                                }
                                break;
                            default:
                                fullScreenCallback.onFinished();
                        }
                    }
                } else {
                    goToHome();
                }
            } else {
                goToHome();
            }
        } else {
            goToHome();
        }
    }

    public final void goToHome() {
        Intent intent = new Intent(getApplicationContext(), HomeV3Activity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and every other activity in the task, so
        // going back from home does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Inserts or updates one bus keyed by busId. The existing row is read first; when there is
     * none, bus is inserted as given, otherwise only the five content fields are copied onto the
     * stored row, so its rowId and favorite flag are kept. Each database step is preceded by
     * Room's assertNotSuspendingTransaction check. After either path the saved counter rises and a
     * progress update is posted.
     */
    public final void saveBus(final AppInfo bus) {
        com.google.android.gms.ads.internal.client.AppDao dao = (com.google.android.gms.ads.internal.client.AppDao) database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE buss_id = ? LIMIT 1", 1);
        query.bindLong(1, bus.busId);
        RoomDatabase db = dao.database;
        db.assertNotSuspendingTransaction();
        AppInfo stored;
        // Cursor and query are released in finally, so a missing column thrown by
        // getColumnIndexOrThrow does not leave them open.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
            int bussIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
            int urlModsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
            int urlLiveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            if (cursor.moveToFirst()) {
                stored = new AppInfo();
                // The saved_date column is read into rowId.
                stored.rowId = cursor.getLong(savedDateIndex);
                stored.busId = cursor.getInt(bussIdIndex);
                stored.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                stored.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                stored.imageUrl = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                stored.modUrl = cursor.isNull(urlModsIndex) ? null : cursor.getString(urlModsIndex);
                stored.liveryUrl = cursor.isNull(urlLiveryIndex) ? null : cursor.getString(urlLiveryIndex);
                stored.favorite = cursor.getInt(favoriteIndex) != 0;
            } else {
                stored = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Matters only on the insert path; the update path writes stored, whose favorite flag came
        // from the existing row.
        bus.favorite = dao.isFavorite(bus.busId);
        // insert a new row, or update the stored one with the fresh values
        if (stored == null) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.busInsertAdapter.insert(bus);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            stored.category = bus.category;
            stored.imageUrl = bus.imageUrl;
            stored.title = bus.title;
            stored.modUrl = bus.modUrl;
            stored.liveryUrl = bus.liveryUrl;

            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.busUpdateAdapter.handle(stored);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Reached only if the transaction did not throw; a database error skips the count and the
        // progress update.
        savedBus++;
        // runOnUiThread keeps the progress update on the main thread, whichever thread calls
        // saveBus.
        runOnUiThread(new ScreenUpdateTask(this, PROGRESS_UPDATE));
    }

    /**
     * Uses the same insert-or-update as saveBus, keyed by musicId, and updates only title and url
     * on an existing row. Unlike saveBus it posts no progress update and only raises savedMusic.
     */
    public final void saveMusic(final AppSummary track) {
        com.google.android.gms.ads.internal.client.AppDao dao = (com.google.android.gms.ads.internal.client.AppDao) database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_music WHERE music_id = ? LIMIT 1", 1);
        query.bindLong(1, track.musicId);
        RoomDatabase db = dao.database;
        db.assertNotSuspendingTransaction();
        AppSummary stored = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
            int musicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "music_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_mp3");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mp3");
            if (cursor.moveToFirst()) {
                stored = new AppSummary();
                stored.rowId = cursor.getLong(savedDateIndex);
                stored.musicId = cursor.getInt(musicIdIndex);
                stored.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                stored.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }

        if (stored == null) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.musicInsertAdapter.insert(track);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            stored.title = track.title;
            stored.url = track.url;

            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.musicUpdateAdapter.handle(stored);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Counted only after the transaction ends; an exception thrown above skips the increment.
        savedMusic++;
    }
}
