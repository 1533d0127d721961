package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.garvozo.bussidadiputro.ui.HomeV3Activity;

/**
 * Page callback holding a target c for kind. Kind 2: marks the navigation item of the page the
 * HomeV3Activity c has moved to.
 */
public final class a extends ViewPager2.OnPageChangeCallback {
    public final Object c;
    public final int kind;

    public a(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        ((HomeV3Activity) c).navigationBar.setSelectedItem(position);
    }
}
