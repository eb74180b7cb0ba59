/*
 * Feeds a tab's list of radios or podcasts, with native ads mixed in, to a RecyclerView that is
 * shown as a grid or a list depending on isGridModeEnabled. It creates grid or list holders by
 * view type, binds their title, image and, in list mode, the subtitle and favorite state. It also
 * marks the row at currentlyPlayingIndex as selected. Holders reach it weakly and report taps
 * through the static _access methods, which dispatch to onItemActionListener or itemClickListener.
 * updateSelected moves the playing index and rebinds the old and new rows. onContentItemsChanged
 * resets that index and reads the location again. Ads are placed by injectAdsOnGrid, using the
 * span providers, the grid span count and the ad interval.
 */
package com.tordato.countryradios.screens.home.tabitem;

import com.tordato.countryradios.base.adapters.ItemActionArgs;
import com.tordato.countryradios.base.adapters.ItemActionListener;
import com.tordato.countryradios.base.adapters.ListAction;
import a.d$$ExternalSyntheticOutline0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.android.WeakReferenceKt;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.analytics2.AnalyticsManager2;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId;
import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.garlano.ituner.usecases.location.GetLastLocationAny;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.tordato.countryradios.base.adapters.ContentNativeAdsAdapter;
import com.tordato.countryradios.base.adapters.utils.ItemNativeAdUnion;
import com.tordato.countryradios.base.adapters.utils.ItemNativeAdUnion$Item;
import com.tordato.countryradios.screens.common.adapters.SpanCountProvider;
import com.tordato.countryradios.screens.common.adapters.SpanIntervalProvider;
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment;
import com.tordato.countryradios.screens.home.favorites.HomeFavoritesFragment;
import com.tordato.countryradios.screens.main.MainActivityViewModel;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener;
import com.tordato.radios.egypt.R;
import com.squareup.picasso.Picasso;
import com.tappx.a.f3;

import de.pellatec.truth.y1$a;


import java.util.Iterator;
import java.util.List;

public final class HomeTabItemAdapter extends ContentNativeAdsAdapter {
    /**
     * Read once in the constructor and again on every content change; the result is cached in
     * location.
     */
    public final GetLastLocationAny getLocation;
    public final LayoutInflater layoutInflater;
    public final Drawable itemPlaceholder;
    /**
     * Only used when ads are injected in grid mode; list mode passes 0 in its place.
     */
    public final int gridSpanCount;
    public final SpanCountProvider getAdSpanSize;
    public final SpanCountProvider getContentSpanSize;
    public final SpanIntervalProvider getAdapterAdInterval;
    /**
     * Checked before itemClickListener, so when it is set, taps never reach itemClickListener.
     */
    public HomeTabItemAdapter$OnItemActionListener onItemActionListener;
    /** Taps, long presses and item buttons of the tab item holders (TabItemCardHolder, TabItemButtonHolder, TabItemLongClickListener). */
    public TabItemListener itemClickListener;
    /**
     * Decides the view type (1 grid, 2 list), the span sizes and how ads are injected. It is false
     * after construction, so the adapter starts in list mode until updateOnBestListOptionsChange
     * reads the setting.
     */
    public boolean isGridModeEnabled;
    /** Set by the near-me screen: what it runs when the ads this list shows change (it lays them out again). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onAdsChangedListener;
    public UserLocation location;
    /**
     * Position in itemsUnion of the playing item, ads included, or -1 when nothing matches; the
     * bind methods compare positions against it.
     */
    public int currentlyPlayingIndex;

