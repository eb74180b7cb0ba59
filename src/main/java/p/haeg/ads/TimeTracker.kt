/*
 * Measures foreground time when LTV is enabled in the SDK config, and keeps the seconds total and
 * timestamps in LocalPrefs. startForegroundSession first restores or reports the earlier state,
 * then stamps a new start; accumulateForegroundTime adds the seconds since that stamp. When the
 * stored stamp is older than the config threshold, the stored values and the repository's ads go
 * through AdEventDispatcher and the counters reset. IO coroutines share the two mutable fields.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.features.ltv.LtvAd
import com.mibefen.sdk.engine.features.ltv.LtvMetaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object TimeTracker {

    // Tracking active foreground time
    private var lastForegroundTime: Long? = null
    private var accumulatedSeconds: Int? = null

    private fun restoreLtvState() {
        val storedTimestamp =
            LocalPrefs.getInstance().getLong("ltltv", 0L)
        val threshold = ConfigManager.getSdkConfig().getAppForegroundThreshold()

        if (isForegroundThresholdExceeded(storedTimestamp, threshold)) {
            reportLtvMetrics(threshold)
        } else {
            // The in-memory total is filled from storage only while it is still unset, so seconds
            // already counted in this process are not overwritten.
            if (accumulatedSeconds == null) {
                accumulatedSeconds =
                    LocalPrefs.getInstance().getInt("ltltvd", 0)
            }
        }
    }

    fun persistIfEnabled() {
        if (SdkManager.isBlacklistExists) {
            persistLtvState()
        }
    }

    /**
     * Stamps key "stltv" with the current time and zeroes the stored seconds total; key "ltltv" is
     * left unchanged.
     */
    private fun persistLtvState() {
        LocalPrefs.getInstance().putLong(
            "stltv",
            System.currentTimeMillis()
        )
        LocalPrefs.getInstance().putInt(
            "ltltvd",
            0
        )
    }

    fun accumulateForegroundTime() {
        if (!ConfigManager.getSdkConfig().isLtvEnabled()) return

        AppCoroutines.scope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // Skipped until a session start is stamped; integer division truncates, so a start of
            // 10_000 ms and a now of 75_500 ms add 65 seconds.
            lastForegroundTime?.let {
                val seconds = ((now - it) / 1000).toInt()
                accumulatedSeconds = seconds + (accumulatedSeconds ?: 0)
                LocalPrefs.getInstance().putInt(
                    "ltltvd",
                    accumulatedSeconds!!
                )
            }
            LocalPrefs.getInstance().putLong(
                "ltltv",
                now
            )

        }
    }

    fun startForegroundSession() {
        if (!ConfigManager.getSdkConfig().isLtvEnabled()) return

        AppCoroutines.scope.launch(Dispatchers.IO) {
            restoreLtvState()

            // This must run after restoreLtvState, so that the threshold check reads the previous
            // session's stamp rather than this one.
            lastForegroundTime = System.currentTimeMillis()
            LocalPrefs.getInstance().putLong(
                "ltltv",
                lastForegroundTime!!
            )
        }
    }

    private fun isForegroundThresholdExceeded(
        lastAppForegroundTime: Long,
        appForegroundThreshold: Long
    ): Boolean {
        // A zero stamp means none was stored, so the check is false; a stamp of 1_000, a now of
        // 5_000 and a threshold of 3_000 give 4_000 > 3_000, so it is true.
        return lastAppForegroundTime > 0 &&
                (System.currentTimeMillis() - lastAppForegroundTime) > appForegroundThreshold
    }

    private fun reportLtvMetrics(threshold: Long) {
        val historyMetaData = LtvMetaData(
            LocalPrefs.getInstance().getInt("ltltvd", 0),
            LocalPrefs.getInstance().getLong("stltv", 0L),
            LocalPrefs.getInstance().getLong("ltltv", 0L),
            threshold
        )

        val ltvAdList = LtvAdsRepository.getAds()
        // With no ads, nothing is sent and neither the stored values nor the in-memory total are
        // reset.
        if (ltvAdList.isEmpty()) return

        val request = LtvReportRequest(historyMetaData, ltvAdList)

        AdEventDispatcher.send(request) { adType, configId, processingTime ->
            submitLtvAds(ltvAdList, adType, configId, processingTime)
        }
        // The reset runs as soon as send is called and does not wait for its callback.
        persistLtvState()
        accumulatedSeconds = 0

    }

    /**
     * Hands the reported ads back to the repository on the IO dispatcher.
     **/
    private fun submitLtvAds(
        ltvAdList: List<LtvAd>,
        adType: ResultStatus?,
        configId: String?,
        processingTime: Any?
    ) {
        AppCoroutines.scope.launch(Dispatchers.IO) {
            LtvAdsRepository.onAdsReported(ltvAdList)
        }
    }

    /**
     * Dispatch a timestamp to the LTV repository on the given [dispatcher].
     */
    fun dispatchTimestamp(timestamp: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        AppCoroutines.scope.launch(dispatcher) {
            LtvAdsRepository.processTimestamp(timestamp)
        }
    }

}
