/*
 * Backs a RecyclerView with one list that mixes plain values wrapped in ItemValue with
 * NativeAdItem ad entries. Ad rows get view type 0 and an AdViewHolder, while other rows are
 * created, bound and sized through abstract hooks a subclass supplies. rebuildItems releases the
 * held ads, then refills the list. replaceItems and refreshItems call it and send the matching
 * change notifications.
 */
package com.tordato.countryradios.base.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.NativeAdContainerView;
import com.tordato.countryradios.base.adapters.utils.ItemValue;
import com.tordato.countryradios.base.adapters.utils.NativeAdItem;
import com.tordato.radios.egypt.R;
import com.bumptech.glide.d;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.t;
import kotlin.collections.x;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseItemAdapter {
    @NotNull
    public static final AdapterCompanion Companion = new AdapterCompanion();
    /**
     * Adapter positions index this list directly; rebuildItems clears and refills this same object
     * rather than replacing it.
     */
    public final ArrayList items = new ArrayList<>();

    //region Public methods

    public final Object getItem(int position) {
        // An out-of-range position throws; an ad row, or any non-ItemValue entry, returns null.
        Object item = items.get(position);
        ItemValue itemValue;
        if (item instanceof ItemValue) {
            itemValue = (ItemValue) item;
        } else {
            itemValue = null;
        }
        if (itemValue != null) {
            return itemValue.value;
        }
        return null;
    }

    /**
     * Ads are dropped and the values come back in list order; refreshItems feeds them back into
     * rebuildItems.
     */
    public final List getItemObjects() {
        ArrayList itemValues = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ItemValue) {
                itemValues.add(item);
            }
        }
        ArrayList values = new ArrayList<>(t.H(itemValues, 10));
        for (Object itemValue : itemValues) {
            values.add(((ItemValue) itemValue).value);
        }
        return values;
    }

    public final int getItemSize(Resources resources, int position) {
        if (items.get(position) instanceof NativeAdItem) {
            return getAdItemSize(resources);
        }
        return getDefaultItemSize(resources);
    }

    //endregion

    //region Adapter

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is reserved for ads, so getRegularViewType must not return 0 or regular rows
        // would be built as AdViewHolder.
        if (items.get(position) instanceof NativeAdItem) {
            return 0;
        }
        return getRegularViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An AdViewHolder is only created for type 0, so this position is expected to hold a
        // NativeAdItem; the cast throws if the list changed without notification.
        if (holder instanceof AdViewHolder) {
            NativeAdItem nativeAdItem = (NativeAdItem) items.get(position);
            NativeAdContainerView nativeAd = nativeAdItem.nativeAd;
            ViewGroup adContainer = ((AdViewHolder) holder).adContainer;
            // Detach the ad view from any previous container before adding it here
            ViewParent parent = nativeAd.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(nativeAd);
            }
            // A recycled holder may still hold another ad's view, so it is emptied to leave this
            // ad as the only child.
            adContainer.removeAllViews();
            adContainer.addView(nativeAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // populateAd runs only while both attached and adLoaded are false, so rebinding an
            // already flagged ad skips it.
            if (!nativeAd.attached && !nativeAd.adLoaded) {
                nativeAd.populateAd();
            }
            return;
        }
        bindItemViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = d.p(parent).inflate(R.layout.v_best_ad_item, parent, false);
            // The ratio is the reciprocal of the ad size: an ad size of 2 gives 0.5, of 4 gives
            // 0.25.
            float itemHeight = 1.0F / getAdItemSize(parent.getContext().getResources());
            return new AdViewHolder(itemView, itemHeight);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A subclass returns true when it handled the payloads; otherwise the row falls back to a
        // full bind.
        if (!bindPayload(holder, position, payloads)) {
            onBindViewHolder(holder, position);
        }
    }

    //endregion

    //region Items

    public final void releaseAds() {
        for (Object item : items) {
            if (item instanceof NativeAdItem) {
                NativeAdContainerView nativeAd = ((NativeAdItem) item).nativeAd;
                nativeAd.disposables.b();
                nativeAd.removeConsentListener();
            }
        }
    }

    public final void refreshItems(Context context) {
        // Reports a change over the shared rows, then the rows inserted or removed at the end.
        int oldSize = items.size();
        rebuildItems(context, getItemObjects());
        int newSize = items.size();
        // Example: 5 rows becoming 7 reports rows 0 to 4 changed and 2 inserted at 5; 7 becoming 5
        // reports 0 to 4 changed and 2 removed at 5.
        notifyItemRangeChanged(0, Math.min(oldSize, newSize));
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (newSize < oldSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    public final void rebuildItems(Context context, List values) {
        ArrayList items = this.items;
        // Release current ads
        for (Object item : items) {
            if (item instanceof NativeAdItem) {
                NativeAdContainerView nativeAd = ((NativeAdItem) item).nativeAd;
                nativeAd.disposables.b();
                nativeAd.removeConsentListener();
            }
        }
        x.O(items, new androidx.navigation.b(25));

        // Rebuild list
        com.airbnb.lottie.network.c nativeAdsHelper = q.f_3;
        List newItems;
        // When E() is false, the subclass's wrapItems builds the rows and may place ads among
        // them; otherwise each value becomes a plain ItemValue and no ads appear.
        if (!nativeAdsHelper.E()) {
            newItems = wrapItems(context, values);
        } else {
            Iterable iterable = (Iterable) values;
            ArrayList itemValues = new ArrayList<>(t.H(iterable, 10));
            newItems = itemValues;
            for (Object value : iterable) {
                itemValues.add(new ItemValue(value));
            }
        }
        items.clear();
        items.addAll((Collection) newItems);
    }

    public final void replaceItems(Context context, List values) {
        ArrayList items = this.items;
        // Removal is reported with the old size before rebuilding; an empty list reports nothing.
        if (!items.isEmpty()) {
            notifyItemRangeRemoved(0, items.size());
        }
        rebuildItems(context, values);
        onItemsUpdated();
        // Insertion uses the rebuilt size, after the subclass's onItemsUpdated hook has run.
        notifyItemRangeInserted(0, items.size());
    }

    //endregion

    public abstract int getAdItemSize(Resources resources);

    public abstract int getDefaultItemSize(Resources resources);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract int getRegularViewType();

    /**
     * Used when the E() branch in rebuildItems is false; NativeAdItem entries become ad rows and
     * ItemValue entries feed getItem and getItemObjects.
     */
    public abstract List wrapItems(Context context, List values);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract boolean bindPayload(RecyclerView.ViewHolder holder, int position, List payloads);

    public abstract void onItemsUpdated();
}
