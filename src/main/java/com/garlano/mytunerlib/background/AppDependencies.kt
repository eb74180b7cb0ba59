/*
 * Holds the objects passed to the constructor and adds a set of components that are built lazily,
 * so none of them exists until its value is first read. Twelve of these lazies use a
 * ServiceFactory bound to this holder, each with a different integer. The two getters read one of
 * these lazies and cast its value. runTask runs the selector-0 BackgroundTask in a coroutine
 * scope.
 */
package com.garlano.mytunerlib.background

import android.content.Context
import androidx.appcompat.app.h0
import com.garlano.mytunerlib.bluetooth.LazyProvider
import com.garlano.mytunerlib.callbacks.FlowCallbacks
import com.garlano.mytunerlib.dao2.TimedSource
import com.garlano.mytunerlib.dao2.foreground.ForegroundLoader
import com.garlano.mytunerlib.digits.dao.SdkStartupCheck
import com.garlano.mytunerlib.network3.NetworkMonitor
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the app's components, each created lazily on first use.
 */
public class AppDependencies(
    public val appContext: Context,
    public val config: com.garlano.mytunerlib.tracking.config.limits.Limits,
    public val widgetHelper: androidx.appcompat.widget.w,
    public val settingsStore: com.garlano.mytunerlib.store.TelephonyHelper,
    public val networkClient: com.airbnb.lottie.network.c,
    public val preferences: h0,
    public val sessionManager: SdkStartupCheck,
    public val composeState: androidx.compose.foundation.s
) {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so each factory runs at most once even
     * if several threads read it together. A factory that throws runs again on the next read.
     */
    public val lazyR: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 3))
    public val lazyN: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 4))

    public val repositoriesLazy: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 0))

    public val lazyS: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 9))
    public val statisticsLazy: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 11))

    public val lazyQ: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 15))
    public val lazyT: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 1))
    public val lazyU: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 2))
    public val lazyO: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 12))
    public val lazyV: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 13))
    public val lazyP: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 14))

    public val radioRepositoryLazy: kotlin.Lazy<Any> = lazy(ServiceFactory(this, 8))

    public val settingsLazy: kotlin.Lazy<Any> = lazy(LazyProvider.HANDLER_LOOPER)

    public val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * coroutineScope suspends until every coroutine that the task launches has finished. A failure
     * in any of them cancels the others and is rethrown here.
     */
    public suspend fun runTask(source: TimedSource): Unit =
        coroutineScope(BackgroundTask(source, this, FlowCallbacks.ON_EMIT))
    /**
     * The first call runs the selector-11 factory. The call throws ClassCastException if that
     * factory's value is not a ForegroundLoader.
     */
    public fun getStatistics(): ForegroundLoader =
        statisticsLazy.value as ForegroundLoader
    public fun getRadioRepository(): NetworkMonitor =
        radioRepositoryLazy.value as NetworkMonitor
}
