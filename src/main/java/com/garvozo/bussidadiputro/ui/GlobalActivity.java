/*
 * Lists bus entries of one type, taken from the "type_bus" intent extra, in a two-column staggered
 * grid with search, pull-to-refresh and load-more paging. loadPage sets the loading visuals, then
 * runs a PageLoader on the main thread 200 ms later. showBusList takes a page's result list,
 * appends it to the adapter with or without ad rows, and then clears the loading state. The
 * adapter, refresh layout and shimmer views are bound in onCreate, and the later methods depend on
 * that.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.database.AppDbSource;
import com.garvozo.bussidadiputro.fragment.ScrollStateListener;
import com.garvozo.bussidadiputro.viewmodel.RepositoryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GlobalActivity extends AppCompatActivity {

    public static final int FIRST_PAGE = 0;
    public GlobalActivity activityRef;
    public EditText searchField;
    public SwipeRefreshLayout refreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView itemList;
    public BusListAdapter adapter;
    public RepositoryViewModel viewModel;
    public AppDbSource localDb;
    public com.google.android.gms.measurement.internal.AppSettings settings;
    public com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper;
    /**
     * onCreate replaces this with the intent extra, which is null if the extra is absent, so "All"
     * remains only when there is no intent.
     */
    public String busType = "All";
    public int totalCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);
        activityRef = this;
        viewModel = new ViewModelProvider(this).get(RepositoryViewModel.class);
        _COROUTINE.ScreenHelpers.setUpScreen(activityRef);
        _COROUTINE.ScreenHelpers.finishScreenSetup(activityRef);

        localDb = AppDatabase.getDb(activityRef).get();
        settings = new com.google.android.gms.measurement.internal.AppSettings(activityRef);
        adsHelper = new com.google.android.gms.internal.consent_sdk.AdsHelper(activityRef);
        adsHelper.initAds();
        adsHelper.loadBanner();
        adsHelper.loadInterstitial();
        adsHelper.loadNativeAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(activityRef.getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new com.applovin.mediation.nativeAds.CloseOrStoreClickListener(this, 6));

        searchField = findViewById(R.id.txtCari);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        itemList = findViewById(R.id.rvItem);
        // Two columns stacked vertically, where item heights may differ per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        itemList.setLayoutManager(layoutManager);
        adapter = new BusListAdapter(activityRef, itemList, new ArrayList<>());
        itemList.setAdapter(adapter);
        itemList.addOnScrollListener(new ScrollStateListener(2));
        // The same listener class backs both load-more from the adapter and pull-to-refresh.
        adapter.loadMoreListener = new GlobalRefreshListener(this);
        refreshLayout.setOnRefreshListener(new GlobalRefreshListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        // A ViewStub can be inflated only once because it removes itself from the layout, so this
        // runs only in onCreate.
        ViewStub shimmerStub = findViewById(R.id.lytShimmerView);
        shimmerStub.setLayoutResource(R.layout.shimmer_item_data);
        shimmerStub.inflate();

        Intent intent = getIntent();
        // The first page is requested only when an intent is present.
        if (intent != null) {
            busType = intent.getStringExtra("type_bus");
            loadPage(FIRST_PAGE);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the refresh spinner and hides the shimmer before teardown.
        setLoading(false);
        shimmerLayout.stopShimmer();
    }

    /**
     * Page FIRST_PAGE is a fresh load that shows the full loading state; any other page appends
     * a footer row.
     */
    public final void loadPage(int page) {
        showEmptyState(false);
        if (page == FIRST_PAGE) {
            setLoading(true);
        } else {
            // Append a null placeholder row while the next page loads
            if (adapter.items.size() != 0) {
                adapter.items.add(null);
                // After the add, the null sits at the last index; with 10 rows it is inserted at
                // position 10.
                adapter.notifyItemInserted(adapter.items.size() - 1);
                // Flags the adapter as waiting for more rows while the footer is in place.
                adapter.loadingMore = true;
            }

        }
        // PageLoader receives this page and 3, and runs 200 ms after the loading visuals above
        // were set.
        _COROUTINE.ScreenHelpers.runOnMainDelayed(new com.google.android.material.sidesheet.PageLoader(page, 3, this), 200);
    }

    public final void showEmptyState(boolean isEmpty) {
        View messageView = findViewById(R.id.lyt_no_item);
        TextView emptyMessage = findViewById(R.id.no_item_message);
        // The message text is reset on every call, whichever state is shown.
        emptyMessage.setText(R.string.message_no_data);

        if (isEmpty) {
            itemList.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            itemList.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }

    }

    public final void setLoading(boolean loading) {
        // Turning loading off acts at once; turning it on is posted to refreshLayout, so
        // ActionRunnable runs when the view's message queue reaches it.
        if (!loading) {
            refreshLayout.setRefreshing(false);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else
            refreshLayout.post(new ActionRunnable(this, 0));
    }

    /**
     * A null result, the first page without rows, shows the empty state; an empty later page only
     * removes the loading row. Either way loading is ended afterwards, so the spinner never stays
     * on.
     */
    public static void showBusList(GlobalActivity instance, List result) {
        if (result != null) {
            if (!result.isEmpty()) {
                // Ad-mixed rows are used only when native ads are enabled and the main network is
                // one of the five names listed; "admob" gets appendItemsWithAd, while any other
                // name falls back to appendItems.
                if (instance.settings.isNativeEnabled()) {
                    //Memuat Ads
                    switch (instance.settings.getMainNetwork()) {
                        case "applovin_max":
                        case "applovin_discovery":
                        case "fan":
                        case "admob":
                        case "applovin":
                            instance.adapter.appendItemsWithAd(result);
                            break;
                        default:
                            instance.adapter.appendItems(result);
                            break;
                    }
                } else
                    instance.adapter.appendItems(result);
            } else {
                // Called instead of appending when a page comes back with no rows.
                instance.adapter.removeLoadingPlaceholders();
            }
        } else {
            instance.showEmptyState(true);
        }
        instance.setLoading(false);
    }
}
