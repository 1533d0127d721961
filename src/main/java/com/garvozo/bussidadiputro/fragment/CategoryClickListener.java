/*
 * Maps each category tile to a type string and hands it to HomeFragment.openTypeList. HomeFragment
 * creates one listener per tile, each bound to a fixed index.
 */
package com.garvozo.bussidadiputro.fragment;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int categoryIndex;
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment homeFragment, int categoryIndex) {
        this.categoryIndex = categoryIndex;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 to 3 pick a vehicle type. Any other index, including the 4 that HomeFragment
        // gives the fifth tile, falls to "Maps".
        switch (this.categoryIndex) {
            case 0:
                this.fragment.openTypeList("Bus");
                return;
            case 1:
                this.fragment.openTypeList("Truk");
                return;
            case 2:
                this.fragment.openTypeList("Mobil");
                return;
            case 3:
                this.fragment.openTypeList("Motor");
                return;
            default:
                this.fragment.openTypeList("Maps");
                return;
        }
    }
}
