/*
 * Builds the home screen: five category tiles that open a typed list screen, and a two-column grid
 * that pages in items. onCreateView reads the total item count once, wires the adapter with the
 * load-more and pull-to-refresh listeners, and requests page 0. loadPage shows either the shimmer
 * (page 0) or a null spinner row (later pages), then schedules the fetch 200 ms later.
 * HomeListObserver, built with this fragment and a page number, appends fetched lists.
 * HomeLoadMoreListener compares totalCount with the adapter size to decide whether another page
 * follows.
 */
package com.garvozo.bussidadiputro.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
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
import com.garvozo.bussidadiputro.database.AppDbSource;
import com.garvozo.bussidadiputro.ui.GlobalActivity;
import com.garvozo.bussidadiputro.viewmodel.RepositoryViewModel;

import java.util.ArrayList;

/**
 * Home feed with category tiles and a paged list that loads more on demand. A new page is
 * requested only while totalCount is greater than the items already shown.
 */
public class HomeFragment extends Fragment {

    public FragmentActivity activity;
    public com.google.android.gms.measurement.internal.AppSettings prefs;
    public View rootView;
    public RecyclerView recyclerView;
    public BusListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerView;
    public AppDbSource db;
    /**
     * Read once in onCreateView from the database count and never updated afterwards, not even on
     * pull-to-refresh.
     */
    public int totalCount = 0;
    public LinearLayout busCategoryLayout, truckCategoryLayout, carCategoryLayout, motorcycleCategoryLayout, mapsCategoryLayout;

    public RepositoryViewModel viewModel;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        this.activity = requireActivity();

        db = (AppDbSource) AppDatabase.getDb(this.activity).get();

        // The cast requires the object from getDb to implement AppDao as well as AppDbSource.
        totalCount = ((AppDao) db).countBuses();

        this.activity.getSharedPreferences("settings_apps", Context.MODE_PRIVATE).edit();
        prefs = new com.google.android.gms.measurement.internal.AppSettings(this.activity);
        // Scoped to this fragment, so each fragment instance gets its own RepositoryViewModel.
        viewModel = new ViewModelProvider(this).get(RepositoryViewModel.class);

        busCategoryLayout = rootView.findViewById(R.id.lyt_cat_1);
        truckCategoryLayout = rootView.findViewById(R.id.lyt_cat_2);
        carCategoryLayout = rootView.findViewById(R.id.lyt_cat_3);
        motorcycleCategoryLayout = rootView.findViewById(R.id.lyt_cat_4);
        mapsCategoryLayout = rootView.findViewById(R.id.lyt_cat_5);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        recyclerView = rootView.findViewById(R.id.rvItem);
        final RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);

        this.adapter =
                new BusListAdapter(
                        this.activity, this.recyclerView, new ArrayList());
        this.recyclerView.setAdapter(this.adapter);

        this.recyclerView.addOnScrollListener(
                new ScrollStateListener(0));

        // Two HomeLoadMoreListener instances are made: this one answers load-more callbacks, the
        // next one handles pull-to-refresh. Each holds only this fragment.
        this.adapter.loadMoreListener =
                new HomeLoadMoreListener(this);

        this.swipeRefresh.setOnRefreshListener(new HomeLoadMoreListener(this));

        // The index picks the tile's type string in CategoryClickListener: 0 Bus, 1 Truk, 2 Mobil,
        // 3 Motor, and 4 falls to the default "Maps".
        busCategoryLayout.setOnClickListener(new CategoryClickListener(this, 0));
        truckCategoryLayout.setOnClickListener(new CategoryClickListener(this, 1));
        carCategoryLayout.setOnClickListener(new CategoryClickListener(this, 2));
        motorcycleCategoryLayout.setOnClickListener(new CategoryClickListener(this, 3));
        mapsCategoryLayout.setOnClickListener(new CategoryClickListener(this, 4));

        ViewStub viewShimmerStub =
                this.rootView.findViewById(R.id.lytShimmerView);
        viewShimmerStub.setLayoutResource(R.layout.shimmer_item_data);

        viewShimmerStub.inflate();

        // The first fetch starts as soon as the view exists. Page 0 shows the shimmer rather than
        // a spinner row.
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
     * Page 0 is a full load shown with the shimmer. A later page appends a null placeholder row
     * for the loading spinner and sets loadingMore, but only if items already exist. The fetch
     * itself is posted 200 ms later with kind 1, where MusicFragment passes 2.
     */
    public final void loadPage(int page) {
        showEmptyState(false);
        if (page == 0) {
            setRefreshing(true);
        } else {
            BusListAdapter busListAdapter = this.adapter;
            // This guard keeps a spinner row from being the only entry when nothing has loaded
            // yet.
            if (busListAdapter.items.size() != 0) {
                // Append a null placeholder that shows the loading row
                busListAdapter.items.add(null);
                // The index is size minus one because the placeholder was just added at the end.
                // For example, 20 items become 21 and position 20 is announced.
                busListAdapter.notifyItemInserted(busListAdapter.items.size() - 1);
                busListAdapter.loadingMore = true;
            }
        }
        _COROUTINE.ScreenHelpers.runOnMainDelayed(new com.google.android.material.sidesheet.PageLoader(page, 1, this), 200);
    }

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
     * Starts GlobalActivity with the chosen type string stored under the extra key "type_bus".
     */
    public final void openTypeList(String type) {
        Intent intent = new Intent(this.activity, GlobalActivity.class);
        intent.putExtra("type_bus", type);
        this.activity.startActivity(intent);
    }

    /**
     * true posts the change to the refresh layout's queue, so it runs on a later UI pass. It
     * forces the swipe spinner off and shows the shimmer in its place. false hides both
     * immediately.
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
}
