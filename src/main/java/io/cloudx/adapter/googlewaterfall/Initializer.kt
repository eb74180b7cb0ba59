/*
 * Starts the Google Mobile Ads SDK and, when the server sends placements, runs one
 * GooglePrefetchWorker that follows the app's foreground state. A missing or blank manifest app id
 * fails init before MobileAds is touched. Any earlier worker and lifecycle observer are torn down
 * first. Then the MobileAds completion callback reads placements, builds the worker on a
 * main-thread scope, stores it in WorkerHolder, starts it and registers a process lifecycle
 * observer.
 */
package io.cloudx.adapter.googlewaterfall

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import io.cloudx.adapter.googlewaterfall.prefetch.GooglePrefetchWorker
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementConfig
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementFormat
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterInitListener
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Keep
object Initializer : CloudXAdapterInitializer() {

    private const val APP_ID_META_KEY = "com.google.android.gms.ads.APPLICATION_ID"

    /**
     * Kept so the next initialize can remove this observer; volatile so a write on one thread is
     * seen by a later initialize on another.
     */
    @Volatile
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    @Suppress("TooGenericExceptionCaught")
    override fun initialize(params: CloudXAdapterInitParams) {
        val context = params.context
        val logger = params.logger
        val listener = params.listener
        val serverExtras = params.serverExtras

        // A failed lookup becomes null through runCatching, and a manifest without meta-data gives
        // null through metaData?. Both cases end in the blank check below.
        val appId: String? = runCatching {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
                ?.getString(APP_ID_META_KEY)
        }.getOrNull()
        if (appId.isNullOrBlank()) {
            logger.e(
                message = "AdMob APPLICATION_ID missing from publisher manifest. " +
                    "See https://developers.google.com/admob/android/quick-start",
            )
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION.toCloudXError(
                    message = "APPLICATION_ID missing from manifest",
                ),
            )
            return
        }

        // Tear down any prior worker before re-init
        unwireProcessLifecycle()
        // Shutting down and clearing before MobileAds.initialize means no stale worker survives,
        // even when the new config has no placements.
        WorkerHolder.get()?.let { existing ->
            logger.w("Existing GooglePrefetchWorker found; shutting down before re-init")
            existing.shutdown()
            WorkerHolder.set(null)
        }

        try {
            MobileAds.initialize(context) { status ->
                logger.d("MobileAds.initialize complete (${MobileAds.getVersion()})")
                val googleWaterfallPlacements: List<PlacementConfig> =
                    serverExtras.getGoogleWaterfallPlacements()
                if (googleWaterfallPlacements.isEmpty()) {
                    logger.d("No googleWaterfallPlacements provisioned; adapter idle")
                    listener.onInitialized()
                    // Exits only the completion lambda, leaving WorkerHolder empty and no observer
                    // registered.
                    return@initialize
                }
                logger.d("Starting GooglePrefetchWorker with ${googleWaterfallPlacements.size} placements")

                // SupervisorJob keeps one failing child from cancelling the others. Main.immediate
                // runs worker coroutines on the main thread, inline when already there.
                val workerScope = CoroutineScope(
                    SupervisorJob() + Dispatchers.Main.immediate,
                )

                val worker = GooglePrefetchWorker(
                    placements = googleWaterfallPlacements,
                    logger = logger,
                    scope = workerScope,
                    adViewFactory = { cfg -> buildAdView(context, cfg) },
                )
                // Stored before start so the next initialize can find it and shut it down.
                WorkerHolder.set(worker)
                worker.start()
                // A newly added observer is brought up to the current state, so if the app is
                // already started, onStart fires at once and calls resumeAll.
                wireProcessLifecycle(worker)
                listener.onInitialized()
            }
        } catch (t: Throwable) {
            logger.e(message = "MobileAds.initialize threw", throwable = t)
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(
                    message = t.message ?: "MobileAds.initialize failed",
                ),
            )
        }
    }

    /**
     * The when has no else branch, so adding a PlacementFormat value stops this from compiling
     * until that value gets a size. Banner maps to 320x50 and Mrec to 300x250.
     */
    private fun buildAdView(context: Context, cfg: PlacementConfig): AdView {
        val view = AdView(context)
        view.adUnitId = cfg.adUnitId
        val size = when (cfg.format) {
            PlacementFormat.Banner -> AdSize.BANNER
            PlacementFormat.Mrec -> AdSize.MEDIUM_RECTANGLE
        }
        view.setAdSize(size)
        return view
    }

    private fun runOnMain(block: () -> Unit) {
        // Lifecycle observers must be added and removed on the main thread. Off it, the block is
        // posted, and main-looper posts run in order, so the removal posted by
        // unwireProcessLifecycle runs before the add posted later in the same initialize.
        if (Looper.myLooper() === Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }

    private fun wireProcessLifecycle(worker: GooglePrefetchWorker) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = worker.resumeAll()
            override fun onStop(owner: LifecycleOwner) = worker.pauseAll()
        }
        lifecycleObserver = observer
        runOnMain { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    }

    private fun unwireProcessLifecycle() {
        val observer = lifecycleObserver ?: return
        // Cleared before the removal runs, so a second call returns early instead of removing the
        // observer twice.
        lifecycleObserver = null
        runOnMain {
            // Failures while removing the observer are ignored
            try {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
            } catch (e: Throwable) {
            }
        }
    }
}
