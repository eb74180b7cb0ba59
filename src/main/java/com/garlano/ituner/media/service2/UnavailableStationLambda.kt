/*
 * Two builders return suspend lambdas that take a coordinator and a radio. The first looks up
 * visible radios in the same country that share a genre with the given one, picks one at random
 * and passes its id to the coordinator. The second releases any player held in the coordinator's
 * holder, then plays a bundled clip once and reports completion back with the original radio.
 */
package com.garlano.ituner.media.service2

import android.media.MediaPlayer
import com.garlano.ituner.TunerApp
import com.garlano.ituner.media.service2.dependencies.unavailable.CompletionListener
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Picks one of up to five other visible radios in [station]'s country that share a genre
 * with it, and plays it.
 */
internal fun UnavailableStationLambda(
    controller: MediaPlaybackCoordinator,
    station: Radio,
): suspend CoroutineScope.() -> Unit = {
    val database = TunerApp.instance.database
    val radioId = station.id
    val countryId: Long = station.country
    val genreIdList = ArrayList<Long>()
    for (radioGenre in database.radioGenreDao.queryBuilder()
        .where(GDAORadioGenreDao.Properties.Radio.eq(radioId))
        .list()) {
        // These genre ids feed the join below, so a candidate must be linked to at least one genre
        // of this radio.
        genreIdList.add(radioGenre.genre)
    }
    val queryBuilder = database.radioDao.queryBuilder()
        .distinct()
        .where(
            GDAORadioDao.Properties.Hidden.eq(false),
            GDAORadioDao.Properties.Id.notEq(radioId),
            GDAORadioDao.Properties.Country.eq(countryId),
        )
        .orderAsc(GDAORadioDao.Properties.Ord)
        .limit(5)
    queryBuilder.join(GDAORadioDao.Properties.Id, GDAORadioGenre::class.java, GDAORadioGenreDao.Properties.Radio)
        .where(GDAORadioGenreDao.Properties.Genre.`in`(*genreIdList.toTypedArray()))
    val radios = queryBuilder.list().mapNotNull { entity -> entity?.let { Radio(it, null) } }
    val radio = radios.filter { it.entity.name != "UNAVAILABLE" }
        .let { list -> if (list.isEmpty()) null else list.random() }
    if (radio != null) {
        // Names are filtered after the limit of five, so the pool can shrink: five rows with two
        // named "UNAVAILABLE" leave three to choose from. If none remain, nothing is played.
        controller.handleMappingEvent(RadioId(radio.id))
    }
}

/** Plays the bundled "station not available" clip once, replacing any clip still loaded. */
internal fun UnavailableSoundLambda(
    controller: MediaPlaybackCoordinator,
    station: Radio,
): suspend CoroutineScope.() -> Unit = {
    val unavailablePlayer = controller.mediaPlayerHolder
    val onCompletion: () -> Unit = { controller.onUnavailableSoundCompleted(station) }
    synchronized(unavailablePlayer.d_3) {
        // The release and the replacement run under one lock, so the holder keeps a single live
        // player.
        val oldPlayer = unavailablePlayer.c_3 as MediaPlayer?
        oldPlayer?.release()
        val afd = (unavailablePlayer.b_3 as MediaService2).assets.openFd("station_not_available.mp3")
        try {
            val newPlayer = MediaPlayer()
            // The player is stored before setup, so if preparation throws, the next call still
            // finds it and releases it.
            unavailablePlayer.c_3 = newPlayer
            newPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            newPlayer.isLooping = false
            newPlayer.setOnCompletionListener(CompletionListener(onCompletion, 0))
            // The prepare call is synchronous, so this blocks until the clip is ready.
            newPlayer.prepare()
            newPlayer.start()
        } catch (e: IOException) {
            // The clip could not be prepared; nothing is played.
        } finally {
            // The asset descriptor is closed on success and on failure alike.
            afd.close()
        }
    }
}
