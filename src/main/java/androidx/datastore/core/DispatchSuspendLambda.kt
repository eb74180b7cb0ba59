/*
 * Runs one of several unrelated suspend jobs, chosen by caseIndex, on the two captured arguments.
 * Each branch casts firstArg and secondArg to the types it expects, so a wrong pairing of
 * arguments and index fails only when invoke runs. Indices 0 to 9 each have a branch, and any
 * other index falls back to emitting a held flow value. The branches include a data store read
 * that turns exceptions into a failure result, a bid token lookup that returns a cached token or
 * refreshes it, token saving, bitmap sampling and a background view capture. The two arguments are
 * the only state the branches use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.datastore.core

import android.graphics.Bitmap
import android.view.View
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.KeyedRecord
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.core.SyncFailure
import com.garlano.mytunerlib.data.repository.TunesRepository
import com.garlano.mytunerlib.support.MissingDataException
import com.garlano.mytunerlib.store.telephony.flow.GuardedSource
import com.garlano.mytunerlib.playback.session.auth.continuations.SyncManager
import com.garlano.mytunerlib.callbacks.SessionState
import com.garlano.mytunerlib.text.codec.StringDecoder as ConfigValues
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.ui.toggle.ToggleMode
import com.garlano.mytunerlib.transport.payload.requests.AppInfoRequest
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemLambda
import com.ironsource.adqualitysdk.sdk.resolver.AdHelpers
import com.ironsource.adqualitysdk.sdk.resolver.BitmapColorSampler
import com.moloco.sdk.acm.d as MetricEvent
import com.moloco.sdk.acm.recorder.c as MetricsRecorder
import com.moloco.sdk.internal.SuccessResult
import com.moloco.sdk.internal.services.bidtoken.BidToken
import com.moloco.sdk.internal.services.bidtoken.BidTokenFetcher
import com.moloco.sdk.internal.services.bidtoken.FetchTrigger
import com.moloco.sdk.internal.services.bidtoken.TokenStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderLambda
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCalculator
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundDetector
import io.bidmachine.rendering.internal.meanbackground.AdViewFinder as TargetViewResolver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.helper.b as Outcomes

/**
 * Holds two untyped arguments and a branch index, and acts as a suspend () -> Any? value whose
 * invoke does the work of the chosen branch.
 */
class DispatchSuspendLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int
) : suspend () -> Any? {

    /**
     * Leaves firstArg null, so it only suits branches that read just secondArg, such as 0 and 3.
     * Branches that cast firstArg to a non-null type, for example index 1, throw on that cast.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(null, secondArg, caseIndex)

    override suspend fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val dataStore = secondArg as DataStoreInternal
                // Any Throwable from loadData becomes a ReadFailure stamped with the lock holder's
                // current version, so the caller gets a result object instead of an exception.
                val state: ReadResult = try {
                    dataStore.loadData(true)
                } catch (e: Throwable) {
                    ReadFailure(e, dataStore.lockHolder.currentVersion())
                }
                // The second element of the pair is true on both the success and failure paths.
                return Pair(state, true)
            }

            1 -> {
                val guarded = firstArg as GuardedSource
                val kind = secondArg as Kind
                // Returns what observeNone gives for the kind, unchanged.
                return guarded.source.observeNone(kind)
            }

            2 -> {
                val manager = firstArg as SyncManager
                val session = secondArg as SessionState
                // A null from Outcomes.s ends the branch with null. A non-null value of another
                // type throws ClassCastException.
                val repository = Outcomes.s(manager.repository.provideSession(session)) as SyncRepository? ?: return null
                val result = repository.fetchPlaybackConfig()
                // A null config returns null directly and is not passed to Outcomes.s.
                return if (result != null) Outcomes.s(result) else null
            }

            3 -> {
                val tunes = secondArg as TunesRepository
                // runCatching captures every exception thrown inside the block, including the
                // NoWhenBranchMatchedException and MissingDataException below, so this branch
                // returns a Result.
                return runCatching {
                    val repo = tunes.localSource
                    val raw = repo.sendRequestAndLog(
                        repo.requestModeFactory.invoke() as ToggleMode,
                        AppInfoRequest(ConfigValues.decodeInt(425))
                    )
                    // A SyncFailure maps to Failure with its listener, and a KeyedRecord maps to
                    // Success with its sessionStartTime. Any other response type throws.
                    val mapped = when (raw) {
                        is SyncFailure -> Failure(raw.listener)
                        is KeyedRecord -> Success(raw.sessionStartTime)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val value = when (mapped) {
                        is Failure -> Failure(mapped.error)
                        is Success -> {
                            // The success value is read as a nullable String. A null skips parsing
                            // and yields Success(null).
                            val text = mapped.value as String?
                            val item = if (text != null) AdHelpers.parseItem(text, tunes.options) else null
                            Success(item)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // If Outcomes.s returns null for the mapped value, the branch throws, and
                    // runCatching turns that into a failed Result.
                    Outcomes.s(value) ?: throw MissingDataException()
                }
            }

            4 -> {
                val recorder = secondArg as MetricsRecorder
                val fetcher = firstArg as BidTokenFetcher
                val cache = fetcher.tokenCache
                BidTokenFetcher.log(
                    "[Thread: " + Thread.currentThread().name + "] Acquired lock, fetching status of current token"
                )
                // EXPIRING and NO_REFRESH_NEEDED both return the cached token at once. Every other
                // status falls through to a new fetch that this call waits for.
                val status = cache.status()
                BidTokenFetcher.logStatus(
                    fetcher,
                    "[Thread: " + Thread.currentThread().name + "] bidToken status: " + status
                )
                if (status == TokenStatus.EXPIRING || status == TokenStatus.NO_REFRESH_NEEDED) {
                    val cachedEvent = MetricEvent("sbt_cached").a("result", "true").a("initial_fetch", "false")
                    // The expiring attribute is "true" only for EXPIRING, for example "false" when
                    // no refresh is needed.
                    cachedEvent.a("expiring", if (status != TokenStatus.EXPIRING) "false" else "true")
                    recorder.a(cachedEvent)
                    // The cast is to a non-null BidToken, so a null cachedToken throws here.
                    val cached = cache.cachedToken as BidToken
                    if (status == TokenStatus.EXPIRING) {
                        BidTokenFetcher.logStatus(
                            fetcher,
                            "[Thread: " + Thread.currentThread().name +
                                "] bidToken is expiring, returning cached, and refreshing async"
                        )
                        BidTokenFetcher.log("[Thread: " + Thread.currentThread().name + "] Refreshing token async")
                        val asyncEvent = MetricEvent("sbt_async_fetch")
                        val job = fetcher.refreshJob
                        // Records whether a refresh job was already active before any launch. It
                        // is "false" when refreshJob is null.
                        asyncEvent.a("async", (if (job != null) job.isActive else false).toString())
                        recorder.a(asyncEvent)
                        val currentJob = fetcher.refreshJob
                        // An active job is left running and no second one is started. A null or
                        // finished job is replaced by a new launch.
                        if (currentJob != null && currentJob.isActive) {
                            BidTokenFetcher.log(
                                "[Thread: " + Thread.currentThread().name +
                                    "] Async refresh already in progress. Returning"
                            )
                        } else {
                            BidTokenFetcher.log(
                                "[Thread: " + Thread.currentThread().name + "] Scheduling to fetch token from server"
                            )
                            // The job runs in fetcher.scope, so this call returns the cached token
                            // without waiting for the refresh. HomeTabItemLambda with index 14
                            // supplies the job's body.
                            fetcher.refreshJob = fetcher.scope.launch(
                                block = HomeTabItemLambda(fetcher, recorder, null, 14) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    } else {
                        BidTokenFetcher.logStatus(
                            fetcher,
                            "[Thread: " + Thread.currentThread().name +
                                "] bidToken doesn't need refresh, returning cached"
                        )
                    }
                    // The cached token is returned whether or not a refresh was scheduled.
                    return cached
                }
                BidTokenFetcher.log(
                    "[Thread: " + Thread.currentThread().name + "] bidToken needs refresh, fetching new token"
                )
                // Uses trigger REFRESH with both flags false and returns that call's result.
                return fetcher.fetchToken(recorder, FetchTrigger.REFRESH, false, false)
            }

            5 -> {
                val cache = (firstArg as BidTokenFetcher).tokenCache
                // secondArg must be a SuccessResult holding a BidToken. The branch returns Unit
                // once the token is saved.
                val token = (secondArg as SuccessResult).value as BidToken
                cache.saveToken(token)
                return Unit
            }

            6 -> {
                // Branches 6 and 8 take the same steps. Here the tracker comes from a
                // MeanBackgroundCalculator.
                val tracker = (firstArg as MeanBackgroundCalculator).tracker
                val bitmap = secondArg as Bitmap
                return BitmapColorSampler.sampleBitmap(tracker, bitmap)
            }

            7 -> {
                val source = firstArg as MeanBackgroundCalculator
                val capturer = source.capturer
                // Captures the view that findLargestAdView returns for the given root, not the
                // root itself. The AdRenderLambda body then runs on the background dispatcher, and
                // its result is the branch's result.
                val view = TargetViewResolver.findLargestAdView(secondArg as View)
                return withContext(
                    capturer.dispatchers.background(),
                    AdRenderLambda(capturer, view, null, 16) as suspend CoroutineScope.() -> Any?
                )
            }

            8 -> {
                // Same steps as branch 6, with the tracker taken from a MeanBackgroundDetector.
                val tracker = (firstArg as MeanBackgroundDetector).tracker
                val bitmap = secondArg as Bitmap
                return BitmapColorSampler.sampleBitmap(tracker, bitmap)
            }

            9 -> {
                val source = firstArg as MeanBackgroundDetector
                val capturer = source.capturer
                // Mirrors branch 7 for a MeanBackgroundDetector owner.
                val view = TargetViewResolver.findLargestAdView(secondArg as View)
                return withContext(
                    capturer.dispatchers.background(),
                    AdRenderLambda(capturer, view, null, 16) as suspend CoroutineScope.() -> Any?
                )
            }

            else -> {
                // Every index outside 0 to 9 lands here, including negative ones.
                val collector = firstArg as FlowCollector<Any?>
                val target = secondArg as Ref.ObjectRef<Any?>
                val pending = target.element
                // NULL stands in for a stored null value
                collector.emit(if (pending === NULL) null else pending)
                // Clearing the reference after the emit means a later invoke with the same ref
                // emits null.
                target.element = null
                return Unit
            }
        }
    }
}
