/*
 * Checks that a layout of the app inflates under AppTheme, on the plain Application class so that
 * the app's own startup code does not run.
 */
package com.garvozo.bussidadiputro;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
    @Test
    public void inflatesALayoutUnderTheAppTheme() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Inflating with a null parent leaves the root without layout params, which is enough
        // here.
        View view = LayoutInflater.from(themed).inflate(R.layout.dialog_ads, null);
        // The first child of the ads dialog's root must be its ProgressBar.
        assertTrue(((ViewGroup) view).getChildAt(0) instanceof ProgressBar);
    }
}
