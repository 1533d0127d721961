/*
 * Click handler bound to one item position of a NavigationVertical. It marks that item selected.
 * When a listener is set, it then moves the HomeV3Activity pager to the same position and hides
 * the control bar for every position except 1.
 */
package com.garvozo.bussidadiputro.widget;

import android.view.View;

import com.garvozo.bussidadiputro.ui.PermissionResultCallback;
import com.garvozo.bussidadiputro.ui.HomeV3Activity;

public final class NavigationItemClickListener implements android.view.View.OnClickListener {
    public final NavigationVertical navigation;
    public final int position;

    public NavigationItemClickListener(NavigationVertical navigation, int position) {
        this.navigation = navigation;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selection is updated even when no listener is set; an out-of-range position leaves the
        // items unchanged, but the pager is still asked to move.
        this.navigation.setSelectedItem(this.position);

        if (this.navigation.listener != null) {
            // Assumes the listener is a PermissionResultCallback; any other type throws
            // ClassCastException.
            HomeV3Activity activity = ((PermissionResultCallback) navigation.listener).activity;
            activity.viewPager.setCurrentItem(this.position);
            if(this.position != 1){
                activity.hideControlBar();
            }
        }
    }
}
