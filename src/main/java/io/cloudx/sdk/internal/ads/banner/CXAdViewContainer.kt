package io.cloudx.sdk.internal.ads.banner

import android.view.View

/**
 * Where a banner's loaded view goes: [BannerAdapterWrapperImpl] adds the adapter's view once it
 * loads and removes it when the banner is destroyed.
 */
internal interface CXAdViewContainer {
    fun onAdd(view: View)
    fun onRemove(view: View)
}
