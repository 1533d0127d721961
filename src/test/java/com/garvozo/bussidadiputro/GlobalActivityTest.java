/*
 * Drives the category screen the way a user reaches it. Each test resets the harness, builds Home
 * with HomeTest.home, and taps a category button through category() to start GlobalActivity. It
 * then checks the adapter's items and which views are visible. The helpers titles, row, addBuses
 * and assertNoRepeats come from HomeTest, so every count below is of bus rows only. untilLoading
 * steps the main looper one task at a time, so a test can look at the screen between the start of
 * a load and its end; a fixed-time idle would run past that moment.
 */
package com.garvozo.bussidadiputro;

import static com.garvozo.bussidadiputro.HomeTest.addBuses;
import static com.garvozo.bussidadiputro.HomeTest.assertNoRepeats;
import static com.garvozo.bussidadiputro.HomeTest.row;
import static com.garvozo.bussidadiputro.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.GlobalActivity;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The list of one category, opened from a category button of the home page. */
@RunWith(RobolectricTestRunner.class)
public class GlobalActivityTest {
    @Before
    public void setUp() {
        // Called before every test so each one starts from the same harness state, not from what
        // an earlier test left.
        AppHarness.reset();
    }

    /** Opens the category that the home page's button opens, as the user taps it. */
    static GlobalActivity category(HomeV3Activity home, int button) throws Exception {
        // The click only records the intent on Home's shadow, because Robolectric does not launch
        // it. The intent is taken from there and launched through AppHarness.open.
        home.homeTabFragment.rootView.findViewById(button).performClick();
        GlobalActivity global = AppHarness.<GlobalActivity>open(shadowOf(home).getNextStartedActivity()).get();
        // Gives the first page time to load before the caller reads global.adapter.items.
        AppHarness.idle(500);
        return global;
    }

    /** Runs the screen's tasks one by one until the list shows that it is loading. */
    static void untilLoading(GlobalActivity global) {
        // Stops as soon as refreshing turns on, or after 50 tasks. A screen that never starts
        // loading then fails the asserts below instead of looping forever.
        for (int task = 0; task < 50 && !global.refreshLayout.isRefreshing(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(global.refreshLayout.isRefreshing());
        // While loading, the shimmer placeholder shows along with the refresh spinner.
        assertEquals(View.VISIBLE, global.shimmerLayout.getVisibility());
    }

    @Test
    public void aCategoryListsItsBusesAndATapOpensTheDetail() throws Exception {
        GlobalActivity global = category(HomeTest.home(), R.id.lyt_cat_2);
        // lyt_cat_2 opens a category whose bus rows are exactly these two titles, in this order.
        assertEquals(List.of("Truk Hino 500 Ragasa", "Truk Canter Mbois"), titles(global.adapter.items));

        AppInfo first = (AppInfo) global.adapter.items.get(0);
        // The tap lands on the row's image, and the detail screen receives the same bus under the
        // extra buss_extra.
        row(global.itemList, 0, R.id.imageItem).performClick();
        Intent detail = shadowOf(global).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.title, ((AppInfo) detail.getParcelableExtra("buss_extra")).title);
    }

    @Test
    public void theSearchBoxFiltersTheCategoryAsTheUserTypes() throws Exception {
        GlobalActivity global = category(HomeTest.home(), R.id.lyt_cat_1);
        // Before any search the category shows three bus rows.
        assertEquals(3, titles(global.adapter.items).size());

        // typed faster than a page loads: each key starts again, and only the last text counts
        for (String typed : new String[]{"v", "vo", "voy"}) {
            global.searchField.setText(typed);
        }
        untilLoading(global);
        // A new search clears the old rows before its results arrive, so the list is empty while
        // it loads.
        assertTrue(global.adapter.items.isEmpty());
        AppHarness.idle(500);
        // "voy" matches "Jetbus 3 Voyager" despite the capital V, so the match ignores case.
        assertEquals(List.of("Jetbus 3 Voyager"), titles(global.adapter.items));
        assertFalse(global.refreshLayout.isRefreshing());
        assertEquals(View.GONE, global.shimmerLayout.getVisibility());

        global.searchField.setText("zzz");
        AppHarness.idle(500);
        // A text matching nothing shows the empty-state layout and hides the list.
        assertEquals(View.VISIBLE, global.findViewById(R.id.lyt_no_item).getVisibility());
        assertEquals(View.GONE, global.itemList.getVisibility());

        // Clearing the text brings back the full category and the list view.
        global.searchField.setText("");
        AppHarness.idle(500);
        assertEquals(3, titles(global.adapter.items).size());
        assertEquals(View.VISIBLE, global.itemList.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheRestOfTheCategoryOnce() throws Exception {
        HomeV3Activity home = HomeTest.home();
        // Adds 14 Maps buses numbered 200 to 213. Maps then has 15 buses: page one shows 10 and
        // page two the last 5.
        addBuses("Maps", 200, 14);
        GlobalActivity global = category(home, R.id.lyt_cat_5);
        assertEquals(10, titles(global.adapter.items).size());

        // Scrolls to the last row twice, idling after each. The total must stay at 15 (10 + 5), so
        // the second scroll, with every row loaded, adds no rows and no repeats.
        global.itemList.scrollToPosition(global.adapter.getItemCount() - 1);
        AppHarness.idle(1000);
        global.itemList.scrollToPosition(global.adapter.getItemCount() - 1);
        AppHarness.idle(1000);
        assertEquals(15, titles(global.adapter.items).size());
        assertNoRepeats(titles(global.adapter.items));
        // a later page without rows, the end of the data, keeps the list as it is
        global.loadPage(3);
        AppHarness.idle(1000);
        assertEquals(15, titles(global.adapter.items).size());
        assertEquals(View.VISIBLE, global.itemList.getVisibility());
        // titles() skips nulls, so this separately checks that no null loading row stays in the
        // list after the empty page.
        assertFalse(global.adapter.items.contains(null));
    }
}
