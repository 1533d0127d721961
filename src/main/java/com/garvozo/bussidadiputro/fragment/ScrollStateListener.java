package com.garvozo.bussidadiputro.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The mode only selects an empty branch; scroll changes currently have no effect.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final int mode;

    public ScrollStateListener(int i) {
        this.mode = i;
    }

    private final void onDragging(RecyclerView recyclerView, int i) {
    }

    private final void onIdle(RecyclerView recyclerView, int i) {
    }

    private final void onSettling(RecyclerView recyclerView, int i) {
    }

    @Override // androidx.recyclerview.widget.X
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {

        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
