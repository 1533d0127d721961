/*
 * Checks the splash screen's start: it fetches a JSON config, stores the app and ads settings in
 * shared preferences and the buses and tracks in the database, then starts Home. serve() writes a
 * changed config into a temporary folder, starts a second ConfigServer on it and sets config.url
 * to it. tearDown stops that server and calls AppHarness.server() again. column() reads the
 * database with raw SQL. values() takes expected titles from the sample document itself, so the
 * asserts follow its content rather than fixed text.
 */
package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;
import com.garvozo.bussidadiputro.ui.ScreenActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import configserver.ConfigServer;

/** The start: the splash fetches the config and fills the database, then goes on to Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * The extra server started by serve(); it stays null unless a test calls serve().
     */
    private ConfigServer other;

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @After
    public void tearDown() throws Exception {
        if (other != null) {
            other.stop();
        }
        AppHarness.server();
    }

    @Test
    public void startStoresTheConfigAndEveryBusAndTrackThenGoesHome() throws Exception {
        ScreenActivity splash = AppHarness.splash().get();
        Intent home = AppHarness.nextStarted(splash, 20000);

        assertEquals(HomeV3Activity.class.getName(), home.getComponent().getClassName());
        // No second start follows within 2000 ms, so the splash opens Home once.
        assertNull(AppHarness.nextStarted(splash, 2000));
        // The progress counter ends at 8/8, one step per bus.
        assertEquals("8/8", ((TextView) splash.findViewById(R.id.progress_count)).getText().toString());
        JSONObject sample = new JSONObject(new String(new URL(AppHarness.server().configUrl()).openStream()
                .readAllBytes(), StandardCharsets.UTF_8));
        // Bus and track titles are stored in id order, which matches their order in the document.
        assertEquals(values(sample.getJSONArray("data"), "title"), column("SELECT title_bus FROM tbl_buss ORDER BY buss_id"));
        assertEquals(values(sample.getJSONArray("music"), "title_mp3"), column("SELECT title_mp3 FROM tbl_music ORDER BY music_id"));
        Map<String, ?> prefs = splash.getSharedPreferences("settings_apps", 0).getAll();
        for (Iterator<String> keys = sample.getJSONObject("app").keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each key of the app object is stored under its own name, and each key of ads under
            // "ads_pref_" plus the key.
            assertEquals(key, sample.getJSONObject("app").get(key), prefs.get(key));
        }
        for (Iterator<String> keys = sample.getJSONObject("ads").keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, sample.getJSONObject("ads").get(key), prefs.get("ads_pref_" + key));
        }
    }

    @Test
    public void secondStartWithChangedDataUpdatesTheRowsAndKeepsFavourites() throws Exception {
        AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        // The user marks bus 1 as a favourite, as the list's heart button does.
        ((com.google.android.gms.ads.internal.client.AppDao) AppDatabase.getDb(RuntimeEnvironment.getApplication()).get()).setFavorite(1, true);

        // Only one title changes. Bus 1 must take the new title, keep its favourite flag at 1, and
        // take its image URL from the new server's base.
        serve(sample().replace("Jetbus 3 SHD Adi Putro", "Jetbus 3 SHD Adi Putro (2024)"));
        assertNotNull(AppHarness.nextStarted(Robolectric.buildActivity(ScreenActivity.class).setup().get(), 20000));

        assertEquals(List.of("Jetbus 3 SHD Adi Putro (2024)|1|" + other.baseUrl() + "/images/jetbus3_shd.png"),
                column("SELECT title_bus || '|' || isFavorite || '|' || image_bus FROM tbl_buss WHERE buss_id = 1"));
        // The counts stay at 8 buses and 4 tracks, so the second start updated rows rather than
        // adding them.
        assertEquals(List.of("8", "4"), column("SELECT COUNT(*) FROM tbl_buss UNION ALL SELECT COUNT(*) FROM tbl_music"));
    }

    @Test
    public void aLaterStartSubscribesTheStoredTopicAndShowsTheOpenAppAdThenGoesHome() throws Exception {
        AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        // The next start of the app's process reads the stored config: ads on, open-app ad managers made.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Calling onCreate again by hand stands in for the next process start.
        app.onCreate();

        // No ad is loaded yet: the splash goes home and loads one, which the start after that shows.
        assertNotNull(AppHarness.nextStarted(Robolectric.buildActivity(ScreenActivity.class).setup().get(), 20000));
        // The FirebaseMessaging log names the topic "all".
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.contains("\"all\"")));
        assertNull(ShadowDialog.getLatestDialog());
        // Waits up to 100 idles of 200 ms for the open-app ad to load; the next splash then shows
        // it as a dialog.
        for (int i = 0; i < 100 && app.openAdManager.appOpenAd == null; i++) {
            AppHarness.idle(200);
        }
        assertNotNull(AppHarness.nextStarted(Robolectric.buildActivity(ScreenActivity.class).setup().get(), 20000));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownOrABodyThatIsNotJsonShowsTheErrorAndTheSplashStays() throws Exception {
        serve("<html>Maintenance</html>");
        // The server stops right after starting, so this splash gets no connection and the toast
        // shows NoConnectionError.
        other.stop(); // the server is down
        ScreenActivity down = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertNull(AppHarness.nextStarted(down, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));

        serve("<html>Maintenance</html>");
        ScreenActivity notJson = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertNull(AppHarness.nextStarted(notJson, 10000));
        // A reachable server answering HTML puts part of the body in the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Maintenance"));
        assertFalse(down.isFinishing() || notJson.isFinishing());
        // Neither failure finishes its splash or stores any bus.
        assertEquals(List.of("0"), column("SELECT COUNT(*) FROM tbl_buss"));
    }

    @Test
    public void aBusOrTrackMissingAKeyIsRecordedSkippedAndCountedThenHomeStarts() throws Exception {
        // Removes bus 2's title and the klakson_telolet track's url_mp3. Both are skipped, the
        // counter still reaches 8/8, and a crash log names each missing key.
        serve(sample().replace("\"title\": \"Jetbus 3 Voyager\",", "")
                .replaceAll(",\\s*\"url_mp3\": \"[^\"]*klakson_telolet.mp3\"", ""));
        ScreenActivity splash = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        assertNotNull(AppHarness.nextStarted(splash, 20000));
        assertEquals("8/8", ((TextView) splash.findViewById(R.id.progress_count)).getText().toString());
        assertEquals(List.of("1", "3", "4", "5", "6", "7", "8"), column("SELECT buss_id FROM tbl_buss ORDER BY buss_id"));
        assertEquals(List.of("1", "3", "4"), column("SELECT music_id FROM tbl_music ORDER BY music_id"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable.getMessage().contains("title")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable.getMessage().contains("url_mp3")));
    }

    @Test
    public void theUpdateSheetShowsOnlyToAnOlderInstallAndANetworkWithoutOpenAdsGoesHome() throws Exception {
        // the installed version is 1.0: "1.0.0" is the same, "1.1" newer
        for (String latest : new String[] {"1.0.0", "1.1"}) {
            serve(sample().replace("\"app_updated_external\": 0", "\"app_updated_external\": 1")
                    .replace("\"app_version\": \"1.0\"", "\"app_version\": \"" + latest + "\""));
            ScreenActivity splash = Robolectric.buildActivity(ScreenActivity.class).setup().get();
            // With latest version 1.1, the install is older: the update sheet shows and no Home
            // starts within 8000 ms. Version 1.0.0 compares equal, so no sheet shows and Home
            // starts.
            Intent next = AppHarness.nextStarted(splash, latest.equals("1.1") ? 8000 : 20000);
            assertEquals(latest, latest.equals("1.1"), splash.bottomSheetDialog.isShowing());
            assertEquals(latest, latest.equals("1.1"), next == null);
            // Stops this round's server before the next round serves another.
            other.stop();
        }
        // Unity has no open-app ad: the splash goes on to Home without one
        serve(sample().replace("\"main_ads\": \"admob\"", "\"main_ads\": \"unity\""));
        assertNotNull(AppHarness.nextStarted(Robolectric.buildActivity(ScreenActivity.class).setup().get(), 20000));
    }

    /** The sample config document as it lies in the server's folder. */
    private static String sample() throws Exception {
        // DATA_FOLDER and CONFIG_PATH are joined as plain strings.
        return Files.readString(new File(ConfigServer.DATA_FOLDER + ConfigServer.CONFIG_PATH).toPath());
    }

    /** Serves the given config document from a second server and points the app at it. */
    private void serve(String config) throws Exception {
        File js = new File(folder.getRoot(), "js");
        js.mkdirs();
        // Writes the config as js/testads.json under the temporary root, which ConfigServer.start
        // serves.
        Files.writeString(new File(js, "testads.json").toPath(), config);
        other = ConfigServer.start(folder.getRoot());
        System.setProperty("config.url", other.configUrl());
    }

    private static List<String> values(JSONArray array, String key) throws Exception {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getString throws if any element lacks the key.
            values.add(array.getJSONObject(i).getString(key));
        }
        return values;
    }

    private static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Reads each row's first column as text, so COUNT(*) comes back as "8". The cursor closes
        // with the try block.
        try (Cursor cursor = AppDatabase.getDb(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
