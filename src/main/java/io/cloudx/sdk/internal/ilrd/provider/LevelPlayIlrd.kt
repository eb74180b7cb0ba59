/*
 * Turns LevelPlay impression-revenue callbacks into IlrdProviderEvent values published on a
 * coroutine SharedFlow. subscribe registers a single listener with LevelPlay and stores it in
 * _callback, so repeated calls do not add more listeners. unsubscribe removes that listener and
 * clears the field. Each impression is mapped to an event and emitted on the injected scope. Both
 * calls first check that the LevelPlay classes load, so a missing SDK yields a Failure result
 * instead of an exception.
 */
package io.cloudx.sdk.internal.ilrd.provider

import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.ilrd.model.IlrdProviderEvent
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.toCloudXError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class LevelPlayIlrd @JvmOverloads constructor(
    private val scope: CoroutineScope = ThreadUtils.createIOScope("LevelPlayIlrd"),
) : IlrdProvider {

    override val platform: IlrdProvider.Platform = IlrdProvider.Platform.LevelPlay

    /**
     * Lazy because _events is declared below; an eager initializer would run before _events is
     * assigned and read null.
     */
    override val events by lazy {
        _events.asSharedFlow()
    }

    /**
     * With no replay or buffer, emit waits for current collectors, and an impression arriving with
     * no collector is dropped.
     */
    private val _events = MutableSharedFlow<IlrdProviderEvent>()

    /**
     * Non-null exactly while a listener is registered with LevelPlay.
     */
    private var _callback: LevelPlayImpressionDataListener? = null

    private fun createCallback(): LevelPlayImpressionDataListener {
        return object : LevelPlayImpressionDataListener {
            override fun onImpressionSuccess(data: LevelPlayImpressionData) {
                // Once the scope is cancelled, impressions are ignored instead of launching into
                // it.
                if (!scope.isActive) return

                scope.launch {
                    _events.emit(createModel(data))
                }
            }
        }
    }

    private fun createModel(data: LevelPlayImpressionData): IlrdProviderEvent {
        // Read once so rawAdFormat and adFormat agree; a blank format gives null for both, and
        // toAdType is never called.
        val format = data.adFormat.nullIfBlank()
        return IlrdProviderEvent(
            timestamp = System.currentTimeMillis(),
            platform = platform.name,
            revenue = data.revenue,
            precision = data.precision.nullIfBlank(),
            countryCode = data.country.nullIfBlank(),
            networkName = data.adNetwork.nullIfBlank(),
            adUnitId = data.mediationAdUnitId.nullIfBlank() ?: data.mediationAdUnitName.nullIfBlank(),
            thirdPartyAdPlacementId = data.instanceId.nullIfBlank(),
            rawAdFormat = format,
            adFormat = format?.toAdType(),
            creativeId = data.creativeId.nullIfBlank(),
            networkPlacement = data.instanceName.nullIfBlank() ?: data.placement.nullIfBlank(),
            userSegment = data.segmentName.nullIfBlank(),
            id = null,
        )
    }

    // Throws if the LevelPlay SDK is not on the classpath.
    private fun verifyClassesAvailable() {
        Class.forName("com.unity3d.mediation.LevelPlay")
        Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionData")
        Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionDataListener")
    }

    /**
     * A second call while a listener is held registers nothing and still returns success.
     */
    override fun subscribe(): CXResult<Unit> = try {
        verifyClassesAvailable()

        if (_callback == null) {
            LevelPlay.addImpressionDataListener(createCallback().also { _callback = it })
        }
        Unit.toSuccess()
    } catch (e: Throwable) {
        CXResult.Failure(e.toCloudXError())
    }

    /**
     * Calling this without a prior subscribe still returns success.
     */
    override fun unsubscribe(): CXResult<Unit> = try {
        verifyClassesAvailable()

        _callback?.let {
            LevelPlay.removeImpressionDataListener(it)
        }
        _callback = null
        Unit.toSuccess()
    } catch (e: Throwable) {
        CXResult.Failure(e.toCloudXError())
    }

    private companion object {
        private val logger: CloudXLogger = CXLogger.forComponent("LevelPlayIlrd")

        /**
         * null, "" and "  " all become null; any other string passes through unchanged.
         */
        private fun String?.nullIfBlank(): String? = takeIf { !it.isNullOrBlank() }

        private fun String.startsWithIgnoreCase(prefix: String): Boolean =
            startsWith(prefix, ignoreCase = true)

        /**
         * Prefixes are tested in order, ignoring case; e.g. "REWARDED_VIDEO" gives Rewarded. An
         * unmatched format logs a warning and yields null.
         */
        internal fun String.toAdType(): AdType? = when {
            startsWithIgnoreCase("inter") -> AdType.Interstitial
            startsWithIgnoreCase("reward") -> AdType.Rewarded
            startsWithIgnoreCase("banner") -> AdType.Banner.Standard
            startsWithIgnoreCase("mrec") -> AdType.Banner.MREC
            startsWithIgnoreCase("native") -> AdType.Native
            else -> {
                logger.w("Unknown LevelPlay ad format: $this")
                null
            }
        }
    }
}
