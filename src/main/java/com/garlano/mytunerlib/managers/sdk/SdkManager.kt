package com.garlano.mytunerlib.managers.sdk

import android.content.Context
import com.garlano.mytunerlib.files.LocalStorage
import com.garlano.mytunerlib.library.listeners.jobs.SdkListener
import com.garlano.mytunerlib.sdk.config.handlers.SdkConfig

/** Holds what the SDK runs with, as CallbackAdapter (kind 25) builds it. */
class SdkManager(
    val context: Context,
    val config: SdkConfig,
    val widget: Any?,
    val storage: LocalStorage,
    val networkClient: Any?,
    val appHelper: Any?,
    val listener: SdkListener,
    val options: Any?,
)
