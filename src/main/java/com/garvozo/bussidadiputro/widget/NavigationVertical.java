/*
 * Vertical, centered LinearLayout for navigation items that inflates navigation_vertical into
 * itself and takes its colors from the NavigationVertical style attributes. Item views in items
 * share one LayoutParams with 5 dp top and bottom margins, applied during layout. setSelectedItem
 * tints the chosen item's title and icon with the active color and the rest with the inactive
 * color, and sets their selected and activated states. NavigationItemClickListener calls it on
 * each click.
 */
package com.garvozo.bussidadiputro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvozo.bussidadiputro.R;

import java.util.ArrayList;

public class NavigationVertical extends LinearLayout {
    /**
     * Entries are cast to View in onLayout and setSelectedItem, so anything else stored here
     * throws ClassCastException there.
     */
    public final ArrayList items = new ArrayList();
    public NavigationListener listener;
    /**
     * -1 means nothing is selected; it changes only through a setSelectedItem call with a valid
     * position.
     */
    public int selectedItem = -1;
    public int normalColor;
    public int selectedColor;
    public int indicatorColor;
    public int rippleColor;
    public int maxCount = 6;
    public final LayoutParams itemParams;

    public NavigationVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.navigation_vertical, this, true);
        // 5 dp converted to pixels and truncated: at density 2.75 this is 13.75, so 13 px.
        int margin = (int) (5 * this.getResources().getDisplayMetrics().density);
        // One LayoutParams instance is shared by all items, so a change to it affects every item.
        this.itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        this.itemParams.setMargins(0, margin, 0, margin);
        // When attrs is null none of the colors is read, and all keep the int default 0.
        if (attrs != null) {
            // No default style attribute or resource is given, so only the view's attributes and
            // the theme apply; the TypedArray is recycled in finally even if a read throws.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationVertical, 0, 0);
            try {
                // The background color is read but its value is dropped.
                this.rippleColor = attributes.getColor(R.styleable.NavigationVertical_navRippleColor, ContextCompat.getColor(context, R.color.color_white));
                attributes.getColor(R.styleable.NavigationVertical_navBackgroundColor, ContextCompat.getColor(context, R.color.color_white));
                this.selectedColor = attributes.getColor(R.styleable.NavigationVertical_navActiveColor, ContextCompat.getColor(context, R.color.colorAccent));
                this.normalColor = attributes.getColor(R.styleable.NavigationVertical_navInactiveColor, ContextCompat.getColor(context, R.color.color_white));
                this.indicatorColor = attributes.getColor(R.styleable.NavigationVertical_navTabIndicatorColor, ContextCompat.getColor(context, R.color.colorAccent));
            } finally {
                attributes.recycle();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Shared layout params are set once per item, as each set asks for another layout pass.
        for (int i=0; i<items.size(); i++) {
            View item = (View) items.get(i);
            LinearLayout.LayoutParams params = this.itemParams;
            if (item.getLayoutParams() != params) item.setLayoutParams(params);
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public void setOnNavigationItemSelectedListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int position) {
        // Positions outside 0 to size-1 are ignored entirely: no color, state or selectedItem
        // changes.
        if (position >= 0 && position < items.size()) {
            for (int i = 0; i < items.size(); i++) {
                View item = (View) items.get(i);
                item.setSelected(i == position);
                // Every item must contain nav_item_title and nav_item_icon views; otherwise
                // findViewById yields null and the color calls throw NullPointerException.
                final TextView title = item.findViewById(R.id.nav_item_title);
                final ImageView icon = item.findViewById(R.id.nav_item_icon);
                if (i == position) {
                    title.setTextColor(this.selectedColor);
                    icon.setColorFilter(this.selectedColor);
                    item.setActivated(true);
                } else {
                    title.setTextColor(this.normalColor);
                    item.setActivated(false);
                    icon.setColorFilter(this.normalColor);
                }
            }
            this.selectedItem = position;
            // Each valid selection requests a layout, which runs onLayout above again.
            requestLayout();
        }
    }
}
