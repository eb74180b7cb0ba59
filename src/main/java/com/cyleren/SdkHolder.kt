package com.cyleren

import android.content.Context
import android.os.Build

/**
 * The SDK's container as its services read it: [appContainer] is the one of the process, it is
 * handed the application context, and it keeps the task store, the task dispatcher and the binder
 * helper its services create. It is the container [d3] the dispatcher's commands read. The
 * generated container is not in this source.
 */
abstract class SdkHolder : d3() {
    var taskStore: com.facebook.internal.gatekeeper.b? = null
    var dispatcher: androidx.compose.runtime.tooling.b? = null

    abstract fun attachContext(context: Context)

    /** How the SDK runs its tasks: through its job service where Android refuses to start a service
     * from the background (API 26 and up), else as a started service. */
    open fun getServiceConfig(): ServiceConfig = ServiceConfig(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

    /** The same run mode under the name the SDK's receivers read (`getConfig().isEnabled()`). */
    fun getConfig(): ServiceConfig = getServiceConfig()

    /** The SDK's logger; its callers only read it (no member of it is called). */
    open val appLogger: Any? = null

    class ServiceConfig(private val jobService: Boolean) {
        fun useJobService(): Boolean = jobService

        fun isEnabled(): Boolean = jobService
    }

    companion object {
        lateinit var appContainer: SdkHolder

        /** The process's container, as ApplicationLifecycleListener asks for it. */
        fun instance(): SdkHolder = appContainer
        var binderHelper: com.google.android.exoplayer2.util.v? = null
    }
}
