package com.mibefen.sdk.engine.lifecycle

import java.lang.ref.WeakReference

/**
 * Follows the screen one ad shows in: the ad it belongs to and the lifecycle it watches; it is told
 * when the ad is destroyed, or let go.
 */
interface AdLifecycleObserver {
    fun adRef(): WeakReference<Any>?

    fun lifecycleOwnerRef(): WeakReference<*>?

    fun onDestroy()

    fun onDispose()
}
