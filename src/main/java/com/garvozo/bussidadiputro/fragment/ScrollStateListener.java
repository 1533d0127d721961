/*
 * Scroll-state listener added to the home grid with mode 0 and to the music grid with mode 1. It
 * keeps that mode for onScrollStateChanged to branch on.
 */
package com.garvozo.bussidadiputro.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    /**
     * 0 for the home list and 1 for the music list, as those fragments pass it.
     */
    public final int mode;

    public ScrollStateListener(int mode) {
        this.mode = mode;
    }

    private final void onDragging(RecyclerView recyclerView, int newState) {
    }

    private final void onIdle(RecyclerView recyclerView, int newState) {
    }

    private final void onSettling(RecyclerView recyclerView, int newState) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
