/*
 * Covers the main screen under Robolectric and also holds static helpers that the other test
 * classes import. home() runs the splash until it starts HomeV3Activity, opens that, and clears
 * the recorded starts, so each test sees only the intents its own actions cause. Tests act through
 * views (clicks, scrolls, the back dispatcher, the refresh listener). They then check adapter
 * items, view visibility, dialogs, toasts and started intents. addBuses writes rows straight to
 * the database so a list can grow past one page. tearDown sets the static noOp flag back to true
 * after each test, because the review test turns it off.
 */
package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.fragment.HomeFragment;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.GlobalActivity;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;
import com.garvozo.bussidadiputro.widget.AdsDialog;
import com.google.android.gms.ads.internal.client.AppDao;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The main screen: navigation, the bus list, favourites, settings, guide, exit and review. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives the test, so it is reset here after the review test sets
        // it to false.
        com.google.android.play.core.review.internal.h.noOp = true;
    }

    /** The splash fills the database and opens the main screen, as when the user starts the app. */
    static HomeV3Activity home() throws Exception {
        // Waits up to 20000 ms for the splash to start its next activity.
        Intent next = AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        assertEquals(HomeV3Activity.class.getName(), next.getComponent().getClassName());
        HomeV3Activity home = AppHarness.<HomeV3Activity>open(next).get();
        AppHarness.idle(500);
        // Clears the starts recorded while opening, so a test's getNextStartedActivity returns
        // only what its own taps started.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** Adds buses to the database, as the splash stores them. */
    static void addBuses(String category, int from, int count) {
        // Rows go through the DAO's busInsertAdapter. Bus i gets id i and the title "category i",
        // so addBuses("Bus", 100, 12) adds ids 100 to 111 titled "Bus 100" to "Bus 111".
        AppDao dao = (AppDao) AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
        for (int i = from; i < from + count; i++) {
            AppInfo bus = new AppInfo();
            bus.busId = i;
            bus.category = category;
            bus.title = category + " " + i;
            bus.imageUrl = "http://127.0.0.1:1/none.png";
            bus.rowId = 0;
            dao.busInsertAdapter.insert(bus);
        }
    }

    /** Titles of the list's bus rows, in order; ad rows and loading rows are left out. */
    static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Ad rows are AppInfo with a null category and loading rows are null, so both are
            // skipped. Any other non-null item must be an AppInfo or the cast throws.
            if (item != null && ((AppInfo) item).category != null) titles.add(((AppInfo) item).title);
        }
        return titles;
    }

    static void assertNoRepeats(List<String> titles) {
        // Compares the list size with the set size. The message prints the whole list, so a
        // failure shows which title repeats.
        assertEquals(titles.toString(), titles.size(), new HashSet<>(titles).size());
    }

    /** Taps item index of the vertical navigation and lets the pager settle. */
    static void clickNav(HomeV3Activity home, int index) {
        ((View) home.navigationBar.items.get(index)).performClick();
        AppHarness.idle(500);
    }

    /** The view id of the list's row at position, scrolled into sight. */
    static View row(RecyclerView list, int position, int id) {
        // A view holder exists only for an attached row, so the list scrolls first and idles for
        // layout. Without that, findViewHolderForAdapterPosition can return null and the next call
        // throws.
        list.scrollToPosition(position);
        AppHarness.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** What a pull on the layout ends in: its refresh listener, which it keeps to itself. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Reads the private field by reflection and calls onRefresh directly, as the layout does
        // at the end of a pull. The field name must match the library's, or getDeclaredField
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void homeListsTheStoredBusesAndTheNavigationSwitchesPages() throws Exception {
        HomeV3Activity home = home();
        List<?> items = home.homeTabFragment.adapter.items;
        // Eight bus rows; the ad row is counted separately below.
        assertEquals(8, titles(items).size());
        // native_display_home_index 3 puts the ad row at position 1
        assertNull(((AppInfo) items.get(1)).category);
        assertEquals(View.VISIBLE, home.homeTabFragment.recyclerView.getVisibility());
        assertTrue(((ViewGroup) home.findViewById(R.id.admob_banner_view_container)).getChildCount() > 0);

        // Pages, fragments and navigation items share indexes in navigation order.
        String[] pages = {"Home", "Music", "Favorite", "Guide", "Setting"};
        Fragment[] fragments = {home.homeTabFragment, home.musicTabFragment, home.favoriteTabFragment,
                home.guideTabFragment, home.settingTabFragment};
        // Walks from the last page down to the first, so every tap changes the page and the walk
        // ends on Home.
        for (int i = pages.length - 1; i >= 0; i--) {
            clickNav(home, i);
            assertEquals(i, home.viewPager.getCurrentItem());
            assertTrue(pages[i], fragments[i].isResumed());
            for (int j = 0; j < pages.length; j++) {
                TextView title = ((View) home.navigationBar.items.get(j)).findViewById(R.id.nav_item_title);
                assertEquals(pages[j], title.getText().toString());
                // Only the selected item's title takes selectedColor; every other title keeps
                // normalColor.
                assertEquals(i == j ? home.navigationBar.selectedColor : home.navigationBar.normalColor,
                        title.getCurrentTextColor());
            }
        }
        // an icon wider than tall, drawn turned a quarter, takes the turned size
        ImageView icon = ((View) home.navigationBar.items.get(0)).findViewById(R.id.nav_item_icon);
        icon.setImageBitmap(Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888));
        int atMost = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST);
        icon.measure(atMost, atMost);
        // A 40x10 bitmap measures as 10x40, with width and height swapped.
        assertEquals("10x40", icon.getMeasuredWidth() + "x" + icon.getMeasuredHeight());
    }

    @Test
    public void grantedStoragePermissionsCreateTheAppFolders() throws Exception {
        // Both folders are static and may be set by earlier tests, so they are cleared first to
        // show that this start sets them.
        HomeV3Activity.modsDir = HomeV3Activity.musicDir = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeV3Activity.mediaPermissions);
        home();
        assertTrue(HomeV3Activity.modsDir.getPath().endsWith("BUSSID/Mods"));
        assertTrue(HomeV3Activity.modsDir.isDirectory());
        assertTrue(HomeV3Activity.musicDir.isDirectory());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsRateAndExit() throws Exception {
        HomeV3Activity home = home();
        home.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // native_style_exit_dialog "small" puts the radio template in the native ad slot
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.native_ad_view)).getChildCount());

        dialog.findViewById(R.id.btndialogRATE).performClick();
        // Rate opens this package's store page, closes the dialog and leaves Home running.
        assertEquals("http://play.google.com/store/apps/details?id=com.garvozo.bussidadiputro",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back shows the dialog again, and its exit button finishes Home.
        home.getOnBackPressedDispatcher().onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutTheExitDialogOnlyASecondBackWithinTwoSecondsExits() throws Exception {
        HomeV3Activity home = home();
        ((SharedPreferences) home.settings.store).edit().putInt("enable_exits_dialog", 0).commit();
        String again = home.getString(R.string.message_press_again_to_exit);

        // With enable_exits_dialog set to 0, each back shows the toast. The 2100 ms real-time wait
        // passes the two-second window, so the second back counts as a first one again and shows a
        // second toast. Only the third back, made at once, finishes Home.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowToast.showedToast(again));
        Thread.sleep(2100);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInAppReviewDialogIsLaunchedFromPlayCore() throws Exception {
        com.google.android.play.core.review.internal.h.noOp = false;
        // Home is opened by hand rather than through home(), which would clear the review intent
        // this test reads.
        HomeV3Activity home = AppHarness.<HomeV3Activity>open(
                AppHarness.nextStarted(AppHarness.splash().get(), 20000)).get();
        Intent review = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("result_receiver"));
    }

    @Test
    public void tappingABusOpensItsDetailThroughTheAdsDialogAndInterstitialEveryIntervalOpens() throws Exception {
        HomeV3Activity home = home();
        RecyclerView list = home.homeTabFragment.recyclerView;
        AppInfo first = (AppInfo) home.homeTabFragment.adapter.items.get(0);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Counts the dialogs shown before the taps, so the asserts check only what the taps add.
        int shown = dialogs.size();
        // interval_interstitial is 2: two opens go straight through, the third waits for the ads
        for (int open = 0; open < 2; open++) {
            row(list, 0, R.id.imageItem).performClick();
            Intent detail = shadowOf(home).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(first.title, ((AppInfo) detail.getParcelableExtra("buss_extra")).title);
        }
        // The first two opens show no dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        row(list, 0, R.id.imageItem).performClick();
        // The third tap shows AdsDialog and starts nothing at once; the detail starts within 3000
        // ms.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdsDialog);
        assertNull(shadowOf(home).getNextStartedActivity());
        Intent detail = AppHarness.nextStarted(home, 3000);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // the ads dialog closes and the interstitial shows over the detail screen
        dialogs = ShadowDialog.getShownDialogs();
        // Two new dialogs: the ads dialog, closed by now, and the interstitial after it.
        assertEquals(shown + 2, dialogs.size());
        assertFalse(dialogs.get(shown).isShowing());
    }

    @Test
    public void theCategoryButtonsOpenTheirCategory() throws Exception {
        HomeV3Activity home = home();
        int[] buttons = {R.id.lyt_cat_1, R.id.lyt_cat_2, R.id.lyt_cat_3, R.id.lyt_cat_4, R.id.lyt_cat_5};
        String[] types = {"Bus", "Truk", "Mobil", "Motor", "Maps"};
        // Button i must start GlobalActivity with type_bus set to types[i]; for example, lyt_cat_5
        // passes Maps.
        for (int i = 0; i < buttons.length; i++) {
            home.homeTabFragment.rootView.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(GlobalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type_bus"));
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndRefreshStartsAgainWithoutRepeats() throws Exception {
        Intent next = AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        // The rows are added after the splash has filled the database but before Home opens, so
        // Home's first load already sees 12 more Bus rows.
        addBuses("Bus", 100, 12);
        HomeV3Activity home = AppHarness.<HomeV3Activity>open(next).get();
        AppHarness.idle(500);
        HomeFragment fragment = home.homeTabFragment;
        assertEquals(10, titles(fragment.adapter.items).size());

        fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
        AppHarness.idle(1000);
        // Page two adds ten rows, making 20 bus rows, with none repeated and no null loading row
        // left at the end.
        assertEquals(20, titles(fragment.adapter.items).size());
        assertNoRepeats(titles(fragment.adapter.items));
        assertFalse(fragment.adapter.items.contains(null));

        // two pulls in a row: only the newer load fills the list
        pullToRefresh(fragment.swipeRefresh);
        pullToRefresh(fragment.swipeRefresh);
        // Both refreshes start before the idle. If both loads appended, the list would exceed ten
        // or repeat titles, so ten unique rows show that only the newer load filled it.
        AppHarness.idle(1000);
        assertEquals(10, titles(fragment.adapter.items).size());
        assertNoRepeats(titles(fragment.adapter.items));
        // The shimmer placeholder hides once the load ends.
        assertEquals(View.GONE, fragment.shimmerView.getVisibility());
    }

    @Test
    public void anEmptyDatabaseShowsTheEmptyState() throws Exception {
        // Home opens without the splash, so nothing has filled the bus table.
        AppHarness.server();
        HomeV3Activity home = AppHarness.<HomeV3Activity>open(
                new Intent(RuntimeEnvironment.getApplication(), HomeV3Activity.class)).get();
        AppHarness.idle(500);
        View root = home.homeTabFragment.rootView;
        assertEquals(View.VISIBLE, root.findViewById(R.id.lyt_no_item).getVisibility());
        assertEquals(View.GONE, home.homeTabFragment.recyclerView.getVisibility());
        assertEquals(home.getString(R.string.message_no_data),
                ((TextView) root.findViewById(R.id.no_item_message)).getText().toString());
    }

    @Test
    public void favouritesFollowTheHeartAndOpenTheirDetail() throws Exception {
        HomeV3Activity home = home();
        RecyclerView homeList = home.homeTabFragment.recyclerView;
        String first = ((AppInfo) home.homeTabFragment.adapter.items.get(0)).title;
        row(homeList, 0, R.id.imageFavorite).performClick();
        AppHarness.idle(500);
        // Nine items remain, the eight bus rows plus the ad row, so marking a favourite removes no
        // row from the home list.
        assertEquals(9, home.homeTabFragment.adapter.items.size());

        clickNav(home, 2);
        RecyclerView favourites = home.favoriteTabFragment.recyclerView;
        // The favourites page lists exactly the marked bus.
        assertEquals(List.of(first), titles(home.favoriteTabFragment.adapter.items));
        ImageView heart = (ImageView) row(favourites, 0, R.id.imageFavorite);
        // The heart on the favourites page is built from ic_favorite.
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        row(favourites, 0, R.id.imageItem).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Tapping the heart again unmarks the bus. The page shows its empty state and the DAO
        // returns no favourites.
        heart.performClick();
        assertEquals(View.VISIBLE, home.favoriteTabFragment.rootView.findViewById(R.id.lyt_no_item).getVisibility());
        assertTrue(((AppDao) AppDatabase.getDb(home).get()).getFavorites().isEmpty());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheConfiguredPages() throws Exception {
        HomeV3Activity home = home();
        File cached = new File(home.getCacheDir(), "image.bin");
        // createNewFile returns false when the file already exists, so either result is accepted.
        assertTrue(cached.createNewFile() || cached.exists());
        clickNav(home, 4);
        View page = home.settingTabFragment.rootView;

        page.findViewById(R.id.btn_clear_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes the cache file, resets the size label to 0 Bytes and shows the
        // cleared toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(100);
        assertFalse(cached.exists());
        assertTrue(home.settingTabFragment.cacheSizeText.getText().toString().contains("0 Bytes"));
        assertEquals(home.getString(R.string.msg_cache_cleared), ShadowToast.getTextOfLatestToast());

        // The privacy and more-apps links are built on the served base URL.
        String base = AppHarness.server().baseUrl();
        page.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals(base + "/privacy.html", shadowOf(home).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.garvozo.bussidadiputro",
                shadowOf(home).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends plain text that starts with the app's download message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download mod bus BUSSID terbaru"));
        page.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(base + "/more-apps.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theGuidePageShowsTheBundledGuide() throws Exception {
        HomeV3Activity home = home();
        clickNav(home, 3);
        assertTrue(home.guideTabFragment.isResumed());
        // The guide tab loads guide.html from the assets. A first byte read above 0 shows the
        // asset is not empty, since read() returns -1 at end of stream.
        assertEquals("file:///android_asset/guide.html", shadowOf(home.guideTabFragment.webView).getLastLoadedUrl());
        assertTrue(home.getAssets().open("guide.html").read() > 0);
    }
}
