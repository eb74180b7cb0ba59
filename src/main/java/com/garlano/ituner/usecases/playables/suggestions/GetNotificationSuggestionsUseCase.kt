/*
 * Picks four radio stations for a notification from a remote config layout that lists, for each of
 * four positions, a comma-separated order of sources to try. The companion reads the config value
 * once per call and turns it into a schedule delay and four lists of suggestion types. invoke()
 * starts the top, recent, favorite and recommended lookups in parallel. It then fills each
 * position from the first source that yields a station not already chosen, falling back to top
 * stations. Each source is consumed through one shared iterator, so asking it again gives its next
 * station rather than the same one.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.playables.GetRecommendedItemsUseCase
import com.garlano.ituner.usecases.playables.GetRemoteTopStationsUseCase
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class GetNotificationSuggestionsUseCase(
    private val userContentRepository: UserContentRepository,
    private val getRemoteTopStations: GetRemoteTopStationsUseCase,
    private val getRecommendedItems: GetRecommendedItemsUseCase
) {

    /**
     * Non-Radio items are dropped before the iterator is built, so fewer than the limit may come
     * back.
     */
    private suspend fun topRadios(limit: Int): Iterator<Radio> {
        return getRemoteTopStations(limit).filterIsInstance<Radio>().iterator()
    }

    private suspend fun recommended(limit: Int): Iterator<Radio> {
        // A null result becomes an empty iterator, so later next() calls throw and resolveType
        // turns that into null.
        return getRecommendedItems(limit).orEmpty().filterIsInstance<Radio>().iterator()
    }

    companion object {

        /**
         * Maps each comma-separated token to a suggestion type, case-insensitively and ignoring
         * spaces. For example "Recent, 123, foo" gives [RecentSuggestion, CustomPlayable(123),
         * SuggestionFallback]. Unknown tokens, including "top", become the fallback.
         */
        private fun String.parseItems(): List<Suggestion> {
            val types = split(",")
            if (types.isEmpty()) return listOf(SuggestionFallback.INSTANCE)
            return types.map {
                when (it.trim().lowercase()) {
                    "recent" -> RecentSuggestion.INSTANCE
                    "top" -> SuggestionFallback.INSTANCE
                    "favorite" -> FavoriteSuggestion.INSTANCE
                    "recommended" -> RecommendedSuggestion.INSTANCE
                    else -> it.trim().lowercase().toLongOrNull()
                        ?.let { id -> CustomPlayable(id) }
                        ?: SuggestionFallback.INSTANCE
                }
            }
        }

        /**
         * Each key is read in its own guarded block, so a missing or malformed key keeps only its
         * default. That default is -1 for the delay and a single fallback for a position, while
         * valid keys still apply. If the whole string is not valid JSON, every default is kept.
         */
        private fun parseRemoteJson(value: String): SuggestionsRemoteData {
            var scheduleDelaySeconds: Int = -1
            var p1: List<Suggestion> = listOf(SuggestionFallback.INSTANCE)
            var p2: List<Suggestion> = listOf(SuggestionFallback.INSTANCE)
            var p3: List<Suggestion> = listOf(SuggestionFallback.INSTANCE)
            var p4: List<Suggestion> = listOf(SuggestionFallback.INSTANCE)
            try {
                val json = JSONObject(value)
                protectCrash {
                    scheduleDelaySeconds = json.getInt("schedule_delay")
                }
                protectCrash {
                    p1 = json.getString("pos_1").parseItems()
                }
                protectCrash {
                    p2 = json.getString("pos_2").parseItems()
                }
                protectCrash {
                    p3 = json.getString("pos_3").parseItems()
                }
                protectCrash {
                    p4 = json.getString("pos_4").parseItems()
                }
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            return SuggestionsRemoteData(
                scheduleDelaySeconds = scheduleDelaySeconds,
                positions = listOf(
                    p1, p2, p3, p4
                )
            )
        }

        /**
         * Records any thrown error to Crashlytics and swallows it, so one bad field cannot abort
         * the others.
         */
        private fun protectCrash(action: () -> Unit) {
            try {
                action()
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }

        fun getSuggestionsParameters(): SuggestionsRemoteData {
            val remoteConfigData = FirebaseRemoteConfig.getInstance().getValue("NOTIF_WIDGET_ITEMS")
            val jsonSamples = """{
    "schedule_delay": -1,
    "pos_1": "recent",
    "pos_2": "recent",
    "pos_3": "recent",
    "pos_4": "recent"
}"""
            // Only remote or in-app default values are used; any other source uses the built-in
            // sample, where every position is "recent".
            val json = when (remoteConfigData.source) {
                FirebaseRemoteConfig.VALUE_SOURCE_REMOTE,
                FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                    try {
                        remoteConfigData.asString()
                    } catch (e: Throwable) {
                        jsonSamples
                    }
                }
                else -> jsonSamples
            }
            return parseRemoteJson(json)
        }
    }

    /**
     * The four async lookups run as children of this scope, and their iterators are the shared
     * state that resolveType and the fallback loop draw from.
     */
    suspend operator fun invoke(): NotificationSuggestionsData = coroutineScope {
        val suggestionsParameters = Companion.getSuggestionsParameters()
        val suggestions = ArrayList<Radio>()

        // Call all use cases in parallel
        val asyncTops = async { topRadios(4) }
        val asyncRecent = async {
            userContentRepository.getRecents().filter { it.selectable is Radio }.take(4).iterator()
        }
        val asyncFavorite = async {
            userContentRepository.getFavorites().filter { it.selectable is Radio }.take(4).iterator()
        }
        val asyncRecommended = async { recommended(4) }

        // Looks up a station by its id in the app database, for positions given as a numeric id.
        val getStationById: (Long) -> Radio? = { id -> Radio.get(ObfuscatedApplicationBase.instance.database, id) }

        // Each call hands out the next top station, or null once they run out
        val nextTopStation: suspend () -> Radio? = {
            val tops = asyncTops.await()
            if (tops.hasNext()) tops.next() else null
        }

        // Each call advances the chosen source's iterator by one. When the source is exhausted,
        // next() throws, runCatching turns that into null, and the caller moves on to the
        // position's next type.
        suspend fun resolveType(type: Suggestion): Radio? {
            return when (type) {
                SuggestionFallback.INSTANCE -> nextTopStation()
                RecentSuggestion.INSTANCE ->
                    runCatching { asyncRecent.await().next().selectable as Radio }.getOrNull()
                FavoriteSuggestion.INSTANCE ->
                    runCatching { asyncFavorite.await().next().selectable as Radio }.getOrNull()
                RecommendedSuggestion.INSTANCE ->
                    runCatching { asyncRecommended.await().next() }.getOrNull()
                is CustomPlayable -> getStationById(
                    type.playableId
                )
                else -> null

            }
        }

        try {
            // Example: positions [[recent],[recent],[top],[favorite]] with one recent station give
            // the first recent to slot 1. Slot 2 resolves null and takes the next top station
            // instead.
            for (index in 0 until suggestionsParameters.positions.size) {
                val positionItems = suggestionsParameters.positions[index]
                var added = false
                for (type in positionItems) {
                    val value = resolveType(type)
                    ensureActive()
                    // Only add if not duplicated
                    if (value != null && !suggestions.contains(value)) {
                        suggestions.add(value)
                        added = true
                        break
                    }
                }
                // Nothing usable for this position: take the next unused top station
                if (!added) {
                    var value: Radio?
                    do {
                        // Keeps pulling top stations past those already chosen; stops on null when
                        // the top list runs out.
                        value = nextTopStation()
                    } while (value != null && suggestions.contains(value))
                    if (value != null) {
                        suggestions.add(value)
                    }
                }
                ensureActive()
                // Stops as soon as four stations are chosen, even if more positions are
                // configured.
                if (suggestions.size >= 4) break
            }
            if (suggestions.size < 4) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Not enough items for the notification (size=${suggestions.size})")
                )
                while (suggestions.size < 4) {
                    // Pads by repeating the last station. If the list is empty, last() throws and
                    // the catch below replaces everything with top stations.
                    suggestions.add(suggestions.last())
                }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that the coroutine's cancellation still propagates.
            if (t is CancellationException) throw t
            // On failure, fall back to the top stations
            FirebaseCrashlytics.getInstance().recordException(t)
            suggestions.clear()
            suggestions.addAll(getRemoteTopStations(4).filterIsInstance<Radio>())
        }

        // coroutineScope waits for its children before returning, so lookups that were never
        // awaited are cancelled here instead of being left to finish.
        asyncTops.cancel()
        asyncRecent.cancel()
        asyncFavorite.cancel()
        asyncRecommended.cancel()

        return@coroutineScope NotificationSuggestionsData(
            scheduleDelaySeconds = suggestionsParameters.scheduleDelaySeconds,
            position1 = suggestions[0], position2 = suggestions[1],
            position3 = suggestions[2], position4 = suggestions[3]
        )
    }
}
