/*
 * Restarts the list on every text change: each keystroke clears GlobalActivity's adapter, notifies
 * it and loads page 0 again, the same reset that pull-to-refresh performs.
 */
package com.garvozo.bussidadiputro.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final GlobalActivity activity;

    public SearchTextWatcher(GlobalActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the text-changed callback acts; the before and after callbacks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.adapter.items.clear();
        activity.adapter.notifyDataSetChanged();

        activity.loadPage(0);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
