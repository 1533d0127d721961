/*
 * Music-track tab built like the home feed but without category tiles: a two-column grid filled
 * page by page. onCreateView reads the track count into totalCount and builds a BusListAdapter
 * with an extra argument 1. It wires MusicLoadMoreListener for both load-more and pull-to-refresh,
 * then requests page 0. loadPage shows the shimmer or a spinner row and schedules the fetch.
 * MusicListObserver appends the results and calls setRefreshing(false) to end the loading state.
 */
package com.garvozo.bussidadiputro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.internal.client.AppDao;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.viewmodel.StoreViewModel;

import java.util.ArrayList;

public class MusicFragment extends Fragment {

    public FragmentActivity activity;
    public com.google.android.gms.measurement.internal.AppSettings prefs;
    public View rootView;
    public RecyclerView recyclerView;
    public com.garvozo.bussidadiputro.adapter.BusListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerView;
    public int totalCount = 0;

    public StoreViewModel viewModel;

    public MusicFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_music, container, false);

        this.activity = requireActivity();

        // totalCount is the cap the load-more listener compares against; it is read once when the
        // view is created.
        this.totalCount = ((AppDao) AppDatabase.getDb(this.activity).get()).countTracks();

        this.activity.getSharedPreferences("settings_apps", Context.MODE_PRIVATE).edit();

        this.prefs = new com.google.android.gms.measurement.internal.AppSettings(this.activity);

        // ViewModelProvider(this) scopes the StoreViewModel to this fragment instance.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        recyclerView = rootView.findViewById(R.id.rvItem);
        final RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        this.recyclerView.setLayoutManager(layoutManager);
        // The trailing 1 is the only difference from the home and favorites adapters; it goes to
        // BusListAdapter's four-argument constructor.
        this.adapter =
                new com.garvozo.bussidadiputro.adapter.BusListAdapter(
                        this.activity, this.recyclerView, new ArrayList(), 1);

        this.recyclerView.setAdapter(this.adapter);

        this.recyclerView.addOnScrollListener(
                new ScrollStateListener(1));

        // Load-more and pull-to-refresh each get their own MusicLoadMoreListener. Both hold only
        // this fragment, so they act on the same adapter and totalCount.
        this.adapter.loadMoreListener =
                new MusicLoadMoreListener(this);

        this.swipeRefresh.setOnRefreshListener(new MusicLoadMoreListener(this));

        ViewStub viewShimmerStub =
                this.rootView.findViewById(R.id.lytShimmerView);
        viewShimmerStub.setLayoutResource(R.layout.shimmer_item_data);

        // Inflating replaces the stub with the shimmer rows, once per view creation.
        viewShimmerStub.inflate();

        // The first page is requested right away, with the shimmer showing.
        this.loadPage(0);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        setRefreshing(false);
        this.shimmerView.stopShimmer();
    }


    /**
     * true swaps the grid for the no-item layout, and false shows the grid again. The message text
     * is reset on every call.
     */
    public final void showEmptyState(boolean isEmpty) {
        View messageView = rootView.findViewById(R.id.lyt_no_item);
        TextView emptyMessage = rootView.findViewById(R.id.no_item_message);
        emptyMessage.setText(R.string.message_no_data);
        if (isEmpty) {
            this.recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Turning on posts the work to the refresh layout so it runs on a later UI pass; it keeps the
     * swipe spinner off and shows the shimmer instead. Turning off hides both right away.
     */
    public final void setRefreshing(final boolean refreshing) {
        if (refreshing) {
            swipeRefresh.post(
                    new Runnable() {
                        public final void run() {
                            swipeRefresh.setRefreshing(false);
                            shimmerView.setVisibility(View.VISIBLE);
                            shimmerView.startShimmer();
                        }
                    });

        } else {
            swipeRefresh.setRefreshing(false);
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
        }
    }

    /**
     * Page 0 is a full reload with the shimmer. Later pages add a null spinner row at the end when
     * items exist. The fetch runs after 200 ms, with 2 marking this as the music fragment.
     */
    public final void loadPage(int page) {
        showEmptyState(false);
        if (page == 0) {
            setRefreshing(true);
        } else {
            BusListAdapter busListAdapter = this.adapter;
            ArrayList items = busListAdapter.items;
            // With no items yet, no spinner row is added, so a null never sits alone in the list.
            if (items.size() != 0) {
                // Append a null placeholder that shows the loading row
                items.add(null);
                // The position is the new last index. For example, 10 items grow to 11 and
                // position 10 is announced.
                busListAdapter.notifyItemInserted(items.size() - 1);
                busListAdapter.loadingMore = true;

            }
        }
        _COROUTINE.ScreenHelpers.runOnMainDelayed(new com.google.android.material.sidesheet.PageLoader(page, 2, this), 200);
    }
}
