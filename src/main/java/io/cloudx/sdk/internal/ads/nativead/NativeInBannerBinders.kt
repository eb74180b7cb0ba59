/*
 * Builds view binders that map the bundled in-banner layouts to their title, call-to-action, icon,
 * media and options views, running the builder again on each call.
 */
package io.cloudx.sdk.internal.ads.nativead

import io.cloudx.sdk.CloudXNativeAdViewBinder
import io.cloudx.sdk.R

/** Bundled [CloudXNativeAdViewBinder]s for the compact and MREC banner layouts. */
public object NativeInBannerBinders {

    /**
     * The compact layout binds no body text view.
     */
    public fun compact(): CloudXNativeAdViewBinder = CloudXNativeAdViewBinder.Builder(R.layout.cloudx_native_in_banner_compact)
        .setTitleTextViewId(R.id.cloudx_nib_title)
        .setCallToActionButtonId(R.id.cloudx_nib_cta)
        .setIconImageViewId(R.id.cloudx_nib_icon)
        .setMediaContentViewGroupId(R.id.cloudx_nib_media)
        .setOptionsContentViewGroupId(R.id.cloudx_nib_options)
        .build()

    /**
     * Same ids as compact plus the body text view, so the two layouts share view ids.
     */
    public fun mrec(): CloudXNativeAdViewBinder = CloudXNativeAdViewBinder.Builder(R.layout.cloudx_native_in_banner_mrec)
        .setTitleTextViewId(R.id.cloudx_nib_title)
        .setBodyTextViewId(R.id.cloudx_nib_body)
        .setCallToActionButtonId(R.id.cloudx_nib_cta)
        .setIconImageViewId(R.id.cloudx_nib_icon)
        .setMediaContentViewGroupId(R.id.cloudx_nib_media)
        .setOptionsContentViewGroupId(R.id.cloudx_nib_options)
        .build()
}
