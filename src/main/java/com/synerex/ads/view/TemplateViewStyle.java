/*
 * Style options for TemplateView; a null background leaves the current one unchanged.
 */
package com.synerex.ads.view;

import android.graphics.drawable.ColorDrawable;

public final class TemplateViewStyle {

    public ColorDrawable mainBackgroundColor;

}
