package com.google.android.material.sidesheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.fragment.HomeFragment;
import com.garvozo.bussidadiputro.fragment.HomeListObserver;
import com.garvozo.bussidadiputro.fragment.MusicFragment;
import com.garvozo.bussidadiputro.fragment.MusicListObserver;
import com.garvozo.bussidadiputro.interfaces.ActionCallback;
import com.garvozo.bussidadiputro.ui.GlobalActivity;
import com.garvozo.bussidadiputro.ui.LiveDataObserver;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.google.android.gms.ads.internal.client.AppDao;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Loads one page of a list: kind 1 the buses of HomeFragment, kind 2 the tracks of MusicFragment,
 * kind 3 the buses of GlobalActivity's category, narrowed by the search text when there is one.
 * Page 0 and page 1 are both the first page. Room's LiveData runs its query again on every write
 * to the table, so only its first value is taken; each page is appended once. A newer load of the
 * same list (a refresh, a search keystroke) supersedes an older one that is still waiting, so no
 * rows are appended twice.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PageLoader implements ActionCallback, Observer {
    // the newest load of each list, held weakly so that no screen is kept
    private static final WeakHashMap<Object, WeakReference<PageLoader>> latest = new WeakHashMap<>();
    public final int page;
    public final int kind;
    public final Object target;
    public LiveData source;
    public boolean searching;

    // Creating a loader makes it the newest for its target at once, before onAction runs. Building
    // a new loader therefore already retires any older one.
    public PageLoader(int page, int kind, Object target) {
        this.page = page;
        this.kind = kind;
        this.target = target;
        latest.put(target, new WeakReference<>(this));
    }

    @Override
    public final void onAction() {
        // A superseded loader starts no query.
        if (latest.get(target).get() != this) {
            return;
        }
        // Pages 0 and 1 both map to offset 0, and page 3 starts at 2 * PAGE_SIZE rows.
        int offset = Math.max(page - 1, 0) * BusListAdapter.PAGE_SIZE;
        switch (kind) {
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.adapter.actionListener = new com.google.android.gms.ads.nonagon.signalgeneration.HomeItemCallback(fragment, 0);
                AppDao dao = (AppDao) fragment.viewModel.repository.getTarget();
                source = dao.getBusPage(BusListAdapter.PAGE_SIZE, offset);
                // Delivery follows the fragment's lifecycle, so no rows arrive while it is stopped
                // or after it is destroyed.
                source.observe(fragment, this);
                return;
            }
            case 2: {
                MusicFragment fragment = (MusicFragment) target;
                fragment.adapter.actionListener = new com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder(fragment, 28);
                AppDao dao = (AppDao) fragment.viewModel.store.target;
                source = dao.getTrackPage(BusListAdapter.PAGE_SIZE, offset);
                source.observe(fragment, this);
                return;
            }
            default: {
                GlobalActivity activity = (GlobalActivity) target;
                activity.adapter.actionListener = new ResponseHandler(activity, 0);
                AppDao dao = (AppDao) activity.viewModel.repository.getTarget();
                // The search text is read once, here. Text typed later needs a new loader.
                String search = activity.searchField.getText().toString();
                searching = !search.isEmpty();
                // the number of rows the list can reach, for loading more
                activity.totalCount = dao.countCategoryBuses(activity.busType, search);
                source = searching
                        ? dao.searchCategoryPage(activity.busType, search, BusListAdapter.PAGE_SIZE, offset)
                        : dao.getCategoryPage(activity.busType, BusListAdapter.PAGE_SIZE, offset);
                source.observe(activity, this);
            }
        }
    }

    @Override
    public final void onChanged(Object list) {
        // Detached before the check, so even a superseded loader stops receiving re-runs of the
        // query.
        source.removeObserver(this);
        if (latest.get(target).get() != this) {
            return;
        }
        // the observers take no rows on the first page as null: the list shows its empty state
        if (page == 0 && ((List) list).isEmpty()) {
            list = null;
        }
        switch (kind) {
            case 1:
                new HomeListObserver((HomeFragment) target, page).onChanged(list);
                return;
            case 2:
                new MusicListObserver((MusicFragment) target, page).onChanged(list);
                return;
            default:
                // The mode is the one set when the query started, not the current search text.
                new LiveDataObserver(target, searching ? 1 : 0).onChanged(list);
        }
    }
}
