package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppActionClickListener;
import androidx.room.RoomSQLiteQuery;

import com.applovin.sdk.AppLovinSdk;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.database.QueryCallable;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;
import com.garvozo.bussidadiputro.ui.ResultDownloadActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.internal.client.AppDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The rows in the order the query returns them; the tests rely on index 0 being the Jetbus,
     * index 1 any other row and index 2 the Legacy SR2.
     */
    private List<AppInfo> rows;

    /** A splash run fills the database; the storage folders are made as Home makes them once permitted. */
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        // Fails the test if the splash starts nothing within 20 seconds.
        assertNotNull(AppHarness.nextStarted(AppHarness.splash().get(), 20000));
        AppHarness.idle(1000);
        // Drops the Home start left over from the splash, so the tests see only the starts they
        // cause.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HomeV3Activity.prepareStorageDirectories();
        AppDao dao = (AppDao) AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
        // A SELECT with 0 bound arguments over tbl_buss, run on the calling thread.
        rows = (List<AppInfo>) new QueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss", 0), 0).call();
    }

    /** The detail screen on one stored row, started with the intent the lists build. */
    private DetailActivity open(AppInfo row) throws Exception {
        // The row travels as the "buss_extra" parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("buss_extra", row);
        // open(...) resolves the class from the intent's component and runs setup() on it.
        DetailActivity detail = AppHarness.<DetailActivity>open(intent).get();
        AppHarness.idle(500);
        return detail;
    }

    /** Taps a download button and the dialog's watch button; returns the dialog's title and message. */
    private static String watch(DetailActivity detail, boolean livery) {
        (livery ? detail.liveryButton : detail.modButton).performClick();
        // The latest dialog is the reward prompt the button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Title and message are read before the watch button is tapped.
        String texts = ((TextView) dialog.findViewById(R.id.title_dialog_reward)).getText() + " / "
                + ((TextView) dialog.findViewById(R.id.message_dialog_reward)).getText();
        dialog.findViewById(R.id.btn_watch_ad).performClick();
        return texts;
    }

    private static byte[] served(String path) throws Exception {
        // Reads the same file the server sends, from its data folder.
        return Files.readAllBytes(new File(ConfigServer.DATA_FOLDER, path).toPath());
    }

    @Test
    public void detailShowsTheRowAndDownloadsModAndLiveryAfterTheReward() throws Exception {
        DetailActivity detail = open(rows.get(0));
        assertEquals("Jetbus 3 SHD Adi Putro", detail.titleView.getText().toString());
        assertEquals("Jetbus 3 SHD Adi Putro", detail.getTitle().toString());
        assertEquals("Bus", detail.categoryView.getText().toString());
        // Waits up to 20 × 200 ms = 4 s for the cover image to load.
        for (int i = 0; i < 20 && detail.coverImage.getDrawable() == null; i++) AppHarness.idle(200);
        assertTrue(detail.coverImage.getDrawable() instanceof BitmapDrawable);

        assertEquals("Download file / Watch a short video to download this mod", watch(detail, false));
        // The download starts the result screen once the file is written.
        Intent result = AppHarness.nextStarted(detail, 5000);
        assertEquals(ResultDownloadActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Download complete: Jetbus 3 SHD Adi Putro", ShadowToast.getTextOfLatestToast());
        // The file is named after the row's title with the extension of the served file.
        assertArrayEquals(served("mods/jetbus3_shd.zip"), Files.readAllBytes(new File(HomeV3Activity.modsDir, "Jetbus 3 SHD Adi Putro.zip").toPath()));

        assertEquals(rows.get(0).title, ((AppInfo) result.getParcelableExtra("buss_extra")).title);
        // After the reward prompt, the latest dialog is the progress dialog of the download, left
        // at 100 and closed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        // the reward is used up with this download
        assertFalse(org.chromium.support_lib_boundary.util.AppState.rewardGranted);

        assertEquals("Download file / Watch a short video to download this livery", watch(detail, true));
        assertNotNull(AppHarness.nextStarted(detail, 5000));
        // The livery keeps the .png of its link and sits next to the mod in the same folder.
        assertArrayEquals(served("liveries/jetbus3_shd_livery.png"), Files.readAllBytes(new File(HomeV3Activity.modsDir, "Jetbus 3 SHD Adi Putro.png").toPath()));

        // a file already there is not fetched again: a toast, and no reward dialog
        Dialog last = ShadowDialog.getLatestDialog();
        detail.modButton.performClick();
        assertEquals("This mod is already downloaded", ShadowToast.getTextOfLatestToast());
        // Still the same dialog object, so no reward dialog was opened.
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theResultScreenShowsTheItemAndOpensTheGame() throws Exception {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultDownloadActivity.class).putExtra("buss_extra", rows.get(0));
        ResultDownloadActivity shown = AppHarness.<ResultDownloadActivity>open(result).get();
        assertEquals("Jetbus 3 SHD Adi Putro", shown.getTitle().toString());
        // The result screen names the folder the file was saved to.
        assertEquals("Download complete: " + HomeV3Activity.modsDir.getPath(), ((TextView) shown.findViewById(R.id.txtTitle)).getText().toString());
        // the store page while the game is missing, the game once installed
        shown.findViewById(R.id.cardOpenGame).performClick();
        Intent store = shadowOf(shown).getNextStartedActivity();
        // Tapping while the game is not installed opens its store page.
        assertEquals("https://play.google.com/store/apps/details?id=" + AppActionClickListener.GAME_PACKAGE, store.getDataString());
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = AppActionClickListener.GAME_PACKAGE;
        game.activityInfo.name = "Game";
        // Registering a launcher activity for the game's package makes the package manager find
        // the game.
        shadowOf(shown.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppActionClickListener.GAME_PACKAGE), game);
        shown.findViewById(R.id.cardOpenGame).performClick();
        // Once installed, the tap starts the game's package.
        assertEquals(AppActionClickListener.GAME_PACKAGE, shadowOf(shown).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void withoutAnAdTheRewardErrorShowsAndWithoutTheRewardNothingIsDownloaded() throws Exception {
        AdRequest.failNextLoad = true;
        AppLovinSdk.failNextLoad = true;
        DetailActivity detail = open(rows.get(1));
        watch(detail, false);
        AppHarness.idle(1000);
        // The error is shown in the screen's own snack text, not in a toast.
        assertEquals("The video is not available yet, please try again", ((TextView) detail.findViewById(R.id.text_snack)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Without the reward, nothing is written into modsDir.
        assertEquals(0, HomeV3Activity.modsDir.list().length);

        // the ad shows but the user closes it before the reward
        FullScreenPlaceholder.closeEarly = true;
        DetailActivity skipped = open(rows.get(1));
        watch(skipped, false);
        AppHarness.idle(1000);
        assertEquals("AdMob rewarded", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertNull(shadowOf(skipped).getNextStartedActivity());
        assertEquals(0, HomeV3Activity.modsDir.list().length);
    }

    @Test
    public void aFailedDownloadIsReportedAndAMissingLinkCannotBeDownloaded() throws Exception {
        AppInfo row = rows.get(2);
        // A link to a file the server does not hold, so the download fails.
        row.modUrl = row.modUrl.replace("legacy_sr2.zip", "missing.zip");
        // The string "null" as a livery link leaves the livery button disabled.
        row.liveryUrl = "null";
        DetailActivity detail = open(row);
        assertFalse(detail.liveryButton.isEnabled());
        assertTrue(detail.modButton.isEnabled());

        watch(detail, false);
        // Two seconds for the failed request to come back and be reported.
        AppHarness.idle(2000);
        assertEquals("Download failed: Legacy SR2 XHD Prime", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A failed download leaves no file behind.
        assertEquals(0, HomeV3Activity.modsDir.list().length);
    }
}
