/*
 * Holds the layout and view ids that a CloudXNativeAdView uses. The builder gathers the ids
 * through chained setters, and build() hands the builder to the private constructor, which copies
 * each value into a val. Because the copy is taken at build time, later changes to the builder
 * leave binders already built untouched.
 */
package io.cloudx.sdk

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Which layout a [CloudXNativeAdView] inflates and the ids of the views in it that take the
 * native ad's assets; an id left unset (0) has no view.
 */
class CloudXNativeAdViewBinder private constructor(builder: Builder) {

    /**
     * Each view id below stays 0 unless its setter was called, and CloudXNativeAdView.find turns a
     * 0 id into a null view.
     */
    @LayoutRes val layoutId: Int = builder.layoutId
    @IdRes val titleTextViewId: Int = builder.titleTextViewId
    @IdRes val bodyTextViewId: Int = builder.bodyTextViewId
    @IdRes val advertiserTextViewId: Int = builder.advertiserTextViewId
    @IdRes val callToActionButtonId: Int = builder.callToActionButtonId
    @IdRes val iconImageViewId: Int = builder.iconImageViewId
    @IdRes val mediaContentViewGroupId: Int = builder.mediaContentViewGroupId
    @IdRes val optionsContentViewGroupId: Int = builder.optionsContentViewGroupId
    @IdRes val starRatingContentViewGroupId: Int = builder.starRatingContentViewGroupId

    /**
     * The layout id is the only value needed up front, and every view id is optional.
     */
    class Builder(@LayoutRes internal val layoutId: Int) {
        internal var titleTextViewId = 0
        internal var bodyTextViewId = 0
        internal var advertiserTextViewId = 0
        internal var callToActionButtonId = 0
        internal var iconImageViewId = 0
        internal var mediaContentViewGroupId = 0
        internal var optionsContentViewGroupId = 0
        internal var starRatingContentViewGroupId = 0

        /**
         * Each setter returns the builder through apply, so calls chain, as in
         * Builder(layout).setTitleTextViewId(t).build(). A second call for the same id overwrites
         * the first.
         */
        fun setTitleTextViewId(@IdRes id: Int) = apply { titleTextViewId = id }
        fun setBodyTextViewId(@IdRes id: Int) = apply { bodyTextViewId = id }
        fun setCallToActionButtonId(@IdRes id: Int) = apply { callToActionButtonId = id }
        fun setIconImageViewId(@IdRes id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(@IdRes id: Int) = apply { mediaContentViewGroupId = id }
        fun setOptionsContentViewGroupId(@IdRes id: Int) = apply { optionsContentViewGroupId = id }
        fun setStarRatingContentViewGroupId(@IdRes id: Int) = apply { starRatingContentViewGroupId = id }

        fun build(): CloudXNativeAdViewBinder = CloudXNativeAdViewBinder(this)
    }
}
