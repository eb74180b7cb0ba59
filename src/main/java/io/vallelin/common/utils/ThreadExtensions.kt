package io.vallelin.common.utils

import android.os.Looper

/**
 * True for the thread that runs the main looper.
 */
val Thread.isMainThread: Boolean
    get() = this === Looper.getMainLooper().thread
