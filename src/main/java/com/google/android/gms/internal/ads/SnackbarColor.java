package com.google.android.gms.internal.ads;

import android.content.res.Resources;

import com.garvozo.bussidadiputro.R;

/**
 * Colour of the reward-error snackbar, read through the API 23 getColor.
 */
public final class SnackbarColor {
    public static int getColor(Resources resources) {
        // The two-argument getColor needs API 23. A null theme means no theme attributes are
        // resolved.
        return resources.getColor(R.color.colorPrimaryDark, null);
    }
}
