/*
 * Loads an InMobi native ad from a bid markup string and reports the outcome to a CloudX native ad
 * listener. `load` checks SDK state and the placement ID, then creates an `InMobiNative` with an
 * event listener, stores it in `nativeAd` and starts the load. When a load succeeds and the ad is
 * still current and has a title, the icon is downloaded on a background thread. The result is then
 * posted to the main thread, where the wrapped ad is delivered only if that ad is still current.
 * `destroy` clears `nativeAd` and `listener` and shuts down the executor, so late callbacks and
 * icon results are dropped.
 */
package io.cloudx.adapter.inmobi

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.media.ads.nativeAd.InMobiNativeImage
import com.inmobi.sdk.InMobiSdk
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError
import java.net.URI
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class InMobiNativeAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val localExtras: Map<String, Any?>,
    private val adm: String,
    listener: CloudXNativeAdAdapterListener?,
    internal val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXNativeAdAdapter() {

    companion object {
        /**
         * Read from `localExtras`; any value that is not a `Number` falls back to 1.91.
         */
        private const val KEY_NATIVE_AD_MEDIA_CONTENT_ASPECT_RATIO = "native_ad_media_content_aspect_ratio"
        private const val DEFAULT_MEDIA_CONTENT_ASPECT_RATIO = 1.91f

        /**
         * Given in seconds in `serverExtras`; 10 becomes 10000 ms, used for both the connect and
         * read timeouts.
         */
        private const val KEY_IMAGE_TASK_TIMEOUT_SECONDS = "image_task_timeout_seconds"
        private const val DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS = 10

        internal fun isSupportedIconUrl(iconUrl: String): Boolean {
            val scheme = runCatching { URI(iconUrl).scheme?.lowercase(Locale.US) }.getOrNull()
            return scheme == "http" || scheme == "https"
        }
    }

    /**
     * Written by `load` and `destroy` and read from SDK callbacks and main-thread posts; identity
     * comparisons against it filter out results for replaced or destroyed ads.
     */
    @Volatile
    private var nativeAd: InMobiNative? = null

    /**
     * Nulled by `destroy` so that later SDK callbacks reach no one.
     */
    @Volatile
    private var listener: CloudXNativeAdAdapterListener? = listener

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread, so icon downloads run one at a time and off the caller's thread; after
     * `shutdownNow`, `execute` throws `RejectedExecutionException`.
     */
    private val imageExecutor = Executors.newSingleThreadExecutor()

    private fun createAdListener(
        inMobiPlacementId: Long,
        imageTaskTimeoutMillis: Int
    ): NativeAdEventListener {
        return object : NativeAdEventListener() {
            /**
             * Evaluated each time the wrapped ad calls its lambda, so it reflects `nativeAd` at
             * that moment, not at delivery.
             */
            private fun isCurrentNativeAd(imn: InMobiNative): Boolean {
                return nativeAd === imn
            }

            private fun notifyListenerAdLoaded(
                imn: InMobiNative,
                info: AdMetaInfo,
                icon: Drawable?
            ) {
                // Drop results for an ad that was replaced or destroyed while the icon was loading.
                if (nativeAd !== imn) return
                val currentListener = listener ?: return
                // A blank creative ID is treated as absent, making `extras` null instead of a
                // bundle with an empty value.
                val creativeId = info.creativeID?.takeIf { it.isNotBlank() }
                val extras = creativeId?.let {
                    Bundle(1).apply { putString("creative_id", it) }
                }
                currentListener.onNativeAdLoaded(
                    InMobiCloudXNativeAd(
                        imn,
                        icon,
                        getNativeAdMediaContentAspectRatio(),
                        logger
                    ) { isCurrentNativeAd(imn) },
                    extras
                )
            }

            private fun fetchIconAndPostAd(
                imn: InMobiNative,
                timeoutMillis: Int,
                info: AdMetaInfo
            ) {
                // Blocking network work on the executor thread; a null icon still lets the ad be
                // delivered, just without one.
                val icon = fetchNativeAdIcon(imn.adIcon, timeoutMillis)
                // Delivery happens on the main thread, after the identity check in
                // `notifyListenerAdLoaded` runs again.
                mainHandler.post {
                    notifyListenerAdLoaded(imn, info, icon)
                }
            }

            override fun onAdClicked(ad: InMobiNative) {
                logger.d("Native ad clicked for InMobi placement: $inMobiPlacementId")
                listener?.onAdClicked()
            }

            override fun onAdFullScreenDismissed(ad: InMobiNative) {
                logger.d("Native ad fullscreen dismissed for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdFullScreenDisplayed(ad: InMobiNative) {
                logger.d("Native ad fullscreen displayed for InMobi placement: $inMobiPlacementId")
            }

            override fun onUserWillLeaveApplication(ad: InMobiNative) {
                logger.d("Native ad user left application for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdImpression(ad: InMobiNative) {
                logger.d("Native ad impression for InMobi placement: $inMobiPlacementId")
                listener?.onAdImpression()
            }

            override fun onAdLoadFailed(
                ad: InMobiNative,
                status: InMobiAdRequestStatus
            ) {
                logger.e("Native ad failed to load for InMobi placement $inMobiPlacementId with error: ${status.message} (${status.statusCode})")
                listener?.onAdError(status.convertToCloudXError())
            }

            override fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {
                // The null case covers an ad destroyed before the callback arrived; a stale
                // success is reported as no fill to whatever listener remains.
                if (nativeAd == null || nativeAd !== ad) {
                    logger.w("Native ad load callback ignored for stale InMobi placement: $inMobiPlacementId")
                    listener?.onAdError(CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("Native ad load callback did not match current ad"))
                    return
                }

                // The title is the only asset checked here; a response without it fails instead of
                // being delivered.
                if (ad.adTitle.isNullOrEmpty()) {
                    logger.e("Native ad response is missing required assets")
                    listener?.onAdError(CloudXErrorCode.ADAPTER_MISSING_NATIVE_AD_ASSETS.toCloudXError("Native ad response is missing required assets"))
                    return
                }

                logger.d("Native ad loaded for InMobi placement: $inMobiPlacementId")
                // `destroy` may have shut the executor down since the check above, which makes
                // `execute` throw.
                try {
                    imageExecutor.execute {
                        fetchIconAndPostAd(ad, imageTaskTimeoutMillis, info)
                    }
                } catch (_: RejectedExecutionException) {
                    logger.w("Native ad icon fetch skipped because adapter was destroyed")
                }
            }
        }
    }

    private fun fetchNativeAdIcon(image: InMobiNativeImage?, timeoutMillis: Int): Drawable? {
        val iconUrl = image?.url
        if (iconUrl.isNullOrBlank()) {
            logger.d("Native ad icon URL is null or blank")
            return null
        }

        if (!isSupportedIconUrl(iconUrl)) {
            logger.w("Rejecting non-http(s) native ad icon URL: $iconUrl")
            return null
        }

        return try {
            // The `openConnection` result's concrete type comes from the URL's scheme, which
            // `isSupportedIconUrl` limited to http or https.
            val connection = URL(iconUrl).openConnection()
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            connection.getInputStream().use { data ->
                val bitmap = BitmapFactory.decodeStream(data) ?: return null
                BitmapDrawable(context.applicationContext.resources, bitmap)
            }
        } catch (exception: Exception) {
            logger.w("Failed to fetch native ad icon from URL: $iconUrl (${exception.message})")
            null
        }
    }

    private fun getNativeAdMediaContentAspectRatio(): Float {
        val raw = localExtras[KEY_NATIVE_AD_MEDIA_CONTENT_ASPECT_RATIO]
        return when (raw) {
            is Number -> raw.toFloat()
            else -> DEFAULT_MEDIA_CONTENT_ASPECT_RATIO
        }
    }

    /**
     * Views are untracked and the ad destroyed before the reference is cleared; clearing it makes
     * any in-flight icon result fail the identity check.
     */
    override fun destroy() {
        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        logger.d("Destroying native ad for InMobi placement: $inMobiPlacementId")
        nativeAd?.unTrackViews()
        nativeAd?.destroy()
        nativeAd = null
        listener = null
        // `shutdownNow` interrupts a running download and rejects any later fetch.
        imageExecutor.shutdownNow()
    }

    override fun load(params: CloudXAdapterLoadParams) {
        if (!InMobiSdk.isSDKInitialized()) {
            logger.e("InMobi SDK not initialized")
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("InMobi SDK not initialized"))
            return
        }

        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        // Zero and negative IDs are rejected along with a missing one.
        if (inMobiPlacementId == null || inMobiPlacementId <= 0) {
            logger.e("InMobi placement ID is null or invalid")
            listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("InMobi placement ID is null or invalid"))
            return
        }

        logger.d("Loading native ad for InMobi placement: $inMobiPlacementId")
        // For example, a server value of 3 becomes 3000 ms; the default 10 becomes 10000.
        val imageTaskTimeoutMillis = TimeUnit.SECONDS.toMillis(
            serverExtras.getInt(KEY_IMAGE_TASK_TIMEOUT_SECONDS, DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS).toLong()
        ).toInt()
        // Assigned before `load` runs, so `onAdLoadSucceeded` finds this instance in `nativeAd`; a
        // second `load` replaces it and makes callbacks for the earlier instance stale.
        nativeAd = InMobiNative(
            context,
            inMobiPlacementId,
            createAdListener(inMobiPlacementId, imageTaskTimeoutMillis),
        ).also {
            it.setExtras(getInMobiExtras(sdkVersion))
            it.load(adm.toByteArray())
        }
    }
}
