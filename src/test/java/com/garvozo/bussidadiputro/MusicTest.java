/*
 * Tests the Music tab's player and downloads under Robolectric. setUp follows the user's path with
 * storage permitted: splash, Home, then the second navigation item. It also registers the four
 * track URLs with ShadowMediaPlayer so the fake player can prepare them. Tests tap rows through
 * tap(), which idles 1500 ms after each click. They then read the title, the duration text, the
 * play button's icon, and the files saved in HomeV3Activity.musicDir.
 */
package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvozo.bussidadiputro.model.AppSummary;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Track file names under music/ on the server, in row order: FILES[i] is the file behind row
     * i.
     */
    private static final String[] FILES = {"telolet_basuri", "klakson_telolet", "perjalanan_malam", "mudik_lebaran"};
    private String base;
    private HomeV3Activity home;
    private RecyclerView list;

    /** The app as its user reaches the music page: splash, Home with storage permitted, the Music tab. */
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        base = AppHarness.server().baseUrl();
        // Robolectric's player plays what it is told about: each track lasts 2:05
        for (String file : FILES) {
            // MediaInfo(125000, 300) gives a duration of 125000 ms, shown as 02:05, and a
            // preparation delay of 300 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(file)), new ShadowMediaPlayer.MediaInfo(125000, 300));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeV3Activity.mediaPermissions);
        Intent next = AppHarness.nextStarted(AppHarness.splash().get(), 20000);
        AppHarness.idle(1000);
        // Clears the application-wide record of started activities, so the splash's starts do not
        // mix with later ones.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home = AppHarness.<HomeV3Activity>open(next).get();
        AppHarness.idle(1000);
        ((View) home.navigationBar.items.get(1)).performClick();
        AppHarness.idle(1000);
        list = home.musicTabFragment.recyclerView;
        // a device's idle player reports duration 0, where Robolectric's throws: give it a source
        shadowOf(home.player).doSetDataSource(DataSource.toDataSource(url(FILES[0])));
    }

    private String url(String file) {
        return base + "/music/" + file + ".mp3";
    }

    private void tap(int row) {
        // getChildAt indexes attached rows only, so row is a position among the rows on screen.
        list.getChildAt(row).findViewById(R.id.imageItem).performClick();
        AppHarness.idle(1500);
    }

    private int icon() {
        // The resource the play button's current drawable came from, which tells ic_new_play from
        // ic_new_pause.
        return shadowOf(home.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tracksPlayAndStopAndTheNextReplacesTheCurrent() throws Exception {
        String[] titles = {"Telolet Basuri", "Klakson Om Telolet Om", "Perjalanan Malam", "Mudik Lebaran"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.vName)).getText().toString());
        }
        tap(0);
        AppHarness.idle(2000);
        // the progress timer ticks once a second of real time: wait for a tick, the clock stands still
        for (int i = 0; i < 30 && !home.durationText.getText().toString().matches("02:05/00:0[1-9]"); i++) {
            // Up to 30 polls of 100 ms, about three seconds, for the text to read 02:05 with an
            // elapsed time from 00:01 to 00:09.
            Thread.sleep(100);
            AppHarness.idle(0);
        }
        assertTrue(home.player.isPlaying());
        assertEquals("Telolet Basuri", home.titleText.getText().toString());
        assertTrue(home.durationText.getText().toString().matches("02:05/00:0[1-9]"));
        assertEquals(R.drawable.ic_new_pause, icon());
        // Takes the player's private buffering listener and feeds it progress by hand. At 40 the
        // play button hides; at 100 it shows again.
        MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(home.player, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(home.player, 40);
        assertEquals(View.GONE, home.playButton.getVisibility());
        buffering.onBufferingUpdate(home.player, 100);
        assertEquals(View.VISIBLE, home.playButton.getVisibility());

        // The play button toggles: the first press pauses and shows ic_new_play, and the second
        // resumes.
        home.playButton.performClick();
        assertFalse(home.player.isPlaying());
        assertEquals(R.drawable.ic_new_play, icon());
        home.playButton.performClick();
        AppHarness.idle(1000);
        assertTrue(home.player.isPlaying());

        tap(1);
        // Tapping another row while playing switches the player's source to that row's file.
        assertTrue(home.player.isPlaying());
        assertEquals("Klakson Om Telolet Om", home.titleText.getText().toString());
        assertEquals(DataSource.toDataSource(url(FILES[1])), shadowOf(home.player).getDataSource());
    }

    @Test
    public void tracksDownloadIntoTheMusicFolderMoreThanOnce() throws Exception {
        ((AppSummary) home.musicTabFragment.adapter.items.get(3)).url = url("missing");
        for (int row = 0; row < 2; row++) {
            tap(row);
            // while a track plays, the button only stops it
            home.downloadButton.performClick();
            assertFalse(home.player.isPlaying());
            home.downloadButton.performClick();
            AppHarness.idle(2000);
            String title = home.titleText.getText().toString();
            assertEquals("Download complete: " + title, ShadowToast.getTextOfLatestToast());
            // The saved file is named after the shown title and must match the server's file byte
            // for byte.
            assertArrayEquals(Files.readAllBytes(new File(ConfigServer.DATA_FOLDER, "music/" + FILES[row] + ".mp3").toPath()),
                    Files.readAllBytes(new File(HomeV3Activity.musicDir, title + ".mp3").toPath()));
        }
        // After the loop, row 1's track is current and already saved, so the button only reports
        // that.
        home.downloadButton.performClick();
        assertEquals("This music is already downloaded", ShadowToast.getTextOfLatestToast());

        // the third tap waits for the ads dialog first
        tap(3);
        AppHarness.idle(2500);
        home.playButton.performClick();
        home.downloadButton.performClick();
        AppHarness.idle(2000);
        assertEquals("Download failed: Mudik Lebaran", ShadowToast.getTextOfLatestToast());
        // Only the two finished downloads remain; the failed one leaves no file.
        assertEquals(2, HomeV3Activity.musicDir.list().length);
    }
}
