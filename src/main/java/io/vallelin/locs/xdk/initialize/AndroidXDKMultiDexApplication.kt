package io.vallelin.locs.xdk.initialize

import androidx.multidex.MultiDexApplication

/**
 * Use this [MultiDexApplication] when needing to pull the ValleLin [Application]
 * into scope when in a multi-dex environment.
 *
 * <b>How-to Use:</b>
 * <p>
 * Simply extend from this instead of Android's [Application].
 * <p>
 */
open class AndroidXDKMultiDexApplication : MultiDexApplication() {

  /**
   * super.onCreate runs first so the multidex setup finishes before the SDK initializes.
   */
  override fun onCreate() {
    super.onCreate()
    AndroidXDK.initializeIfEnabled(this)
  }

}
