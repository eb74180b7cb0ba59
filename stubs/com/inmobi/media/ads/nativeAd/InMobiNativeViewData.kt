// Stand-in for the InMobi SDK, not served: the views of a native ad's layout that
// the ad tracks (the container, and each asset view or extra view that takes clicks).
package com.inmobi.media.ads.nativeAd

import android.view.View
import android.view.ViewGroup

class InMobiNativeViewData private constructor(val container: ViewGroup, val views: List<View>) {
    class Builder(private val container: ViewGroup) {
        private val views = mutableListOf<View>()

        fun setTitleView(view: View) = add(view)
        fun setDescriptionView(view: View) = add(view)
        fun setIconView(view: View) = add(view)
        fun setCTAView(view: View) = add(view)
        fun setRatingView(view: View) = add(view)
        fun setAdvertiserView(view: View) = add(view)
        fun setExtraViews(extraViews: List<View>) = apply { views += extraViews }

        private fun add(view: View) = apply { views += view }

        fun build() = InMobiNativeViewData(container, views.toList())
    }
}
