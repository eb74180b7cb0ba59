/*
 * Runs one of two suspend bodies, chosen by which constructor built the lambda. Label 0 looks up a
 * station from free search text, or picks a random top station, and hands its parsed media id to
 * the coordinator. Label 1 loads the coordinator's current item into the local player and starts
 * playback. create rebuilds a fresh instance with the same label and fields, and invoke runs that
 * copy's body once with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.ituner.media.service2

import com.garlano.ituner.AppContainer
import com.garlano.ituner.location.LocationTracker
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytunercustomplayer.exoplayer.exceptions.UnsupportedStreamTypeException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.adqualitysdk.sdk.resolver.ob
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Label 0 finds a station matching the search text (or a random top station) and plays it;
 * any other label starts the current item's stream on the local player.
 */
class SearchPlayLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed per instance: the constructor taking the controller first sets 1, the one taking the
     * search text first sets 0, and invokeSuspend branches on it.
     */
    @JvmField
    val label: Int

    @JvmField
    val controller: MediaPlaybackCoordinator

    @JvmField
    val searchText: String

    constructor(controller: MediaPlaybackCoordinator, searchText: String, completion: Continuation<Any?>?) :
        super(2, completion) {
        label = 1
        this.controller = controller
        this.searchText = searchText
    }

    constructor(searchText: String, controller: MediaPlaybackCoordinator, completion: Continuation<Any?>?) :
        super(2, completion) {
        label = 0
        this.searchText = searchText
        this.controller = controller
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Passing arguments in the same order as this instance's constructor keeps the label, so
        // the copy runs the same branch.
        return when (label) {
            0 -> SearchPlayLambda(searchText, controller, completion as Continuation<Any?>)
            else -> SearchPlayLambda(controller, searchText, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    /**
     * The copy's return value is discarded and Unit is returned whatever the body produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<*>) as SearchPlayLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // getOrThrow rethrows any failure the lambda was resumed with before any query
                // work starts.
                result.getOrThrow()
                var station: Radio? = null

                // Blank or empty text skips the database query and picks from the top list
                // instead.
                if (searchText.isNotBlank()) {
                    val repository = controller.repository.appHolder
                    val database = AppContainer.instance.database
                    val country = io.bidmachine.media3.common.audio.b.z()
                    val dao = database.radioDao
                    val queryBuilder = androidx.profileinstaller.a(dao)
                    queryBuilder.l(" ASC", GDAORadioDao.Properties.Ord)
                    queryBuilder.h = 1

                    // Splits on runs of whitespace, so "jazz  fm" gives ["jazz", "fm"];
                    // dropLastWhile removes trailing empty pieces.
                    val terms = searchText.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (term in terms) {
                        // For each term, the country id check and a name LIKE pattern are passed
                        // together to g on the builder's b; apostrophes are stripped first, so
                        // "rock'n" becomes %rockn%.
                        val countryCondition = GDAORadioDao.Properties.Country
                        (queryBuilder.b as io.bidmachine.rendering.internal.meanbackground.q).g(
                            countryCondition.a(
                                country.getId()
                            ),
                            *arrayOf(
                                GDAORadioDao.Properties.Name.like(
                                    String.format("%%%s%%", term.replace("'", ""))
                                )
                            )
                        )
                    }
                    val candidates = queryBuilder.i()

                    // Takes the first non-null row and wraps it in a Radio; with no rows, station
                    // stays null.
                    for (candidate in candidates) {
                        if (candidate != null) {
                            station = Radio(candidate, null)
                            break
                        }
                    }
                } else {
                    // Takes the list returned by t(100) and picks one element at random.
                    val list = controller.repository.appHolder.t(100)
                    // An empty list leaves station null.
                    station = list.randomOrNull() as Radio?
                }

                // Nothing is played when no station was found.
                if (station != null) {
                    val mediaId = station.mediaID
                    controller.handleMappingEvent(
                        MediaId.parse(mediaId)
                    )
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                val player = controller.player
                // Throws if the coordinator has no current item when this branch runs.
                val currentItem = controller.currentItem!!
                val currentLocation = LocationTracker.getLastLocation()
                // Without a last known location, the subtitle is built with a null location.
                val userLocation = if (currentLocation != null) {
                    UserLocation(currentLocation.latitude, currentLocation.longitude)
                } else null

                val res = ob(
                    searchText,
                    currentItem.title,
                    currentItem.getSubTitle(userLocation),
                    currentItem.imageURL
                )

                val vol = controller.volume
                player.exoPlayer.setVolume(vol)

                // Stored on the player before the reset, then read back so its four fields
                // configure the source.
                player.pendingSource = res
                val local = player.exoPlayer
                local.reset()

                val source = player.pendingSource
                local.setSource(source.a_3, source.b_3, source.c_3, source.d)

                // An unsupported stream type is recorded in Crashlytics and reported to the route
                // callback with 777, the content type and "LOCAL" instead of propagating.
                try {
                    local.play(-1L, true)
                } catch (e: UnsupportedStreamTypeException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    player.routeCallback?.N(
                        777,
                        e.contentType,
                        "LOCAL"
                    )
                }
                return Unit
            }
        }
    }
}
