/*
 * Runs one of several coroutine bodies chosen by kind, and each body reads its inputs by casting
 * the untyped constructor fields to the types it expects. Kind 0 closes an activity after a
 * countdown. Kind 1 returns the first items of a radio tab, and kind 2 starts TopsMenuSdk. Kind 3
 * moves a view model's items through the loading, success or failed states, and any other kind
 * forwards one flow into a shared channel. invoke ignores its argument and delegates to
 * invokeSuspend, so a field of the wrong type for the chosen kind fails with a cast exception.
 */
package com.garlano.ituner

import android.app.Activity
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * seconds serves as a delay, an item count, an SDK argument or an array index, depending on kind.
 */
class MultiTaskSuspendLambda(
    private val kind: Int,
    private val scope: CoroutineScope? = null,
    private var seconds: Int = 0,
    private var data: Any? = null,
    private val receiver: Any? = null,
    private val source: Any? = null
) : suspend (CoroutineScope) -> Any? {

    /** Kind 0 as AutoCloseActivityCallbacks launches it: the countdown of seconds, then the activity closes. */
    constructor(seconds: Int, callbacks: Any?, activity: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(0, null, seconds, callbacks, activity)

    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Any? = when (kind) {

        0 -> {
            val callbacks = data as AutoCloseActivityCallbacks
            // The product is a Long, so 5 waits 5000 ms; zero or negative values do not wait.
            delay(seconds * 1000L)
            // The secondary constructor passes no scope, so for kind 0 built that way this check
            // does nothing.
            scope?.ensureActive()
            val activity = receiver as Activity
            try {
                // An activity that is already finishing or destroyed is left alone and
                // autoCloseDismissed stays unchanged.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callbacks.autoCloseDismissed.set(true)
                    activity.finish()
                }
            } catch (e: Throwable) {
                // A failure while finishing is recorded and does not stop the job cleanup below.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            callbacks.autoCloseJob?.cancel()
            callbacks.autoCloseJob = null
            Unit
        }

        1 -> {
            val playables = receiver as com.garlano.ituner.usecases.playables.PlayablesUseCase
            val repo = playables.homeTabsRepository
            // Tab data must be loaded before cache is read; a missing cache or no tab type
            // starting with RADIO_LIST_ yields null.
            repo.ensureLoaded()
            val radioTab = repo.cache?.tabs
                ?.firstOrNull { it.type.startsWith("RADIO_LIST_") }
            scope?.ensureActive()
            if (radioTab == null) null else

            coroutineScope {
                // Here seconds is a count: 3 gives at most the first 3 items, and a negative value
                // throws.
                radioTab.items.take(seconds)
            }
        }

        2 -> {
            val app = source as CountryRadiosApplication
            // data must be a List of Int, and the SDK call's result becomes this body's result.
            @Suppress("UNCHECKED_CAST")
            com.tordato.topsmenu.data.sdk.TopsMenuSdk.start(app, seconds, data as List<Int>, receiver as com.garlano.mytunerlib.FilterSelectedName?)
        }

        3 -> {
            val vm = receiver as HomeTabItemViewModel
            // Loading is published before any work. Only loadItemsInternal runs on the IO
            // dispatcher, while the state writes stay on the caller's context.
            vm.mutableItems.value = com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Loading
            try {
                vm.homeTabsRepository.ensureLoaded()
                val tabType = vm.tabType
                val list = withContext(Dispatchers.IO) { vm.loadItemsInternal(tabType) }
                vm.mutableItems.value = com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Success(list)
            } catch (c: kotlin.coroutines.cancellation.CancellationException) {
                throw c
            } catch (t: Throwable) {
                vm.mutableItems.value = com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Failed(t)
            }
            Unit
        }

        else -> {
            // count is shared by every body that feeds the same channel and must start at the
            // number of those bodies. Each body decrements it once in finally, so the last one to
            // end closes the channel, whether it ended normally, with an error or by cancellation.
            // With 3 flows, count 3 and seconds 0 to 2, each body forwards one flow.
            val count = data as AtomicInteger
            @Suppress("UNCHECKED_CAST")
            val channel = receiver as Channel<Any>
            try {
                @Suppress("UNCHECKED_CAST")
                val flows = source as Array<Flow<Any>>
                val index = seconds
                // send suspends while the channel has no room, so a slow consumer also slows this
                // collector.
                flows[index].collect { channel.send(it) }
            } finally {
                if (count.decrementAndGet() == 0) channel.close()
            }
            Unit
        }
    }
}
