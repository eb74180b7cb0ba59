/*
 * Runs several unrelated background jobs as one suspend function over a CoroutineScope, so an
 * instance can be passed straight to coroutineScope or launch. The integer first chooses the job
 * and decides how the four untyped fields are cast. Every branch casts its inputs unchecked, so a
 * selector paired with the wrong arguments fails with ClassCastException at run time. The
 * view-model branches report their results through postValue, and nothing is posted once the scope
 * is no longer active.
 */
package com.garlano.mytunerlib.background

import android.util.Base64
import androidx.appcompat.app.h0
import androidx.lifecycle.ViewModel
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.mytunerlib.dao2.TimedSource
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.countryradios.screens.main.RadioDeeplinkInfo
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesViewModel
import com.tordato.countryradios.screens.reorderfavorites.SaveError
import com.tordato.countryradios.screens.reorderfavorites.SaveSuccess
import com.tordato.countryradios.screens.world.filterlist.FilterListViewModel
import com.tordato.countryradios.screens.world.filterlist.w
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.j2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several tasks; [first] selects which one runs.
 */
public class BackgroundTask(
    public val fifth: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val first: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves fifth null and moves each argument one field along, so viewModel ends up in second.
     */
    public constructor(viewModel: ViewModel, second: Any?, third: Any?, first: Int) :
        this(null, viewModel, second, third, first)

    /**
     * Always builds selector 0, whose inputs are a TimedSource, the holder and a callback;
     * AppDependencies.runTask creates its task this way.
     */
    public constructor(source: TimedSource, deps: AppDependencies, block: Function1<*, *>) :
        this(null, source, deps, block, 0)

    @Suppress("UNCHECKED_CAST")
    public override suspend fun invoke(scope: CoroutineScope) {
        when (first) {
            0 -> {
                val source = second as TimedSource
                val deps = third as AppDependencies
                val block = fourth as Function1<*, *>

                // The events flow is paired with the source's end time, and the other flow is
                // paired with its start time.
                val eventsList = listOf(
                    Pair(
                        source.observeEvents(),
                        source.getEndTime()
                    ),
                    Pair(
                        source.observeNone(),
                        source.getStartTime()
                    )
                )
                for (pair in eventsList) {
                    val flow = pair.first
                    val endTime = pair.second
                    // Each pair gets its own child coroutine, so the two flows run concurrently
                    // and the enclosing scope waits for both.
                    scope.launch(
                        block = androidx.compose.foundation.b(flow, deps, block, endTime, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            1 -> {
                val mainViewModel = third as MainActivityViewModel
                val radioDao = ObfuscatedApplicationBase.instance!!.database.radioDao
                var radio: Radio? = null
                // A non-null id in fifth takes priority. The slug in second is used only when
                // fifth is null. If both are null, nothing is posted.
                val radioId = fifth as Long?
                if (radioId != null) {
                    val entity = radioDao.load(radioId)
                    if (entity != null) {
                        radio = Radio(entity, null)
                    }
                } else {
                    val slug = second as String?
                    if (slug != null) {
                        // Look the radio up by its regional slug, first match only
                        val entity = radioDao.queryBuilder()
                            .where(GDAORadioDao.Properties.Regional_slug.a(slug))
                            .limit(1)
                            .unique()
                        if (entity != null) {
                            radio = Radio(entity, null)
                        }
                    }
                }
                // If neither lookup finds a row, nothing is posted, so an unknown radio produces
                // no event.
                if (radio != null) {
                    val isFavorite = UserSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance!!.database, radio)
                    val info = RadioDeeplinkInfo(radio.id, radio.getName(), isFavorite, radio)
                    // The posted pair holds fourth as its first element and the resolved info as
                    // its second.
                    mainViewModel.mutableDeepLinkPlayRadio.postValue(Pair(fourth as String, info))
                }
            }
            2 -> {
                val viewModel = second as ReorderFavoritesViewModel
                val saveState = viewModel.saveState
                // CancellationException is also an Exception, so cancellation ends up in this
                // catch. The isActive checks stop a cancelled scope from posting either outcome.
                try {
                    viewModel.saveFavoritesOrder(third as List<*>, fourth as List<*>)
                    if (scope.isActive) {
                        saveState.postValue(SaveSuccess)
                    }
                } catch (e: Exception) {
                    if (scope.isActive) {
                        saveState.postValue(SaveError(e))
                    }
                }
            }
            3 -> {
                val viewModel = second as FilterListViewModel
                val state = viewModel.state
                // Observers see LoadingState first, then Success or Failure. Catching Throwable
                // means errors as well as exceptions end in Failure.
                state.postValue(LoadingState)
                try {
                    viewModel.repository
                    val list = h0.w(third as Long?, fourth as Long?)
                    if (scope.isActive) {
                        state.postValue(Success(list))
                    }
                } catch (e: Throwable) {
                    if (scope.isActive) {
                        state.postValue(Failure(e))
                    }
                }
            }
            4 -> {
                val cacheKeySource = second as com.moloco.sdk.internal.services.init.a
                val recorder = fifth as com.moloco.sdk.acm.recorder.c
                // This event and a separate event for recorder.a both receive Result, plus Reason
                // on failure. This event then goes to recorder.b. The same steps run on every
                // path, including the catch.
                val timerEvent = recorder.c("SDKInitCacheWrite")
                try {
                    MolocoLogger.info("InitCacheImpl", "Updating cache for cacheKey: " + cacheKeySource.a())
                    val encoded = Base64.encodeToString((third as j2).toByteArray(), Base64.DEFAULT)
                    val encodingFailed: Boolean
                    // A null or empty Base64 result counts as an encoding failure, and the write
                    // is skipped.
                    if (encoded != null && encoded.length != 0) {
                        encodingFailed = false
                    } else {
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to encode SDKInitResponse for cacheKey: " + cacheKeySource.a()
                        )
                        encodingFailed = true
                    }
                    // The value stored is the Base64 text, keyed by cacheKeySource.a(). Only the
                    // Boolean returned by commit() decides success.
                    val saved = if (!encodingFailed) {
                        (fourth as com.moloco.sdk.internal.services.init.g).a.edit()
                            .putString(cacheKeySource.a(), encoded).commit()
                    } else {
                        false
                    }
                    if (saved) {
                        MolocoLogger.info(
                            "InitCacheImpl",
                            "Successfully updated cache for cacheKey: " + cacheKeySource.a()
                        )
                        timerEvent.a("Result", "success")
                        recorder.b(timerEvent)
                        val countEvent = com.moloco.sdk.acm.d("SDKInitCacheWrite")
                        countEvent.a("Result", "success")
                        recorder.a(countEvent)
                    } else {
                        // Example: encoding succeeds but commit() returns false, so reason is
                        // commit_failure and both events carry Result failure and Reason
                        // commit_failure.
                        val reason = if (encodingFailed) {
                            "encoding_failure"
                        } else {
                            "commit_failure"
                        }
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to update cache for cacheKey: " + cacheKeySource.a() + " with error: " + reason
                        )
                        timerEvent.a("Result", "failure")
                        timerEvent.a("Reason", reason)
                        recorder.b(timerEvent)
                        val countEvent = com.moloco.sdk.acm.d("SDKInitCacheWrite")
                        countEvent.a("Result", "failure")
                        countEvent.a("Reason", reason)
                        recorder.a(countEvent)
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "InitCacheImpl",
                        "Failed to update cache for cacheKey: " + cacheKeySource.a() + " with exception",
                        e
                    )
                    timerEvent.a("Result", "failure")
                    // Here Reason is the simple class name of the exception, such as
                    // IllegalStateException, instead of one of the two fixed reasons.
                    timerEvent.a("Reason", e.javaClass.simpleName)
                    recorder.b(timerEvent)
                    val countEvent = com.moloco.sdk.acm.d("SDKInitCacheWrite")
                    countEvent.a("Result", "failure")
                    countEvent.a("Reason", e.javaClass.simpleName)
                    recorder.a(countEvent)
                }
            }
            5 -> {
                // The text in fifth is sent as UTF-8 bytes, together with third and fourth,
                // through the transport held by second.
                val bytes = (fifth as String).toByteArray(Charsets.UTF_8)
                val transport =
                    (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d).a
                (transport as com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k)
                    .a(third as String, bytes, fourth as io.ktor.http.f, null)
            }
            else -> {
                // Any selector other than 0 to 5 ends up here, negative values included.
                val player = fifth as h
                val position = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u
                val playing = fourth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u
                player.a(second as String)
                // The position is converted to Long whatever numeric type it holds, so a
                // fractional value is truncated.
                player.seekTo((position.a as Number).toLong())
                // The Boolean in playing decides whether the player ends up playing or paused.
                if (playing.a as Boolean) {
                    player.play()
                } else {
                    player.pause()
                }
            }
        }
    }
}
