/*
 * Inflates a native ad layout from a stored resource id and gathers the views the ad needs into a
 * NativeAdViewBindings, looking each one up by its stored id.
 */
package com.garlano.coreprovider.ads.natives.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

data class NativeAdViewInflater(
    val layoutRes: Int,
    val iconFrameId: Int,
    val iconViewId: Int,
    val mediaViewId: Int,
    val headlineViewId: Int,
    val callToActionViewId: Int,
    val priceViewId: Int
) {

    fun inflate(
        inflater: LayoutInflater,
        root: ViewGroup,
        attachToRoot: Boolean
    ): NativeAdViewBindings {
        // With attachToRoot true, LayoutInflater returns root itself, so the ViewGroup cast holds
        // and the id lookups search the whole parent; otherwise the layout's own top view must be
        // a ViewGroup.
        val layout = inflater.inflate(layoutRes, root, attachToRoot)
        return NativeAdViewBindings(
            root = layout as ViewGroup,
            iconFrame = layout.findViewById<ViewGroup>(iconFrameId),
            iconView = layout.findViewById<ImageView>(iconViewId),
            mediaViewContainer = layout.findViewById<ViewGroup>(mediaViewId),
            headlineView = layout.findViewById<TextView>(headlineViewId),
            callToActionView = layout.findViewById<View>(callToActionViewId),
            priceView = layout.findViewById<TextView>(priceViewId)
        )
    }
}
