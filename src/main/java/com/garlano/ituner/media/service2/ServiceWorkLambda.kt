/*
 * Runs small jobs chosen by an integer kind: ServiceWorkLambda wraps a kind, target and opId into
 * a suspend block, and serviceWork casts target to the type that kind expects and reads opId in
 * that kind's own sense. Only kind 1 produces a value, a TimedMetadata; the other kinds return
 * Unit. A target of the wrong type for its kind throws ClassCastException.
 */
package com.garlano.ituner.media.service2

import androidx.core.content.edit
import com.garlano.ituner.media.service2.dependencies.metadata.TimedMetadata
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.ituner.usagetracker.UsageTracker
import com.garlano.mytuner.dataprovider.api.RadioMetadataApi
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.tordato.countryradios.analytics.facebook.FacebookTracker
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.main.PodcastDeeplinkInfo
import com.tordato.radios.egypt.R
import timber.log.Timber

/** The suspend block form the callers launch: runs [serviceWork] of its kind on its target. */
class ServiceWorkLambda(
    private val target: Any,
    private val opId: Long,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any {
    /**
     * The scope argument is unused; the result is whatever serviceWork returns for kind.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any = serviceWork(kind, target, opId)
}

fun serviceWork(
    kind: Int,
    target: Any,
    opId: Long,
): Any {
    when (kind) {
        // Kind 0: opId is the position handed to the active player's seekTo.
        0 -> {
            (target as MediaPlaybackCoordinator).player.activePlayer.seekTo(opId)
            return Unit
        }
        // Kind 1: target is the metadata URL. A blank URL skips the request and gives null
        // metadata; otherwise opId and the current time in whole seconds are sent with it. Both
        // outcomes carry the same value from kotlin.math.a.n(), read before the request.
        1 -> {
            val now = kotlin.math.a.n()
            val metadataUrl = target as String
            return if (metadataUrl.isBlank())
                TimedMetadata(null, now)
            else
                try {
                    val metadata =
                        RadioMetadataApi.fetchRadioMetadata(opId,
                            System.currentTimeMillis() / 1000,
                            metadataUrl)
                    TimedMetadata(metadata, now)
                } catch (ex: Throwable) {
                    Timber.e(ex)
                    TimedMetadata(null, now)
                }
        }
        // Kind 2 passes opId with pref_key_other_last_left_app_at to _COROUTINE.a.D, then falls
        // through to the Unit at the end.
        2 -> {
            _COROUTINE.a.D((target as UsageTracker).app, R.string.pref_key_other_last_left_app_at, opId)
        }
        3 -> {
            val vip = target as FacebookTracker
            if (vip.isConfigured()) {
                val dollars = opId / 10000
                val usdIntegerRangesForAnalytics = listOf<Int>().sortedDescending()
                for (usd in usdIntegerRangesForAnalytics) {
                    if (dollars >= usd) {
                        val prefKey = "FACEBOOK_REPORTED_LTV_V2_${usd}_CENTS"
                        if (FacebookTracker.getPreferences(vip).getBoolean(prefKey, false))
                            break
                        // Log that we hit this LTV tier
                        if (usd < 100) {
                            val usdCents = usd
                            vip.logger.logEvent("LTV_V2_REACHED_${usdCents}_CENTS_USD")
                        } else {
                            val dollars = usd / 100
                            vip.logger.logEvent("LTV_V2_REACHED_${dollars}")
                        }
                        // Store the flag to avoid re-reporting it
                        FacebookTracker.getPreferences(vip).edit { putBoolean(prefKey, true) }
                    }
                }
            }
        }
        else -> {
            // Any kind other than 0 to 3: target is a MainViewModel and opId a podcast id.
            val viewModel = target as MainViewModel
            var podcast: Podcast? = PodcastRepository.instance.getPodcast(opId)
            // fetchPodcast is called only when PodcastRepository.instance.getPodcast returns null.
            if (podcast == null) {
                podcast = PodcastRepository.fetchPodcast(opId)
            }

            // The favorite flag stays false when no podcast is found, and the deeplink info is
            // still posted, with a null podcast.
            var isFavorite = false
            if (podcast != null) isFavorite = UserSelectedEntityQueries.isFavorite(UserDataSorter.getDaoSession(), podcast)
            val deeplinkInfo = PodcastDeeplinkInfo(opId, isFavorite, podcast)
            viewModel.podcastEventsSource.postValue(deeplinkInfo)
        }
    }
    return Unit
}
