/*
 * Feeds a RecyclerView with a list that mixes content rows, native ad slots and null loading
 * placeholders. It runs in one of two variants fixed at construction: an image grid of AppInfo
 * items with favorite hearts, or an audio list of AppSummary items. getItemViewType sorts each
 * entry into a loading, ad or item type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and makes loading and ad rows span the full grid width. The
 * constructors attach scroll listeners that receive this adapter, and new pages come in through
 * appendItems or appendItemsWithAd. Those methods first strip placeholders, then insert rows and
 * notify the view.
 */
package com.garvozo.bussidadiputro.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.BusListScrollListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerex.ads.natives.NativeAdViewHolder;
import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.interfaces.ResultCallback;
import com.garvozo.bussidadiputro.interfaces.ValueCallback;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.util.ArrayList;
import java.util.List;

public final class BusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type 0, with no constant of its own, marks a null loading entry; onCreateViewHolder
     * gives every type other than these two a load-more row.
     */
    private static final int TYPE_ITEM = 1, TYPE_AD = 2;
    // rows of one page; the load-more listener reports the rows shown divided by this
    public static final int PAGE_SIZE = 10;
    // 0: image list of AppInfo items with favorites, 1: audio list of AppSummary items
    public final int variant;

    /**
     * Raw list of AppInfo or AppSummary entries, depending on variant, plus nulls as loading
     * placeholders; the constructors keep the caller's list, so every change made here is visible
     * to the caller.
     */
    public ArrayList items;
    /**
     * Reset to false each time removeLoadingPlaceholders runs.
     */
    public boolean loadingMore;
    public ResultCallback actionListener;
    public ValueCallback loadMoreListener;
    /**
     * Read from preferences with a default of 1; appendItemsWithAd inserts its ad at nativeAdIndex
     * - 2 within each page, so the default gives -1 and no ad is inserted.
     */
    public int nativeAdIndex;
    public Context context;
    /**
     * Supplies the ad networks, flags and the preference store whose SharedPreferences keys are
     * read below.
     */
    public com.google.android.gms.measurement.internal.AppSettings adsConfig;

    /**
     * Sets only the variant; items, context and adsConfig stay null and must be assigned before
     * the adapter is bound or counted.
     */
    public BusListAdapter() { variant = 1; }

    public BusListAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
        variant = 0;
        this.context = context;
        this.items = items;
        adsConfig = new com.google.android.gms.measurement.internal.AppSettings(context);
        nativeAdIndex = ((SharedPreferences) adsConfig.store).getInt("native_display_home_index", 1);
        AppDatabase.getDb(context).get();

        // The ad scroll listener is added only for a staggered grid, while the paging listener at
        // the end is always added.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new AdScrollListener(this, layoutManager, 0));
        }
        recyclerView.addOnScrollListener(new BusListScrollListener(this, 1));
    }

    /**
     * Same set-up as the image list, for the given variant (1: the audio list).
     */
    public BusListAdapter(Context context, RecyclerView recyclerView, ArrayList items, int variant) {
        this.variant = variant;
        this.context = context;
        this.items = items;
        adsConfig = new com.google.android.gms.measurement.internal.AppSettings(context);
        // The ad position comes from the music key whatever variant is passed.
        nativeAdIndex = ((SharedPreferences) adsConfig.store).getInt("native_display_music_index", 1);
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            recyclerView.addOnScrollListener(new AdScrollListener(this, (StaggeredGridLayoutManager) recyclerView.getLayoutManager(), 0));
        }
        recyclerView.addOnScrollListener(new BusListScrollListener(this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        switch (variant) {
            case 0: {
                // Type 0 (loading placeholder) and any other unknown type fall through to the
                // load-more row.
                if (viewType == TYPE_ITEM) {
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_bus_rectangle, parent, false);

                    BusItemHolder holder = new BusItemHolder(view);
                    holder.nameText = view.findViewById(R.id.vName);
                    holder.progressBar = view.findViewById(R.id.progress_bar);
                    holder.thumbnail = view.findViewById(R.id.imageItem);
                    holder.favoriteButton = view.findViewById(R.id.imageFavorite);
                    viewHolder = holder;
                } else if (viewType == TYPE_AD) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_medium, parent, false);
                    viewHolder = new NativeAdViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                    LoadMoreHolder holder = new LoadMoreHolder(view);
                    holder.loadMoreBar = view.findViewById(R.id.load_more);
                    viewHolder = holder;
                }
                return viewHolder;
            }
            default: {
                if (viewType == TYPE_ITEM) {
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_bus_rectangle, parent, false);

                    BusItemHolder holder = new BusItemHolder(view);
                    holder.nameText = view.findViewById(R.id.vName);
                    holder.progressBar = view.findViewById(R.id.progress_bar);
                    holder.thumbnail = view.findViewById(R.id.imageItem);
                    holder.favoriteLayout = view.findViewById(R.id.lyt_favorite);
                    viewHolder = holder;
                } else if (viewType == TYPE_AD) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_medium, parent, false);
                    viewHolder = new NativeAdViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                    LoadMoreHolder holder = new LoadMoreHolder(view);
                    holder.loadMoreBar = view.findViewById(R.id.load_more);
                    viewHolder = holder;
                }
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (variant) {
            case 0: {
                if (holder instanceof BusItemHolder) {
                    final AppInfo data = (AppInfo) items.get(position);
                    final BusItemHolder view = (BusItemHolder) holder;
                    view.nameText.setText(data.title);

                    // Loads imageUrl with a local placeholder shown as thumbnail meanwhile, skips
                    // the disk cache so each bind refetches, and center-crops into the thumbnail
                    // view.
                    RequestManager requestManager = Glide.with(context);
                    RequestBuilder glideBuilder = requestManager.asDrawable()
                            .load(data.imageUrl);
                    RequestManager thumbnailManager = Glide.with(context);
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) glideBuilder
                            .thumbnail(thumbnailManager.asDrawable()
                                    .load(R.drawable.img_placeholder))
                            .listener(new AppImageRequestListener(view, data))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).centerCrop();
                    requestBuilder.into(view.thumbnail);

                    // The heart icon mirrors data.favorite on every bind, so a recycled holder
                    // never keeps the previous row's state.
                    view.favoriteButton.setImageResource(data.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                    AppItemClickListener clickListener = new AppItemClickListener(this, data, view);
                    view.favoriteButton.setOnClickListener(clickListener);

                    // The flag 0 here and 1 in the audio branch tell the shared click listener
                    // which variant it serves.
                    view.thumbnail.setOnClickListener(new ItemClickListener(this, view, 0));
                } else if (holder instanceof NativeAdViewHolder) {
                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                    // When isNativeEnabled() returns false, the ad holder is left unbound and shows its inflated
                    // layout as is.
                    if (adsConfig.isNativeEnabled()) {
                        adHolder.bind(context, adsConfig.getMainNetwork(), adsConfig.getBackupNetwork(),
                                ((SharedPreferences) adsConfig.store).getString("ads_pref_main_ads_native", "0"),
                                ((SharedPreferences) adsConfig.store).getString("ads_pref_backup_ads_native", "0"),
                                adsConfig.getRequestTag(), adsConfig.isGdprEnabled(),
                                ((SharedPreferences) adsConfig.store).getString("native_style_list", "medium"));
                        adHolder.adView.setBackgroundResource(R.drawable.bg_native_light);

                        // The margin is applied only when the ad view's params support margins;
                        // padding uses the same dimension in either case.
                        int margin = context.getResources().getDimensionPixelOffset(R.dimen.size_5);
                        View adView = adHolder.adView;
                        if (adView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
                            params.setMargins(margin, margin, margin, margin);
                            adView.requestLayout();
                        }

                        int padding = context.getResources().getDimensionPixelOffset(R.dimen.size_5);
                        adHolder.adView.setPadding(padding, padding, padding, padding);
                    }
                } else {
                    LoadMoreHolder view = (LoadMoreHolder) holder;
                    view.loadMoreBar.setIndeterminate(true);
                }

                // loading rows and ads take the full width of the staggered grid
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(getItemViewType(position) == 0 || getItemViewType(position) == TYPE_AD);
                return;
            }
            default: {
                if (holder instanceof BusItemHolder) {
                    final AppSummary app = (AppSummary) items.get(position);

                    final BusItemHolder view = (BusItemHolder) holder;
                    // Audio rows have no favorite, a fixed local icon fitted to center, and no
                    // remote load, so the progress bar is hidden at once.
                    view.favoriteLayout.setVisibility(View.GONE);

                    view.nameText.setText(app.title);

                    view.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    view.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_audio));
                    view.progressBar.setVisibility(View.GONE);

                    view.thumbnail.setOnClickListener(new ItemClickListener(this, view, 1));
                } else if (holder instanceof NativeAdViewHolder) {
                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                    if (adsConfig.isNativeEnabled()) {
                        adHolder.bind(context, adsConfig.getMainNetwork(), adsConfig.getBackupNetwork(),
                                ((SharedPreferences) adsConfig.store).getString("ads_pref_main_ads_native", "0"),
                                ((SharedPreferences) adsConfig.store).getString("ads_pref_backup_ads_native", "0"),
                                adsConfig.getRequestTag(), adsConfig.isGdprEnabled(),
                                ((SharedPreferences) adsConfig.store).getString("native_style_list", "medium"));
                        adHolder.adView.setBackgroundResource(R.drawable.bg_native_light);

                        int margin = context.getResources().getDimensionPixelOffset(R.dimen.size_5);
                        View adView = adHolder.adView;
                        if (adView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
                            params.setMargins(margin, margin, margin, margin);
                            adView.requestLayout();
                        }

                        int padding = context.getResources().getDimensionPixelOffset(R.dimen.size_5);
                        adHolder.adView.setPadding(padding, padding, padding, padding);
                    }
                } else {
                    LoadMoreHolder view = (LoadMoreHolder) holder;
                    view.loadMoreBar.setIndeterminate(true);
                }

                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(getItemViewType(position) == 0 || getItemViewType(position) == TYPE_AD);
                return;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (variant) {
            case 0: {
                // A null entry is a loading placeholder (type 0). An AppInfo with a null category is
                // an ad slot.
                AppInfo data = (AppInfo) items.get(position);
                if (data != null) {
                    return data.category == null ? TYPE_AD : TYPE_ITEM;
                }
                return 0;
            }
            default: {
                // In the audio variant an AppSummary with a null url is the ad slot, and null is
                // again a loading placeholder.
                AppSummary data = (AppSummary) items.get(position);
                if (data != null) {
                    return data.url == null ? TYPE_AD : TYPE_ITEM;
                }
                return 0;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (variant) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    public void appendItems(List rows) {
        // Removing placeholders first makes currentSize count only real rows; for example 10 rows
        // plus one null become 10, then a page of 10 is reported as notifyItemRangeInserted(10,
        // 10).
        removeLoadingPlaceholders();
        int currentSize = items.size();
        int newItems = rows.size();
        items.addAll(rows);
        notifyItemRangeInserted(currentSize, newItems);
    }

    /**
     * Only valid for the image variant, as it inserts an AppInfo. It changes the caller's rows
     * list in place.
     */
    public void appendItemsWithAd(List rows) {
        removeLoadingPlaceholders();
        int currentSize = items.size();
        int newItems = rows.size();

        // an item without a category is shown as a native ad
        if ((nativeAdIndex - 2) >= 0 && newItems >= (nativeAdIndex - 2))
            rows.add((nativeAdIndex - 2), new AppInfo());

        int newItemsWithAd = rows.size();
        items.addAll(rows);
        notifyItemRangeInserted(currentSize, newItemsWithAd);
    }

    /**
     * Both branches remove every null entry and clear loadingMore, but notify differently: per
     * removed row in the image variant, once for the whole list in the audio variant.
     */
    public final void removeLoadingPlaceholders() {
        switch (variant) {
            case 0: {
                loadingMore = false;
                // Walking from the end keeps the indexes not yet visited from shifting, so each
                // notifyItemRemoved reports the position the row had at that moment.
                for (int i = items.size() - 1; i >= 0; i--) {
                    Object item = items.get(i);
                    if (item == null) {
                        items.remove(i);
                        notifyItemRemoved(i);
                    }
                }
                return;
            }
            default: {
                loadingMore = false;
                ArrayList removal = new ArrayList();
                for (int j = 0; j < items.size(); j++) {
                    Object object = items.get(j);
                    if (object == null) removal.add(null);
                }
                // removeAll drops every null in items, not one per collected entry;
                // notifyDataSetChanged is skipped when there was none.
                items.removeAll(removal);
                if (!removal.isEmpty()) notifyDataSetChanged();
                return;
            }
        }
    }
}
