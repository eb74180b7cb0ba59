/*
 * Abstract ad container built on FrameLayout that can be destroyed; subclasses implement loading,
 * auto-refresh control and request settings such as placement, custom data and extra parameters,
 * and report through two nullable listeners.
 */
package io.cloudx.sdk

import android.content.Context
import android.widget.FrameLayout

abstract class CloudXAdView(context: Context) : FrameLayout(context), CloudXDestroyable {

  abstract var listener: CloudXAdViewListener?
  abstract var revenueListener: CloudXAdRevenueListener?

  abstract fun load()

  abstract fun setExtraParameter(key: String, value: Any?)
  abstract fun setCustomData(customData: String?)
  abstract fun setPlacement(placement: String?)

  abstract fun startAutoRefresh()
  abstract fun stopAutoRefresh()
}
