package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.garvozo.bussidadiputro.adapter.BusItemHolder;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.GlobalActivity;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.O0;
import com.google.android.gms.measurement.internal.AppSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.synerex.ads.natives.NativeAdViewHolder;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import configserver.ConfigServer;

/**
 * The ads library as the screens drive it through their ads helper, against the ad stand-ins:
 * each format from the main network, and from the backup network once the main network's
 * stand-in was made to fail its next load. The networks are set in the stored config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Main and backup networks: each network with branches of its own is main once and backup once. */
    private static final String[][] PAIRS = {{"admob", "unity"}, {"unity", "fan"}, {"fan", "applovin_max"},
            {"applovin_max", "applovin_discovery"}, {"applovin_discovery", "admob"}};
    /** The same for native ads, which Unity does not serve. */
    private static final String[][] NATIVE_PAIRS = {{"admob", "fan"}, {"fan", "applovin_max"},
            {"applovin_max", "applovin_discovery"}, {"applovin_discovery", "admob"}};
    private static final Map<String, String> INTERSTITIAL = Map.of("admob", "AdMob interstitial", "unity", "Unity Ads",
            "fan", "Audience Network interstitial", "applovin_max", "MAX interstitial", "applovin_discovery", "AppLovin interstitial");
    /**
     * Unity and applovin_discovery show the same text here as for interstitials, so the rewarded
     * test can tell networks apart but not formats.
     */
    private static final Map<String, String> REWARDED = Map.of("admob", "AdMob rewarded", "unity", "Unity Ads",
            "fan", "Audience Network rewarded video", "applovin_max", "MAX rewarded", "applovin_discovery", "AppLovin interstitial");
    /**
     * Has no unity key, so a lookup of unity would give null; only the networks of NATIVE_PAIRS
     * are looked up here.
     */
    private static final Map<String, String> NATIVE = Map.of("admob", "AdMob native ad", "fan", "Audience Network native ad",
            "applovin_max", "MAX native ad", "applovin_discovery", "AppLovin MREC");

    /**
     * Runs before each test because the fail switches and the shared counters are static; a switch
     * left armed by one test would otherwise make the first load of the next test fail.
     */
    @Before
    public void setUp() {
        // Also forgets the database instance, so each test builds its own.
        AppHarness.reset();
    }

    /** The sample config with these networks and only the named enable_* switches on. */
    private static JSONObject config(String main, String backup, String... on) throws Exception {
        // Reads the sample file again on each call, so edits made to one config never carry over
        // into the next.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(
                Paths.get(ConfigServer.DATA_FOLDER, ConfigServer.CONFIG_PATH)), StandardCharsets.UTF_8));
        // Each of the six switches becomes 1 if it is named in on and 0 otherwise; config("admob",
        // "unity", "enable_inter") leaves only enable_inter at 1, and a call with no switch names
        // turns every ad format off.
        for (String key : new String[] {"enable_banner", "enable_inter", "enable_reward", "enable_native",
                "enable_native_post", "enable_open_ads"}) {
            // The put replaces whatever value the sample file holds for that switch.
            config.getJSONObject("app").put(key, Arrays.asList(on).contains(key) ? 1 : 0);
        }
        // put returns the same JSONObject, which lets both networks be set in one chain.
        config.getJSONObject("ads").put("main_ads", main).put("backup_ads", backup);
        // The rest of the sample config, unit ids and intervals included, is returned as read.
        return config;
    }

    /** Stores the config as the splash does: the "app" values through u(...), the "ads" values through t(ads). */
    private static void store(JSONObject config) throws Exception {
        // getString and getInt throw JSONException when a key is missing or of the wrong type, so
        // a sample file without one of these fields fails the test here.
        JSONObject app = config.getJSONObject("app");
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        // The arguments are positional, so their order must match saveAppConfig's parameter list
        // exactly.
        settings.saveAppConfig(app.getString("app_name"), app.getString("app_version"), app.getString("url_play_store"),
                app.getString("privacy_app"), app.getString("url_more_app"), app.getString("share_app"),
                app.getInt("download_mode"), app.getInt("type_item_grid"), app.getInt("card_display_grid_count"),
                app.getInt("enable_exits_dialog"), app.getInt("app_updated_external"),
                app.getInt("native_display_home_index"), app.getInt("native_display_music_index"),
                app.getInt("native_display_category_index"), app.getInt("enable_banner"), app.getInt("enable_inter"),
                app.getInt("enable_reward"), app.getInt("enable_native"), app.getInt("enable_open_ads"),
                app.getInt("interval_interstitial"), app.getInt("enable_native_post"), app.getString("native_style_list"),
                app.getString("native_style_detail"), app.getString("native_style_exit_dialog"), app.getInt("gdpr"),
                app.getString("fcm_topic"));
        // The "ads" section is handed over whole, so unit ids and network names edited by a test
        // reach the settings unchanged.
        settings.saveAdsConfig(config.getJSONObject("ads"));
    }

    /** Makes the network's next load fail, through its stand-in's switch. */
    private static void failNextLoad(String network) {
        switch (network) {
            case "admob" -> AdRequest.failNextLoad = true;
            case "fan" -> AudienceNetworkAds.failNextLoad = true;
            case "unity" -> UnityAds.failNextLoad = true;
            // applovin_max and applovin_discovery share the AppLovin switch, and any other name
            // also lands here.
            default -> AppLovinSdk.failNextLoad = true;
        }
    }

    /** The visible texts under the view, each followed by "|". */
    private static String texts(View view) {
        // Walks the tree depth-first in child order, so a layout with a title "A" above a button
        // "B" yields "A|B|".
        StringBuilder out = new StringBuilder();
        // A view that is GONE or INVISIBLE returns nothing for its whole subtree, so a hidden ad
        // container reads as "".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            // Only ViewGroups are descended into.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts of every dialog shown since the last reset, ads included, in order. */
    private static String shownDialogs() {
        StringBuilder out = new StringBuilder();
        // The list holds dialogs that are already dismissed as well, in the order they were shown,
        // so endsWith(...) checks the last one shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The decor view covers the whole window, the dialog's frame as well as its content.
            out.append(texts(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    private static Intent category() {
        // The "type_bus" extra picks the category the list shows, here "Bus".
        return new Intent(RuntimeEnvironment.getApplication(), GlobalActivity.class).putExtra("type_bus", "Bus");
    }

    /** The category screen as Home opens it. */
    private static GlobalActivity openCategory() {
        // setup() takes the screen through create, start, resume and visible; the idle that
        // follows lets its rows and ad loads finish.
        GlobalActivity screen = Robolectric.buildActivity(GlobalActivity.class, category()).setup().get();
        AppHarness.idle(1000);
        return screen;
    }

    /** The screen's own native slot: the one of its layout, not of a list row. */
    private static View ownNativeSlot(GlobalActivity screen) {
        // The first child of the content frame is the root of the screen's layout; only its direct
        // children are searched, so a container with the same id inside a list row is never
        // matched.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.native_ad_view_container) {
                return root.getChildAt(i);
            }
        }
        // Null when the layout has no such slot.
        return null;
    }

    /**
     * The first laid-out row whose holder has the given type, or null; rows that are not laid out
     * are never looked at.
     */
    private static RecyclerView.ViewHolder row(GlobalActivity screen, Class<?> type) {
        // Only the children now attached to the list are searched, so this finds rows on screen
        // and nothing below them.
        RecyclerView list = screen.findViewById(R.id.rvItem);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return holder;
            }
        }
        return null;
    }

    /** A bus of the sample data, with the links the config server serves. */
    private static AppInfo bus() throws Exception {
        // The bus is built in memory, not read from the database.
        AppInfo bus = new AppInfo();
        bus.category = "Bus";
        bus.title = "Jetbus 3 SHD Adi Putro";
        // server() starts the config server if it is not yet running, so building a bus can start
        // it.
        bus.imageUrl = AppHarness.server().baseUrl() + "/images/jetbus3_shd.png";
        bus.modUrl = AppHarness.server().baseUrl() + "/mods/jetbus3_shd.zip";
        bus.liveryUrl = AppHarness.server().baseUrl() + "/liveries/jetbus3_shd_livery.png";
        return bus;
    }

    private static DetailActivity openDetail() throws Exception {
        // The bus travels as the "buss_extra" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("buss_extra", bus());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Gives the detail screen time to load its image and its ads.
        AppHarness.idle(500);
        return detail;
    }

    @Test
    public void theBannerOfTheMainNetworkFillsItsContainerAndAFailedOneIsHidden() throws Exception {
        String[] networks = {"admob", "applovin_max", "applovin_discovery", "fan", "unity"};
        int[] containers = {R.id.admob_banner_view_container, R.id.applovin_banner_view_container,
                R.id.applovin_discovery_banner_view_container, R.id.fan_banner_view_container, R.id.unity_banner_view_container};
        String[] banners = {"AdMob banner|", "MAX banner|", "AppLovin BANNER|", "Audience Network banner|", "Unity banner|"};
        for (int i = 0; i < networks.length; i++) {
            // The backup network plays no part here; only the main network's container is checked.
            store(config(networks[i], "admob", "enable_banner"));
            assertEquals(banners[i], texts(openCategory().findViewById(containers[i])));
            // The switch lands on the banner load of the next screen, which leaves that container
            // hidden; the network name is the assertion message.
            failNextLoad(networks[i]);
            assertEquals(networks[i], View.GONE, openCategory().findViewById(containers[i]).getVisibility());
        }
    }

    @Test
    public void theInterstitialAfterTheAdsDialogComesFromTheMainNetworkOrTheBackup() throws Exception {
        // Waits up to 20 seconds for the splash to move on, by which time the database holds the
        // rows the list shows.
        AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        // interval_interstitial 2: two opens of a bus go straight on, the third through the ads
        // dialog, which starts the count again, and the interstitial
        store(config("admob", "unity", "enable_inter"));
        GlobalActivity screen = openCategory();
        // Clears the dialogs shown while the screen opened, so shownDialogs() sees only those of
        // the taps.
        ShadowDialog.reset();
        for (int open = 1; open <= 3; open++) {
            ((BusItemHolder) row(screen, BusItemHolder.class)).thumbnail.performClick();
            AppHarness.idle(2500);
            // Each open starts the detail screen, whether or not an interstitial came first.
            assertNotNull(AppHarness.nextStarted(screen, 0));
            // Only the third open ends with the interstitial; the first two show no ad dialog.
            assertEquals(open == 3, shownDialogs().endsWith("AdMob interstitial|"));
        }
        for (String[] pair : PAIRS) {
            for (boolean mainFails : new boolean[] {false, true}) {
                JSONObject config = config(pair[0], pair[1], "enable_inter");
                // Interval 0 puts every open through the ads dialog, so the first tap shows an
                // interstitial.
                config.getJSONObject("app").put("interval_interstitial", 0);
                store(config);
                if (mainFails) {
                    failNextLoad(pair[0]);
                }
                // A new screen each pass, so the config just stored is the one read.
                screen = openCategory();
                ShadowDialog.reset();
                ((BusItemHolder) row(screen, BusItemHolder.class)).thumbnail.performClick();
                AppHarness.idle(2500);
                // mainFails picks the backup name; with {"unity", "fan"} and the main failing, the
                // expected tail is "Audience Network interstitial|".
                assertTrue(shownDialogs(), shownDialogs().endsWith(INTERSTITIAL.get(pair[mainFails ? 1 : 0]) + "|"));
            }
        }
    }

    @Test
    public void theRewardedAdComesFromTheMainNetworkOrTheBackupAndItsRewardStartsTheDownload() throws Exception {
        // Makes the modsDir that the downloads write into.
        HomeV3Activity.prepareStorageDirectories();
        for (String[] pair : PAIRS) {
            // the failing main first: Unity keeps a loaded placement for the next screen
            for (boolean mainFails : new boolean[] {true, false}) {
                store(config(pair[0], pair[1], "enable_reward"));
                if (mainFails) {
                    failNextLoad(pair[0]);
                }
                // The detail screen is opened after the switch is set, so its reward load is the
                // one that fails.
                DetailActivity detail = openDetail();
                ShadowDialog.reset();
                detail.modButton.performClick();
                // The latest dialog is the reward prompt that the download button opened.
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_ad).performClick();
                AppHarness.idle(500);
                String shown = shownDialogs();
                // The text of the network that should serve must be there, and that of the other
                // network must not.
                assertTrue(shown, shown.contains(REWARDED.get(pair[mainFails ? 1 : 0])));
                assertFalse(shown, shown.contains(REWARDED.get(pair[mainFails ? 0 : 1])));
                // The reward starts the download, and its end starts the next screen; the network
                // name is the assertion message.
                assertNotNull(pair[0], AppHarness.nextStarted(detail, 5000));
                // Emptied because a file already present makes the download button show a toast
                // instead of the reward dialog, which would leave the next pass no dialog to tap.
                for (File file : HomeV3Activity.modsDir.listFiles()) {
                    file.delete();
                }
            }
        }
    }

    @Test
    public void nativeAdsOfTheScreenAndOfTheListRowsComeFromTheMainNetworkOrTheBackup() throws Exception {
        AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        for (String[] pair : NATIVE_PAIRS) {
            store(config(pair[0], pair[1], "enable_native"));
            // the screen's own slot loads while the screen is created, the list rows once the
            // rows have come from the database
            failNextLoad(pair[0]);
            // Armed before the screen is created, the switch fails the first load, which is the
            // screen's own slot, so the slot shows the backup and the rows show the main network.
            GlobalActivity screen = openCategory();
            assertTrue(texts(ownNativeSlot(screen)).contains(NATIVE.get(pair[1])));
            assertTrue(texts(row(screen, NativeAdViewHolder.class).itemView).contains(NATIVE.get(pair[0])));

            // Created only, so the screen's slot has already loaded from the main network before
            // the switch is armed.
            ActivityController<GlobalActivity> created = Robolectric.buildActivity(GlobalActivity.class, category()).create();
            // Armed now, the switch fails the rows' load, which comes later, so the slot shows the
            // main network and the rows the backup.
            failNextLoad(pair[0]);
            screen = created.start().resume().visible().get();
            AppHarness.idle(1000);
            assertTrue(texts(ownNativeSlot(screen)).contains(NATIVE.get(pair[0])));
            assertTrue(texts(row(screen, NativeAdViewHolder.class).itemView).contains(NATIVE.get(pair[1])));
        }
    }

    @Test
    public void theExitDialogsNativeAdComesFromTheMainNetworkOrTheBackupInTheStoredStyle() throws Exception {
        store(config("admob", "fan", "enable_native"));
        // One Home screen serves every pass, so each back press has to read the stored config
        // again for the network to change between passes.
        HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).setup().get();
        AppHarness.idle(1000);
        for (String[] pair : NATIVE_PAIRS) {
            for (boolean mainFails : new boolean[] {false, true}) {
                store(config(pair[0], pair[1], "enable_native"));
                if (mainFails) {
                    failNextLoad(pair[0]);
                }
                // The back press opens the exit dialog, which loads its native ad.
                home.getOnBackPressedDispatcher().onBackPressed();
                AppHarness.idle(500);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(texts(dialog.findViewById(R.id.native_ad_view)).contains(NATIVE.get(pair[mainFails ? 1 : 0])));
                if (pair[mainFails ? 1 : 0].equals("applovin_max")) {
                    // native_style_exit_dialog "small" in the sample: the radio template
                    assertEquals(LinearLayout.HORIZONTAL,
                            ((LinearLayout) dialog.findViewById(R.id.applovin_native_background)).getOrientation());
                }
                // Dismissed so that the next back press opens a fresh dialog, which
                // getLatestDialog then returns.
                dialog.dismiss();
            }
        }
    }

    @Test
    public void theOpenAdShowsWhenTheAppComesBackAndOnTheSplashOfAWarmStart() throws Exception {
        JSONObject noMainId = config("applovin_max", "admob", "enable_open_ads");
        // "0" counts as no main id, which moves the open ad to the backup id.
        noMainId.getJSONObject("ads").put("open_app_ads_main_id", "0").put("open_app_ads_backup_id", "ca-app-pub-test/app-open-backup");
        // the AdMob open ad of the main id; then the backup network's with the backup id, when
        // there is no main id; then none from AppLovin, whose open ad holder has no ad
        JSONObject[] configs = {config("admob", "applovin_max", "enable_open_ads"), noMainId,
                config("applovin_max", "admob", "enable_open_ads")};
        // The text expected after each config of the same index; "" means no ad dialog was shown.
        String[] shown = {"AdMob app open|", "AdMob app open|", ""};
        store(configs[0]);
        // the next launch of the app: MyApplication starts again with the config the last run stored
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Runs onCreate again on the same application object to mimic a new launch, reading the
        // config stored just before.
        app.onCreate();
        openCategory();
        // the process lifecycle's start, as the app comes to the foreground: the first loads the ad
        app.lifecycleObserver.onStart(ProcessLifecycleOwner.get());
        AppHarness.idle(500);
        // The first start only loads an ad; it shows nothing.
        assertEquals("", shownDialogs());
        for (int i = 0; i < configs.length; i++) {
            store(configs[i]);
            ShadowDialog.reset();
            // Each later start shows the ad that the previous start loaded and loads the next one.
            app.lifecycleObserver.onStart(ProcessLifecycleOwner.get());
            AppHarness.idle(500);
            assertEquals(shown[i], shownDialogs());
        }
        // The AppLovin open ad was asked to show even though nothing appeared.
        assertTrue(app.appLovinOpenAd.showRequested);

        // a warm start: the splash shows the ad loaded after the last one closed, then goes Home
        ShadowDialog.reset();
        // The splash of a warm start shows the loaded ad before it goes on to Home.
        Intent home = AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        assertEquals(HomeV3Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("AdMob app open|", shownDialogs());
    }

    @Test
    public void theConsentFormShowsWhenConsentIsRequiredAndAdsStartOnceItIsGiven() throws Exception {
        // No switches are named, so all ad formats are off.
        store(config("admob", "applovin_max"));
        for (boolean required : new boolean[] {true, false}) {
            O0.e().h = null; // MobileAds not started
            ConsentInformation.consentRequired = required;
            // Created only, which is enough for the consent request to run.
            HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).create().get();
            ConsentInformation consent = UserMessagingPlatform.getConsentInformation(home);
            assertEquals(required ? ConsentInformation.ConsentStatus.REQUIRED : ConsentInformation.ConsentStatus.NOT_REQUIRED,
                    consent.getConsentStatus());
            // With consent required, the ads start only after the form; without it, they start at
            // once.
            assertEquals(!required, O0.e().h != null);
            // The idle lets the form complete, which turns REQUIRED into OBTAINED.
            AppHarness.idle(500);
            assertEquals(required ? ConsentInformation.ConsentStatus.OBTAINED : ConsentInformation.ConsentStatus.NOT_REQUIRED,
                    consent.getConsentStatus());
            assertNotNull(O0.e().h);
        }
    }

    @Test
    public void withAdsOffOrNoUnitIdsNoScreenAsksForAnAd() throws Exception {
        AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        // Every switch is on, but the unit ids below are set to "0", which counts as none.
        JSONObject noUnits = config("admob", "applovin_max", "enable_banner", "enable_native", "enable_native_post", "enable_open_ads");
        for (String key : new String[] {"main_ads_banner", "backup_ads_banner", "main_ads_native", "backup_ads_native",
                "open_app_ads_main_id", "open_app_ads_backup_id"}) {
            noUnits.getJSONObject("ads").put(key, "0");
        }
        // The first config has every switch off; the second has the switches on and no unit ids.
        for (JSONObject config : new JSONObject[] {config("admob", "applovin_max"), noUnits}) {
            store(config);
            // a load of any network would take its stand-in's fail switch
            AdRequest.failNextLoad = AppLovinSdk.failNextLoad = AudienceNetworkAds.failNextLoad = UnityAds.failNextLoad = true;
            openCategory();
            openDetail();
            HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).setup().get();
            // The back press opens the exit dialog, which is the path of its native ad.
            home.getOnBackPressedDispatcher().onBackPressed();
            // the app comes back to the foreground
            ((MyApplication) RuntimeEnvironment.getApplication()).lifecycleObserver.onStart(ProcessLifecycleOwner.get());
            AppHarness.idle(500);
            // Every switch is still set, so no screen consumed one by starting a load.
            assertTrue(AdRequest.failNextLoad && AppLovinSdk.failNextLoad && AudienceNetworkAds.failNextLoad && UnityAds.failNextLoad);
        }
    }
}
