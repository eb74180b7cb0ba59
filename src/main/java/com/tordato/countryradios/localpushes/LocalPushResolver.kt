/*
 * Turns local push specs into display names and deep-link URIs for radios and podcasts. Each spec
 * kind picks a source: the user's stored favorites or recents, a 1-based position in the top
 * playables or cached podcasts, or a numeric id loaded from the database. Every lookup catches
 * Throwable and returns null, so a failing source is skipped rather than thrown. A last-played
 * spec tries favorites, then recents, then the first top radio, in both resolveNames and buildUri.
 */
package com.tordato.countryradios.localpushes

import android.net.Uri
import androidx.appcompat.app.h0
import androidx.compose.runtime.i0
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayablesManager
import com.garlano.mytuner.dataprovider.db.greendao.Podcast2
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.EntityType
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.tordato.countryradios.localpushes.spec.PodcastByIdSpec
import com.tordato.countryradios.localpushes.spec.PodcastTop
import com.tordato.countryradios.localpushes.spec.RadioByIdSpec
import com.tordato.countryradios.localpushes.spec.LastPlayedSpec
import com.tordato.countryradios.localpushes.spec.RadioTop
import com.tordato.countryradios.localpushes.spec.PushSpec

object LocalPushResolver {

    /**
     * A new PlayablesManager is built on every call, so getRadioName and getRadioId each get their
     * own instance.
     */
    fun createPlayablesUseCase(): PlayablesManager {
        val repo = PlayablesManager(
            ObfuscatedApplicationBase.instance.homeTabsRepository,
            h0(LocationUseCase.instance),
        )
        return repo
    }

    // Sorts the user's stored entities of the given type and picks the first radio among them
    @Suppress("UNCHECKED_CAST")
    private fun firstSelectedRadio(type: Int, comparatorFactory: () -> Any?): Radio? {
        // The comparator is built only when sortedWith first reads it, after the query has run; a
        // failed cast of its value throws, and both callers turn that into null.
        val comparator by lazy(comparatorFactory)
        // Type 1 is the favorites, 2 the recents.
        val entities = if (type == 1) {
            UserSelectedEntityQueries.getAllFavorites(ObfuscatedApplicationBase.instance.database, EntityType.values().toList())
        } else {
            UserSelectedEntityQueries.getAllRecent(ObfuscatedApplicationBase.instance.database, EntityType.values().toList())
        }
        // Entities whose selectable is not a Radio are passed over, and an empty or radio-free
        // list gives null.
        return entities.sortedWith(comparator as Comparator<UserSelectedEntity>)
            .firstOrNull { it.selectable is Radio }
            ?.selectable as? Radio
    }

    /**
     * Returning null on any failure lets the caller's elvis chain fall through to the next source.
     */
    private fun lastPlayedName(type: Int, comparatorFactory: () -> Any?): String? = try {
        firstSelectedRadio(type, comparatorFactory)?.name
    } catch (e: Throwable) { null }

    // Radio at the given 1-based position of the top playables
    suspend fun getRadioName(position: Int): String? = try {
        (createPlayablesUseCase().loadTabs(position).getOrNull(position - 1) as? Radio)?.name
    } catch (e: Throwable) { null }

    /**
     * Positions are 1-based, so position 3 reads index 2. Position 0, or one past the end, gives
     * null through getOrNull, as does a non-Radio entry.
     */
    suspend fun getRadioId(position: Int): Long? = try {
        (createPlayablesUseCase().loadTabs(position).getOrNull(position - 1) as? Radio)?.id
    } catch (e: Throwable) { null }

    /**
     * Uses the same 1-based indexing, applied to the podcast repository's cached list.
     */
    private fun getPodcastName(position: Int): String? = try {
        (PodcastRepository.instance.getCachedPodcasts().getOrNull(position - 1) as? Podcast)?.name
    } catch (e: Throwable) { null }

    /**
     * A non-numeric id such as "abc" gives null before the database is queried.
     */
    private fun radioNameById(id: String): String? = try {
        id.toLongOrNull()?.let {
            ObfuscatedApplicationBase.instance.database.radioDao.load(it)?.let { entity -> Radio(entity, null) }?.name
        }
    } catch (e: Throwable) { null }

    /**
     * If the loaded entity is not a Podcast2, the cast throws and the result is null.
     */
    private fun podcastNameById(id: String): String? = try {
        id.toLongOrNull()?.let {
            ObfuscatedApplicationBase.instance.database.podcastDao.load(it)?.let { entity -> Podcast(entity as Podcast2) }?.name
        }
    } catch (e: Throwable) { null }

    suspend fun resolveNames(specs: List<PushSpec>): Map<PushSpec, String> {
        if (specs.isEmpty()) return emptyMap()
        val result = mutableMapOf<PushSpec, String>()

        for (spec in specs) {
            val name: String? = when (spec) {
                is LastPlayedSpec -> lastPlayedName(1, i0(26)) ?: lastPlayedName(2, i0(27)) ?: getRadioName(1)
                is RadioTop       -> getRadioName(spec.position)
                is RadioByIdSpec  -> radioNameById(spec.radioId)
                is PodcastTop     -> getPodcastName(spec.position)
                is PodcastByIdSpec -> podcastNameById(spec.podcastId)
                else -> null
            }
            // Specs with no resolved name are left out of the map, so callers must expect missing
            // keys.
            if (name != null) result[spec] = name
        }

        return result
    }

    suspend fun buildUri(spec: PushSpec): Uri? = when (spec) {
        is LastPlayedSpec -> {
            // The fallback order matches resolveNames, but the queries run again, so the name and
            // the link come from separate reads.
            val id = lastPlayedRadioId(1, i0(26)) ?: lastPlayedRadioId(2, i0(27)) ?: getRadioId(1)
            id?.let { Uri.parse("countryradios://radio/$it") }
        }
        is RadioByIdSpec  -> spec.radioId.toLongOrNull()?.let { Uri.parse("countryradios://radio/$it") }
        is PodcastByIdSpec -> spec.podcastId.toLongOrNull()?.let { Uri.parse("countryradios://podcasts/$it") }
        is RadioTop       -> getRadioId(spec.position)
                                ?.let { Uri.parse("countryradios://radio/$it") }
        is PodcastTop     -> getPodcastId(spec.position)
                                ?.let { Uri.parse("countryradios://podcasts/$it") }
        else -> null
    }

    /**
     * This is the id counterpart of lastPlayedName and uses the same selection and the same
     * null-on-failure rule.
     */
    private fun lastPlayedRadioId(type: Int, comparatorFactory: () -> Any?): Long? = try {
        firstSelectedRadio(type, comparatorFactory)?.id
    } catch (e: Throwable) { null }

    /**
     * Indexes the cached podcasts the same way as getPodcastName, so a name and a link at one
     * position come from the same list.
     */
    private suspend fun getPodcastId(position: Int): Long? = try {
        (PodcastRepository.instance.getCachedPodcasts().getOrNull(position - 1) as? Podcast)?.id
    } catch (e: Throwable) { null }
}
