/*
 * Base RecyclerView adapter that keeps content items and native ad placeholders in one list,
 * itemsUnion, whose indices are the adapter positions. setItems and refreshLayoutForNativeAds
 * rebuild that list through replaceNativeAds, which destroys the old ads and, only when the app is
 * free, lets the subclass interleave new ones via injectNativeAds; both then send matching change
 * notifications. Binding, view type and span size are chosen per position by whether the entry is
 * a NativeAd, with ads on view type 0 and content handled by the abstract content methods.
 * onDestroy releases the ads still held.
 */
package com.tordato.countryradios.base.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdvancedNativeAd;
import com.garlano.ituner.application.AppSettingsManager;
import com.tordato.countryradios.base.adapters.utils.ItemNativeAdUnion;
import com.tordato.countryradios.base.adapters.utils.ItemNativeAdUnion$Item;
import com.tordato.countryradios.base.adapters.utils.ItemNativeAdUnion$NativeAd;
import com.tordato.radios.egypt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContentNativeAdsAdapter extends RecyclerView.Adapter implements BaseItemAdapter {
    /**
     * Holds ItemNativeAdUnion$Item and ItemNativeAdUnion$NativeAd entries; every position-based
     * method here indexes it directly.
     */
    public final ArrayList itemsUnion = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.itemsUnion.size();
    }

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    public abstract boolean onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ContentNativeAdsAdapter$AdViewHolder) {
            AdvancedNativeAd advancedNativeAd = ((ItemNativeAdUnion$NativeAd) this.itemsUnion.get(i)).nativeAd;
            ContentNativeAdsAdapter$AdViewHolder adViewHolder = (ContentNativeAdsAdapter$AdViewHolder) holder;
            // A View can have only one parent, so the ad is detached from any holder it was bound
            // to before being added here.
            ViewParent parent = advancedNativeAd.getParent();
            ViewGroup viewGroup = null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(advancedNativeAd);
            }
            adViewHolder.container.removeAllViews();
            // The -1 values mean MATCH_PARENT, so the ad fills the container.
            adViewHolder.container.addView(advancedNativeAd, new ViewGroup.LayoutParams(-1, -1));
            if (advancedNativeAd.canReload()) {
                advancedNativeAd.startLoading();
                return;
            }
            return;
        }
        onBindContentViewHolder(holder, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        // The subclass returns true when it applied the payloads itself; otherwise a full bind is
        // done.
        if (!onBindContentViewHolder(holder, i, list)) {
            onBindViewHolder(holder, i);
        }
    }

    public abstract void onContentItemsChanged();

    // View type 0 is reserved for native ads
    @Override
    public final int getItemViewType(int i) {
        // getContentViewType must not return 0, or content rows would get ad holders and the bind
        // would cast an Item to NativeAd.
        return this.itemsUnion.get(i) instanceof ItemNativeAdUnion$NativeAd ? 0 : getContentViewType();
    }

    public abstract List injectNativeAds(Context context, List list);

    /**
     * The items as union entries with a native ad from adFactory after every interval items (none
     * at the end). columns (the grid's span count, 0 in list mode) and adSpanSize are the grid the
     * ads go in: an ad spans adSpanSize and starts its own row when that is the whole row.
     */
    public static List injectAdsOnGrid(kotlin.jvm.functions.a adFactory, List items, int columns, int adSpanSize, int interval) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            result.add(new ItemNativeAdUnion$Item(items.get(i)));
            // Adds an ad after each full group of interval items but never after the last item,
            // e.g. 5 items with interval 2 give Item, Item, Ad, Item, Item, Ad, Item, while 4
            // items give only one ad; interval 0 or less adds none.
            if (interval > 0 && (i + 1) % interval == 0 && i + 1 < items.size()) {
                result.add(new ItemNativeAdUnion$NativeAd((AdvancedNativeAd) adFactory.invoke()));
            }
        }
        return result;
    }

    public abstract int getAdSpanSize(Resources resources);

    public abstract int getContentSpanSize(Resources resources);

    public abstract RecyclerView.ViewHolder getContentViewHolder(ViewGroup viewGroup, int i);

    public abstract int getContentViewType();

    public final int getSpanSize(Resources resources, int i) {
        return this.itemsUnion.get(i) instanceof ItemNativeAdUnion$NativeAd ? getAdSpanSize(resources) : getContentSpanSize(resources);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_best_ad_item, parent, false);
            // The holder gets the reciprocal of the ad span, e.g. a span of 2 gives 0.5.
            float adSpanSize = 1.0f / ((float) getAdSpanSize(parent.getContext().getResources()));
            return new ContentNativeAdsAdapter$AdViewHolder(inflate, adSpanSize);
        }
        return getContentViewHolder(parent, i);
    }

    public final void refreshLayoutForNativeAds(Context context) {
        int oldSize = this.itemsUnion.size();
        // getItems returns a new list, so clearing itemsUnion inside replaceNativeAds does not
        // empty this argument.
        replaceNativeAds(context, getItems());
        int newSize = this.itemsUnion.size();
        // Shared positions are marked changed, then the size difference is inserted or removed at
        // the end, e.g. 10 to 12 entries changes 0 to 9 and inserts 2 at 10.
        notifyItemRangeChanged(0, Math.min(oldSize, newSize));
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (newSize < oldSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    public final void replaceNativeAds(Context context, List list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.itemsUnion;
        for (ItemNativeAdUnion itemNativeAdUnion : (ArrayList<ItemNativeAdUnion>) arrayList2) {
            if (itemNativeAdUnion instanceof ItemNativeAdUnion$NativeAd) {
                arrayList.add(itemNativeAdUnion);
            }
        }
        Iterator it = arrayList.iterator();
        // Old ads are destroyed before removal so none stay alive once they leave the list.
        while (it.hasNext()) {
            ((ItemNativeAdUnion$NativeAd) it.next()).nativeAd.onDestroy();
        }
        CollectionsKt.removeAll(arrayList2, (kotlin.jvm.functions.Function1<Object, Boolean>) item -> item instanceof ItemNativeAdUnion$NativeAd);
        List injectNativeAds;
        if (AppSettingsManager.INSTANCE.isFree()) {
            injectNativeAds = injectNativeAds(context, list);
        } else {
            // Paid users get the content wrapped as Items with no ads.
            ArrayList contentOnly = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object o : list) {
                contentOnly.add(new ItemNativeAdUnion$Item(o));
            }
            injectNativeAds = contentOnly;
        }
        arrayList2.clear();
        arrayList2.addAll(injectNativeAds);
    }

    public final void onDestroy() {
        for (ItemNativeAdUnion itemNativeAdUnion : (ArrayList<ItemNativeAdUnion>) this.itemsUnion) {
            if (itemNativeAdUnion instanceof ItemNativeAdUnion$NativeAd) {
                ((ItemNativeAdUnion$NativeAd) itemNativeAdUnion).nativeAd.onDestroy();
            }
        }
    }

    public final Object getContentItem(int i) {
        Object obj2 = this.itemsUnion.get(i);
        // Ad positions yield null.
        ItemNativeAdUnion$Item item = obj2 instanceof ItemNativeAdUnion$Item ? (ItemNativeAdUnion$Item) obj2 : null;
        if (item != null) {
            return item.value;
        }
        return null;
    }

    public final List getItems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.itemsUnion.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ItemNativeAdUnion$Item) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((ItemNativeAdUnion$Item) it2.next()).value);
        }
        return arrayList2;
    }

    public final void setItems(Context context, List list) {
        // Removal is notified before the list is rebuilt, then insertion of the whole new list
        // after onContentItemsChanged runs.
        if (!this.itemsUnion.isEmpty()) {
            notifyItemRangeRemoved(0, this.itemsUnion.size());
        }
        replaceNativeAds(context, list);
        onContentItemsChanged();
        notifyItemRangeInserted(0, this.itemsUnion.size());
    }
}
