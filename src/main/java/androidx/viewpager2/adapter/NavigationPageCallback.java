package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.garvozo.bussidadiputro.ui.HomeV3Activity;

/**
 * Page callback holding a target for kind. Kind 2: marks the navigation item of the page the
 * HomeV3Activity target has moved to.
 */
public final class NavigationPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public NavigationPageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * position is the zero-based page index and is used directly as the item index.
     */
    @Override
    public final void onPageSelected(int position) {
        ((HomeV3Activity) target).navigationBar.setSelectedItem(position);
    }
}
