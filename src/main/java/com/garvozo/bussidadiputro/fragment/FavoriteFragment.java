/*
 * Shows the saved favorites in a two-column staggered grid. onCreateView builds the views, an
 * adapter with an empty list and the refresh listener, and inflates a shimmer placeholder.
 * onResume reads the favorites from the database source, and showList either fills the adapter or
 * shows the empty message. hideLoading turns off both the swipe spinner and the shimmer; it runs
 * after each list update and again in onDestroy.
 */
package com.garvozo.bussidadiputro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.internal.client.AppDao;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.database.AppDbSource;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

   public com.google.android.gms.measurement.internal.AppSettings prefs;
   public View rootView;
   public RecyclerView recyclerView;
   public com.garvozo.bussidadiputro.adapter.BusListAdapter adapter;
   public SwipeRefreshLayout swipeRefresh;
   public ShimmerFrameLayout shimmerView;
   public AppDbSource db;
   public FragmentActivity activity;

   public FavoriteFragment() {
      // Required empty public constructor
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_favorite, container, false);

      // The activity is kept because the database lookup, the settings object and the adapter all
      // take it as their context.
      this.activity = requireActivity();

      // The database source is cast to AppDao here and in onResume(), so the object returned by getDb must
      // implement both AppDbSource and AppDao.
      db = (AppDbSource) AppDatabase.getDb(this.activity).get();
      ((AppDao) db).countBuses().getClass();

      prefs = new com.google.android.gms.measurement.internal.AppSettings(this.activity);
      swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
      swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

      shimmerView = rootView.findViewById(R.id.shimmer_view_container);
      recyclerView = rootView.findViewById(R.id.rvItem);
      // Two spans laid out vertically, so items of different heights pack into the shorter column.
      final RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      this.recyclerView.setLayoutManager(layoutManager);

      // The adapter starts empty; showList later replaces adapter.items with the favorites list.
      this.adapter =
          new com.garvozo.bussidadiputro.adapter.BusListAdapter(
              this.activity, this.recyclerView, new ArrayList());

      this.recyclerView.setAdapter(this.adapter);

      this.swipeRefresh.setOnRefreshListener(
          new androidx.core.view.inputmethod.TargetCallbacks(this, 25));
      // The stub gets the shimmer row layout before inflate, which swaps the stub out of the
      // hierarchy. A stub can be inflated only once, so this runs once per view creation.
      ViewStub viewShimmerStub =
          this.rootView.findViewById(R.id.lytShimmerView);
      viewShimmerStub.setLayoutResource(R.layout.shimmer_item_data);

      viewShimmerStub.inflate();
      return this.rootView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      hideLoading();
      this.shimmerView.stopShimmer();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // This runs on every resume, not only the first. The grid then reflects favorites that
      // changed while this fragment was paused.
      showList(((AppDao) this.db).getFavorites());
   }

   /**
    * A non-empty list replaces the adapter's items as a whole and redraws every row. An empty list
    * leaves the old items in the adapter but hides the grid behind the empty message. Both paths
    * then clear the loading indicators.
    */
   public final void showList(ArrayList data) {
      if (!data.isEmpty()) {
         this.adapter.items = data;
         this.adapter.notifyDataSetChanged();
         this.showEmptyState(false);

         // The action listener is attached only when there are items to act on.
         this.adapter.actionListener =
             new com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder(this, 27);
      } else {
         this.showEmptyState(true);
      }
      this.hideLoading();
   }

   public final void hideLoading() {
      this.swipeRefresh.setRefreshing(false);
      this.shimmerView.setVisibility(View.GONE);
      this.shimmerView.stopShimmer();
   }


   /**
    * true hides the grid and shows the no-item layout; false does the reverse. The message text is
    * set again on every call.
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
}
