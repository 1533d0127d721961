/*
 * Drives the app under Robolectric along one route chosen by the page property, using AppHarness
 * to launch activities and to let time pass between steps. run walks the route: it takes each
 * Intent a screen starts, opens it, answers its permission request, and acts on its views through
 * find and click. Every screen reached goes through show, which prints its visible texts and draws
 * its decor view into a numbered PNG. The step field is rewritten before each stage so that start
 * can name the stage where a Throwable stopped the run, and shown numbers the screens in the order
 * they appear.
 */
package com.garvozo.bussidadiputro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The start command, not a test (surefire runs it only when named):
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dpage=home]}.
 * It starts the app as its users start it (MyApplication, then the launcher ScreenActivity) against
 * the stand-in config server with the sample data, follows each screen the app starts, prints the
 * texts each screen shows and writes a PNG of each to target/screens/. -Dpage goes on from Home
 * through the app's own UI to one of: home, music, favorite, setting, guide, category, detail, result;
 * open-ad starts the app twice more as its users do later, when the stored config makes the open-app ad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Falls back to target when the build.dir property is unset; start empties it of earlier PNGs
     * before each run.
     */
    private static final File SCREENS = new File(System.getProperty("build.dir", "target"), "screens");
    /**
     * Count of screens shown so far; it gives each PNG its two-digit prefix and is reported at the
     * end.
     */
    private int shown;
    /**
     * Read only when a failure is reported, so each stage must set it before it begins, or the
     * report names the stage before.
     */
    private String step = "choosing the page";

    @Test
    public void start() throws Exception {
        // Lower-casing lets -Dpage=Home choose the same route as home.
        String page = System.getProperty("page", "home").toLowerCase();
        SCREENS.mkdirs();
        // Only PNGs are removed, so files left from an earlier, longer run cannot mix with this
        // run's numbering.
        for (File old : SCREENS.listFiles((folder, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        AppHarness.reset();
        try {
            run(page);
            System.out.println("Reached page \"" + page + "\"; " + shown + " screens in " + SCREENS.getAbsolutePath());
        } catch (Throwable e) {
            String message = "Stopped on the way to page \"" + page + "\" at: " + step + " (" + e + where(e) + ")";
            System.out.println();
            System.out.println(message);
            fail(message);
        } finally {
            System.out.flush();
        }
    }

    /** The first frame of the app's own code (or a stand-in) in the failure, or of its cause. */
    private static String where(Throwable e) {
        // Walks the cause chain outermost first and returns the first frame outside the platform,
        // the test libraries and these two classes. startsWith also covers their nested classes
        // such as StartApp$1. Returns an empty string when every frame is filtered out.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                // matches needs the whole name, hence the trailing .*, and the escaped dot after
                // each prefix keeps a name such as javax.x from matching java.
                if (!frame.getClassName().matches("(java|jdk|sun|android|androidx|com\\.android|org\\.junit|org\\.robolectric)\\..*")
                        && !frame.getClassName().startsWith(StartApp.class.getPackageName() + ".StartApp")
                        && !frame.getClassName().startsWith(StartApp.class.getPackageName() + ".AppHarness")) {
                    return " at " + frame;
                }
            }
        }
        return "";
    }

    private void run(String page) throws Exception {
        // Checked before the splash starts, so a mistyped page fails at once rather than after the
        // whole launch.
        if (!List.of("home", "music", "favorite", "setting", "guide", "category", "detail", "result", "open-ad").contains(page)) {
            throw new IllegalArgumentException("unknown page; pages: home, music, favorite, setting, guide, category, detail, result, open-ad");
        }
        step = "the splash (ScreenActivity) fetching the config and starting Home";
        Activity splash = AppHarness.splash().get();
        // A null result means nothing was started; it is checked only after show, so the splash
        // screenshot is still written.
        Intent next = AppHarness.nextStarted(splash, 30000);
        show("splash", splash);
        if (next == null) {
            throw new IllegalStateException("the splash started no screen");
        }
        step = "opening " + next.getComponent().getShortClassName();
        Activity home = AppHarness.open(next).get();
        step = "allowing the permissions Home asks for, and Home loading its list";
        // The permission answer comes before the idle, so whatever Home does on the granted result
        // runs within that idle, before the screenshot.
        allowPermissions(home);
        AppHarness.idle(3000);
        step = "showing Home";
        show("home", home);
        switch (page) {
            case "home":
                return;
            case "music":
            case "favorite":
            case "setting":
            case "guide":
                step = "the vertical navigation item \"" + page + "\"";
                // Matches the first clickable view whose subtree holds a TextView with the page
                // name, ignoring case, so an item labelled Music matches page music. find tests a
                // node before its children, so the clickable container is returned, not its label.
                click(find(home.findViewById(R.id.navigation_bar), item -> item.hasOnClickListeners()
                        && find(item, v -> v instanceof TextView
                        && ((TextView) v).getText().toString().equalsIgnoreCase(page)) != null));
                AppHarness.idle(3000);
                // The same Home activity is shown again, since nothing is followed here: the
                // navigation is expected to change Home in place.
                show(page, home);
                return;
            case "category":
                step = "the first category tile on Home";
                click(home.findViewById(R.id.lyt_cat_1));
                show("category", follow(home));
                return;
            case "detail":
            case "result":
                step = "a tap on the first row of the Home list";
                // Searches the whole decor view and needs an on-screen rectangle, so an rvItem
                // list in a hidden part of the layout is passed over.
                RecyclerView list = (RecyclerView) find(home.getWindow().getDecorView(),
                        v -> v.getId() == R.id.rvItem && v.getGlobalVisibleRect(new Rect()));
                // findViewHolderForAdapterPosition gives only rows already laid out, which is why
                // Home was idled before this.
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
                // Clicks the first clickable view in the row, which may be the row itself.
                click(find(row.itemView, View::hasOnClickListeners));
                Activity detail = follow(home);
                show("detail", detail);
                if (page.equals("detail")) {
                    return;
                }
                step = "the detail screen's \"download mod\" button";
                click(detail.findViewById(R.id.btnDownloadMod));
                AppHarness.idle(1000);
                step = "the reward dialog's \"watch\" button";
                // The most recent dialog Robolectric recorded, so it must be read right after the
                // click and idle that opened it.
                Dialog dialog = ShadowDialog.getLatestDialog();
                show("reward dialog", dialog);
                click(dialog.findViewById(R.id.btn_watch_ad));
                step = "the rewarded ad and the download of the mod";
                show("result", follow(detail));
                return;
            case "open-ad":
                step = "a later start of the app: MyApplication reads the stored config and makes the open-app ad managers";
                // The same MyApplication instance is reused and its onCreate run a second time to
                // act as a later launch.
                MyApplication app = (MyApplication) home.getApplication();
                app.onCreate();
                step = "the later start's splash, which goes Home and loads the open-app ad";
                follow(AppHarness.splash().get());
                // Polls at most 100 times with idle(200), stopping as soon as appOpenAd is set; if
                // it never is, the loop ends quietly and the third start runs anyway.
                for (int i = 0; i < 100 && app.openAdManager.appOpenAd == null; i++) {
                    AppHarness.idle(200);
                }
                step = "the start after that: its splash shows the open-app ad, then goes Home";
                // Clearing recorded dialogs makes getLatestDialog below see only a dialog opened
                // by this start, or null, which show turns into a failure.
                ShadowDialog.reset();
                follow(AppHarness.splash().get());
                show("open-app ad", ShadowDialog.getLatestDialog());
                return;
        }
    }

    /** Answers the screen's permission request as a user who allows it. */
    private void allowPermissions(Activity activity) {
        // Null when the activity asked for nothing; then no answer is sent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Granting on the application's shadow first means checkSelfPermission already reports
            // granted when the activity reacts to the result.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            // One PERMISSION_GRANTED per requested name, since the callback takes parallel arrays:
            // two permissions give {0, 0}.
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /**
     * Waits for the app's own screen that the activity starts (ads in between close by themselves;
     * an earlier screen's permission request is passed over), opens it and allows what it asks.
     */
    private Activity follow(Activity from) throws Exception {
        Intent next = AppHarness.nextStarted(from, 30000);
        // Intents with no component, such as implicit ones, are skipped and the next is awaited;
        // only an intent that names a class counts as a screen.
        while (next != null && next.getComponent() == null) {
            next = AppHarness.nextStarted(from, 30000);
        }
        if (next == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        // Appends rather than replaces, so a failure report shows the whole chain: the stage text,
        // then an arrow and the short class name of each screen followed.
        step += " → " + next.getComponent().getShortClassName();
        Activity activity = AppHarness.open(next).get();
        allowPermissions(activity);
        AppHarness.idle(3000);
        return activity;
    }

    private static void click(View view) {
        if (view == null) {
            throw new IllegalStateException("no such view on the screen");
        }
        view.performClick();
        // The idle after each click lets work posted by the click run before the next lookup.
        AppHarness.idle(500);
    }

    private static View find(View view, Predicate<View> match) {
        // Pre-order depth-first search returning the first match; a null root gives null, which
        // click reports as no such view.
        if (view == null || match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String name, Activity activity) throws Exception {
        show(name + " (" + activity.getClass().getSimpleName() + ")", activity.getWindow().getDecorView());
    }

    private void show(String name, Dialog dialog) throws Exception {
        if (dialog == null) {
            throw new IllegalStateException("no dialog was shown");
        }
        show(name, dialog.getWindow().getDecorView());
    }

    /** Prints the visible texts of the view tree and writes it as target/screens/NN-name.png. */
    private void show(String name, View root) throws Exception {
        // Incremented first, so numbering starts at 1 and the heading and file prefix agree.
        shown++;
        System.out.println();
        System.out.println("== " + shown + ". " + name + " ==");
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // A view never laid out has zero size, which createBitmap rejects, so only its texts are
        // printed; shown still counts it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // "splash (ScreenActivity)" as screen 1: runs of other characters become one dash, giving
        // splash-ScreenActivity-, the trailing dash is cut, and the file is
        // 01-splash-ScreenActivity.png.
        String file = String.format("%02d-%s.png", shown, name.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("-$", ""));
        try (OutputStream out = new FileOutputStream(new File(SCREENS, file))) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + SCREENS + "/" + file);
    }

    private static void texts(View view, List<String> out) {
        // A hidden or gone view prunes its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A WebView's page is reported by URL, since its content holds no TextView to read.
        if (view instanceof WebView && view.isShown()) {
            out.add("[web page " + ((WebView) view).getUrl() + "]");
        }
        // getGlobalVisibleRect is false for views clipped out of sight, such as rows scrolled out
        // of a list, so only texts a user could see are listed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Newlines become spaces to keep one printed line per text.
                out.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