    /**
     * Full bind. At an ad position getContentItem is null, so the content part is skipped but the
     * square ratio and the selected state are still set.
     */
    public final void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserSelectable userSelectable = (UserSelectable) getContentItem(i);
        if (userSelectable != null) {
            boolean isGridViewHolder = viewHolder instanceof HomeTabItemAdapter$GridViewHolder;
            Drawable placeholder = this.itemPlaceholder;
            if (isGridViewHolder) {
                HomeTabItemAdapter$GridViewHolder holder = (HomeTabItemAdapter$GridViewHolder) viewHolder;
                Picasso picasso = Picasso.get();
                ImageView imageView = holder.ivIcon;
                // The pending Picasso load is cancelled first, so a recycled view cannot later
                // receive the image of the item it showed before.
                picasso.cancelRequest(imageView);
                String title = userSelectable.getTitle();
                TextView textView = holder.tvTitle;
                textView.setText(title);
                imageView.setImageDrawable(placeholder);
                String imageUrl = userSelectable.getImageURL();
                // With an empty URL the placeholder set just above stays; otherwise it also serves
                // as the error image.
                if (imageUrl.length() > 0) {
                    picasso.load(imageUrl)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(imageView);
                }
            } else if (viewHolder instanceof HomeTabItemAdapter$ListViewHolder) {
                HomeTabItemAdapter$ListViewHolder holder2 = (HomeTabItemAdapter$ListViewHolder) viewHolder;
                String title = userSelectable.getTitle();
                HomeTabItemAdapter item = (HomeTabItemAdapter) holder2.adapter.get();
                // The holder's adapter is this adapter, so the subtitle uses this.location; null
                // is passed only if the reference is already cleared.
                String subtitle = userSelectable.getSubTitle(item != null ? item.location : null);
                holder2.tvTitle.setText(title);
                holder2.tvSubtitle.setText(subtitle);
                String imageUrl = userSelectable.getImageURL();
                ImageView ivIcon = holder2.ivIcon;
                if (ivIcon != null) {
                    Picasso picasso = Picasso.get();
                    picasso.cancelRequest(ivIcon);
                    ivIcon.setImageDrawable(placeholder);
                    if (imageUrl.length() > 0) {
                        picasso.load(imageUrl)
                                .tag(holder2.itemView.getContext())
                                .placeholder(placeholder)
                                .error(placeholder)
                                .into(ivIcon);
                    }
                }
                // The favorite state is read from the database on every bind, on the thread that
                // binds.
                boolean isFavorite = UserSelectedEntityQueries.INSTANCE.isFavorite(ObfuscatedApplicationBase.instance.getDatabase(), userSelectable);
                holder2.ibFav.setImageResource(isFavorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite);
                holder2.ibFav.setVisibility(View.VISIBLE);
            }
        }
        View view2 = viewHolder.itemView;
        if (view2 instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) view2).setRatio(1.0f / getContentSpanSize(view2.getResources()));
        }
        viewHolder.itemView.setSelected(i == this.currentlyPlayingIndex);
    }

    /**
     * Payload bind. It returns false for an empty payload list and does nothing else. Otherwise it
     * refreshes only the favorite icon of a list row and the selected state of any row, and
     * returns true; grid holders only get the selected state.
     */
    public final boolean onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int i, List created) {
        boolean z = !created.isEmpty();
        View view = viewHolder.itemView;
        if (!z) {
            return false;
        }
        if (viewHolder instanceof HomeTabItemAdapter$ListViewHolder) {
            UserSelectedEntityQueries userSelectedEntityQueries = UserSelectedEntityQueries.INSTANCE;
            UserSelectable userSelectable = (UserSelectable) getContentItem(i);
            boolean isFavorite = userSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance.getDatabase(), userSelectable);
            HomeTabItemAdapter$ListViewHolder listViewHolder = (HomeTabItemAdapter$ListViewHolder) viewHolder;
            listViewHolder.ibFav.setImageResource(isFavorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite);
            listViewHolder.ibFav.setVisibility(View.VISIBLE);
        }
        view.setSelected(i == this.currentlyPlayingIndex);
        return true;
    }

    /**
     * The drawable is both placeholder and error image, and i becomes gridSpanCount. No item plays
     * at the start (-1), and the location is read once here.
     */
    public HomeTabItemAdapter(LayoutInflater layoutInflater, Drawable drawable, int i, SpanCountProvider getContentAdsSpanSize, SpanCountProvider getContentAdsSpanSize2, SpanIntervalProvider getAdapterAdInterval) {
        GetLastLocationAny getLastLocationAny = GetLastLocationAny.INSTANCE;
        this.layoutInflater = layoutInflater;
        this.itemPlaceholder = drawable;
        this.gridSpanCount = i;
        this.getAdSpanSize = getContentAdsSpanSize;
        this.getContentSpanSize = getContentAdsSpanSize2;
        this.getAdapterAdInterval = getAdapterAdInterval;
        this.getLocation = getLastLocationAny;
        this.currentlyPlayingIndex = -1;
        this.location = getLastLocationAny.invoke();
    }

    /**
     * Dispatch order: an ItemActionListener gets a PRIMARY_ACTION; otherwise the listener's
     * $r8$classId picks the handler. Only when onItemActionListener is null is itemClickListener
     * used. Null items, as at ad positions, are ignored.
     */
    public static final void _access$onViewHolderItemClicked(HomeTabItemAdapter adapter, int position) {
        UserSelectable userSelectable = (UserSelectable) adapter.getContentItem(position);
        if (userSelectable != null) {
            HomeTabItemAdapter$OnItemActionListener listener = adapter.onItemActionListener;
            if (listener instanceof ItemActionListener) {
                ((ItemActionListener) listener).onItemAction(new ItemActionArgs(ListAction.PRIMARY_ACTION, userSelectable, null));
            } else if (listener != null) {
                // Every other listener is assumed to be this one class, so any other implementation
                // would fail with a ClassCastException.
                HomeTabItemActionListener callback = (HomeTabItemActionListener) listener;
                // all listener implementations share one class; the id selects the implementation
                switch (callback.$r8$classId) {
                    case 0: {
                        Podcast podcast = (Podcast) userSelectable;
                        PodcastsFragment podcastsFragment = (PodcastsFragment) callback.this$0;
                        UsageTracker appUsageTrackerModule = ObfuscatedApplicationBase.getInstance().getUsageTracker();
                        // The first-click event is logged at most once, and only while there has
                        // been no more than one session. For example, with 1 session and no first
                        // click recorded, the click is marked and logged; a second click finds it
                        // complete and skips both.
                        if (appUsageTrackerModule.getSessionsCount() <= 1 && !appUsageTrackerModule.isFirstClickComplete()) {
                            appUsageTrackerModule.markFirstClickComplete();
                            ObfuscatedApplicationBase.getInstance().getAnalyticsManager2().firstSessionFirstClickInPodcasts();
                        }
                        // A provider built on the activity returns the activity-scoped
                        // MainActivityViewModel, so the click reaches the state the whole activity
                        // shares.
                        new ViewModelProvider(podcastsFragment.requireActivity()).get(MainActivityViewModel.class).userClickedItem(podcast, null);
                        break;
                    }
                    case 1:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 2:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 3:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 4:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 5:
                        callback.onItemClicked((Radio) userSelectable);
                        break;
                    case 6:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 7:
                        callback.onItemClicked(userSelectable);
                        break;
                    case 8:
                        callback.onItemClicked((Radio) userSelectable);
                        break;
                    default:
                        callback.onItemClicked((Radio) userSelectable);
                        break;
                }
            } else if (adapter.itemClickListener != null) {
                // The world and region lists hand their TabItemListener in instead.
                adapter.itemClickListener.onItemClick((com.garlano.mytuner.dataprovider.db.objects.MediaItem) userSelectable);
            }
        }
    }

    /**
     * Receives no position. Only ids 1 and 4 react, by opening the favorites reorder screen with
     * an empty bundle; every other id, and a null listener, leaves the long press without effect.
     */
    public static final void _access$onViewHolderItemLongClicked(HomeTabItemAdapter adapter) {
        HomeTabItemAdapter$OnItemActionListener listener = adapter.onItemActionListener;
        if (listener != null) {
            HomeTabItemActionListener callback = (HomeTabItemActionListener) listener;
            switch (callback.$r8$classId) {
                case 1: {
                    NavController controller = f3.findNavController((FavoritesFragment) callback.this$0);
                    Bundle bundle = new Bundle();
                    controller.navigate(R.id.action_global_to_reorder_favorites, bundle, null);
                    break;
                }
                case 4: {
                    NavController controller = f3.findNavController((HomeFavoritesFragment) callback.this$0);
                    Bundle bundle = new Bundle();
                    controller.navigate(R.id.action_global_to_reorder_favorites, bundle, null);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final int getAdSpanSize(Resources resources) {
        // The same provider gives different spans for grid and list mode, so the result changes
        // when isGridModeEnabled changes.
        return this.getAdSpanSize.getSpanCount(resources, this.isGridModeEnabled);
    }

    public final int getContentSpanSize(Resources resources) {
        return this.getContentSpanSize.getSpanCount(resources, this.isGridModeEnabled);
    }

    /**
     * Types 1 and 2 match what getContentViewType returns. Any other type throws
     * IllegalArgumentException. Each holder gets a weak reference to this adapter rather than a
     * strong one.
     */
    public final RecyclerView.ViewHolder getContentViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = this.layoutInflater;
        if (i == 1) {
            return new HomeTabItemAdapter$GridViewHolder(layoutInflater.inflate(R.layout.v_best_grid_item, parent, false), WeakReferenceKt.weakOfTarget(this));
        }
        if (i == 2) {
            return new HomeTabItemAdapter$ListViewHolder(layoutInflater.inflate(R.layout.v_best_list_item, parent, false), WeakReferenceKt.weakOfTarget(this));
        }
        throw new IllegalArgumentException(d$$ExternalSyntheticOutline0.m("Unrecognized viewType=", i));
    }

    public final int getContentViewType() {
        // Every content row has the same type, taken from the current grid flag.
        return this.isGridModeEnabled ? 1 : 2;
    }

    public final List injectNativeAds(Context context, List list) {
        y1$a y1_a = new y1$a(context, 1);
        Resources resources = context.getResources();
        // The ad interval comes from the resources; the grid flag only changes the span count
        // passed in and the ad span size.
        int invoke = this.getAdapterAdInterval.getSpanInterval(resources);
        if (this.isGridModeEnabled) {
            return injectAdsOnGrid(y1_a, list, this.gridSpanCount, this.getAdSpanSize.getSpanCount(context.getResources(), true), invoke);
        }
        // In list mode 0 is passed where grid mode passes gridSpanCount, and the ad span is asked
        // for with the grid flag false.
        return injectAdsOnGrid(y1_a, list, 0, this.getAdSpanSize.getSpanCount(context.getResources(), false), invoke);
    }

    /**
     * After the items change, the old playing index no longer points at the same item, so it is
     * cleared. The location is read again for the subtitles.
     */
    public final void onContentItemsChanged() {
        this.currentlyPlayingIndex = -1;
        this.location = this.getLocation.invoke();
    }

    /** The content item at an adapter position, null at an ad's (the form the tab item holders call). */
    public final Object b(int position) {
        return getContentItem(position);
    }

    public final void updateAllViews() {
        // The payload routes every row through the payload bind, which refreshes favorite icons
        // and selection without reloading images.
        notifyItemRangeChanged(0, getItemCount(), Boolean.TRUE);
    }

    /**
     * Follows a change of the grid/list setting: the grid flag is read again (grid when unset) and
     * the list is laid out anew.
     */
    public final void updateOnBestListOptionsChange() {
        Context context = layoutInflater.getContext();
        isGridModeEnabled = _COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true);
        refreshLayoutForNativeAds(context);
    }

    /**
     * The selection as the screens and media callbacks give it: the playing state and the media id
     * of the session, whose key has the form the service ids parse.
     */
    public final void updateSelection(boolean isPlaying, MediaId mediaId) {
        updateSelected(isPlaying, mediaId == null ? null : MediaServiceMediaId.fromMediaId(mediaId.toKey()));
    }

    /**
     * Scans itemsUnion from the start and counts ad entries too, so the index matches the position
     * used elsewhere. Only item entries are compared with the media id, and the first match wins.
     * For [item A, ad, item B] with B playing, the index becomes 2. When not playing, with a null
     * id or an empty list, the index becomes -1.
     */
    public final void updateSelected(boolean z, MediaServiceMediaId mediaServiceMediaId) {
        int i = this.currentlyPlayingIndex;
        int i2 = -1;
        if (mediaServiceMediaId != null && !this.itemsUnion.isEmpty() && z) {
            Iterator<ItemNativeAdUnion> it2 = this.itemsUnion.iterator();
            int i3 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                ItemNativeAdUnion next = it2.next();
                boolean z2 = next instanceof ItemNativeAdUnion$Item;
                boolean z3 = false;
                if (z2 && mediaServiceMediaId.equalsMediaId(((com.garlano.mytuner.dataprovider.db.objects.MediaItem) ((ItemNativeAdUnion$Item) next).value).getMediaID())) {
                    z3 = true;
                }
                if (z3) {
                    i2 = i3;
                    break;
                }
                i3++;
            }
        }
        this.currentlyPlayingIndex = i2;
        // The old row is rebound without a payload, so it goes through the full bind. The new row
        // gets the payload bind. When both are the same position, it is notified twice.
        if (i != -1) {
            notifyItemChanged(i);
        }
        int i4 = this.currentlyPlayingIndex;
        if (i4 != -1) {
            notifyItemChanged(i4, Boolean.TRUE);
        }
    }
}
