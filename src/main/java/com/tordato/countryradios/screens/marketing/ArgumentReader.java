/*
 * Reads one value from the marketing popup fragment's arguments each time it is invoked. The kind
 * is fixed at construction: 0 gives the popup id, 1 the promoted function, 2 the item ids, 3 the
 * item titles, and any other kind the item image strings. A missing value becomes an empty string,
 * UNKNOWN or an empty list, so invoke never returns null. requireArguments throws if the fragment
 * has no arguments bundle.
 */
package com.tordato.countryradios.screens.marketing;

import androidx.fragment.app.Fragment;

import com.tordato.countryradios.remoteconfig.marketing.PromotedFunction;

import java.util.Arrays;
import java.util.List;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.p_2;
import kotlin.jvm.functions.Function0;

/**
 * Lazy arguments reader (each kind pulls its own value off the fragment arguments).
 */
public final class ArgumentReader implements Function0 {

    /**
     * Picks the branch in invoke; every value other than 0 to 3 reads ARG_ITEM_IMAGES in the
     * default branch.
     */
    public final int kind;
    public final MarketingPopupDialogFragment fragment;

    public ArgumentReader(final MarketingPopupDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final String popupId = fragment.requireArguments().getString("ARG_POPUP_ID");
                return popupId == null ? "" : popupId;
            }
            case 1: {
                final Fragment owner = fragment;
                Object result;
                try {
                    final Object stored = owner.requireArguments().getSerializable("ARG_PROMOTED_FUNCTION");
                    // A null value reaches valueOf(""), which throws, and a stored object that is
                    // not an Enum fails the cast; both end as a Failure. Only the stored enum's
                    // name is compared, so any enum whose name matches a PromotedFunction constant
                    // resolves to that constant.
                    result = PromotedFunction.valueOf(stored == null ? "" : ((Enum<?>) stored).name());
                } catch (final Throwable e) {
                    result = new Result.Failure(e);
                }
                // Unknown or missing names fall back to UNKNOWN
                return (PromotedFunction) (result instanceof Result.Failure ? PromotedFunction.UNKNOWN : result);
            }
            case 2: {
                final long[] itemIds = fragment.requireArguments().getLongArray("ARG_ITEM_IDS");
                List list;
                if (itemIds != null) {
                    list = p_2.v0(itemIds);
                } else {
                    list = null;
                }
                // A missing ARG_ITEM_IDS array leaves list null, which becomes EmptyList.
                return list == null ? EmptyList.INSTANCE : list;
            }
            case 3: {
                final String[] titles = fragment.requireArguments().getStringArray("ARG_ITEM_TITLES");
                // Arrays.asList gives a fixed-size list backed by the argument array, so callers
                // cannot add or remove items.
                return titles == null ? EmptyList.INSTANCE : Arrays.asList(titles);
            }
            default: {
                final String[] images = fragment.requireArguments().getStringArray("ARG_ITEM_IMAGES");
                return images == null ? EmptyList.INSTANCE : Arrays.asList(images);
            }
        }
    }
}
