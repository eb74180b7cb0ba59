package com.garlano.mytuner

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.media.MediaMetadata
import android.media.session.MediaController
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.startup.AppInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.jobs.PlaybackJobs
import com.garlano.ituner.media.service2.jobs.ShadowLiveAudioTrack
import com.garlano.ituner.media.service2.jobs.ShadowSerialPlayerStart
import com.garlano.ituner.media.service2.jobs.ShadowSessionTransportControls
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.DatabaseOpenHelper
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Setting
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.messaging.MyFirebaseMessagingService
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.regions.RegionsListFragment
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.screens.reorderfavorites.NDSTouchHelperCallback
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment
import com.tordato.countryradios.screens.search.SearchResultsAdapter
import com.tordato.radios.egypt.R
import com.tordato.countryradios.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.annotation.Config
import java.time.Duration

/** The catalogue's jobs as the running program reaches them, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopBackend() = StartDriver.stopCatalogue()
    }

    private val app get() = ObfuscatedApplicationBase.instance

    /** Runs the main looper (background work goes on) until [done] holds, for at most [seconds]. */
    private fun waitUntil(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * As the system runs the app: in its default process, named after the package as the manifest
     * names no other (WorkManager schedules work only there), on a connected, validated network
     * (what its network constraint reads).
     */
    private fun online() {
        forgetWorkManager()
        online = true
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private var online = false

    /**
     * A new process has no WorkManager yet: the one a start made, on that test's application,
     * stays in androidx.startup's and WorkManager's statics; let go of it.
     */
    private fun forgetWorkManager() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The process of a test that went online ends with it: its work stops, and the next start makes its own WorkManager. */
    @After
    fun endProcess() {
        if (!online) return
        WorkManager.getInstance(app).cancelAllWork().result.get()
        forgetWorkManager()
    }

    private fun syncsDone() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("APISyncWorker").get().all { it.state.isFinished }

    private fun texts(activity: Activity) = StartDriver.texts(activity.window.decorView)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    @Test
    fun theBundledCatalogueLoadsOnFirstStartAndTheHomeShowsItsStations() {
        val screen = StartDriver.run(null, waitMillis = 3000)
        assertEquals(listOf("Nile Hits FM", "Cairo Talk Radio", "Alexandria Classic"),
            Radio.getTopForCountry(app.database, 1L, -1).map { it.title })
        assertTrue(texts(screen).toString(), waitUntil(8) { texts(screen).contains("Nile Hits FM") })
    }

    @Test
    fun aRadioLinkAddsTheStationToTheFavouritesWhichPersist() {
        val screen = StartDriver.run("countryradios://radio/101?add_favorite=1", waitMillis = 3000)
        // The add-favourite question (the start's consent form may stand beside it).
        fun question() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
        assertTrue(waitUntil(5) { question() != null })
        question()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil(5) { UserSelectedEntityQueries.getAllFavorites(app.database).isNotEmpty() })

        val reopened = DaoMaster(DatabaseOpenHelper(screen, "ituner.sqlite").writableDatabase).newSession()
        assertEquals(listOf(101L), UserSelectedEntityQueries.getAllFavorites(reopened).map { it.selectable.objectId })
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_favorites
        assertTrue(texts(screen).toString(), waitUntil(3) { texts(screen).contains("Nile Hits FM") })
    }

    @Test
    fun favouritesDraggedIntoANewOrderAndSavedKeepIt() {
        val screen = StartDriver.run(null, waitMillis = 3000)
        listOf(101L, 102L).forEach { UserSelectedEntityQueries.createFavoriteAndSync(app, app.database, Radio.get(app.database, it)!!) }
        screen.tap(R.id.tab_favorites)
        assertTrue(waitUntil(5) { ScreenJobs.fragment<FavoritesFragment>(screen)?.view != null })
        val favourites = ScreenJobs.fragment<FavoritesFragment>(screen)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        ScreenJobs.row(favourites, "Nile Hits FM").performLongClick()
        assertTrue(waitUntil(5) { ScreenJobs.fragment<ReorderFavoritesFragment>(screen)?.adapter?.itemCount == 2 })
        val reorder = ScreenJobs.fragment<ReorderFavoritesFragment>(screen)!!
        val rows = reorder.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        assertTrue(waitUntil(5) { rows.findViewHolderForAdapterPosition(1) != null })
        // The newest favourite lists first; the user drags it below the other (the move ItemTouchHelper hands the list's callback).
        assertEquals(listOf(102L, 101L), reorder.adapter!!.items.map { (it as UserSelectedEntity).selectable.objectId })
        NDSTouchHelperCallback(ArrayList()).onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
        reorder.requireView().findViewById<View>(R.id.save)!!.performClick()
        assertTrue(waitUntil(5) { UserSelectedEntityQueries.getAllFavorites(app.database).first().selectable.objectId == 101L })

        val reopened = DaoMaster(DatabaseOpenHelper(screen, "ituner.sqlite").writableDatabase).newSession()
        assertEquals(listOf(101L, 102L), UserSelectedEntityQueries.getAllFavorites(reopened).map { it.selectable.objectId })
    }

    @Test
    fun aStationTappedOnTheHomeScreenIsKeptInTheRecents() {
        val screen = StartDriver.run(null, waitMillis = 3000)
        assertTrue(waitUntil(8) { texts(screen).contains("Nile Hits FM") })
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeTabItemAdapter }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Nile Hits FM" in StartDriver.texts(it) }.performClick()
        assertTrue(waitUntil(5) { UserSelectedEntityQueries.getAllRecent(app.database).isNotEmpty() })

        val reopened = DaoMaster(DatabaseOpenHelper(screen, "ituner.sqlite").writableDatabase).newSession()
        assertEquals(listOf(101L), UserSelectedEntityQueries.getAllRecent(reopened).map { it.selectable.objectId })
    }

    @Test
    fun theSearchBarAnswersFromTheApiAndReportsTheTappedResult() {
        val screen = StartDriver.run(null, waitMillis = 3000)
        find<MainActivityDynamicHeader>(screen.window.decorView)!!.performClick()
        assertTrue(waitUntil(5) { find<EditText>(screen.window.decorView)?.isShown == true })
        find<EditText>(screen.window.decorView)!!.setText("nile")
        assertTrue(texts(screen).toString(), waitUntil(8) { texts(screen).containsAll(listOf("Nile Hits FM", "Nile Stories")) })
        assertTrue(!texts(screen).contains("Desert Science"))

        // The first tap on a result after a search is reported with the search's key.
        val rows = views(screen.window.decorView).filterIsInstance<RecyclerView>().filter { it.adapter is SearchResultsAdapter }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        rows.first { "Nile Stories" in StartDriver.texts(it) }.performClick()
        assertTrue(waitUntil(5) { StartDriver.catalogue!!.receivedSearchFeedback().isNotEmpty() })
        assertEquals(501L, StartDriver.catalogue!!.receivedSearchFeedback().single().get("clicked_object_id").asLong)
    }

    @Test
    fun thePodcastsTabListsTheTopsAndAPodcastItsEpisodes() {
        val screen = StartDriver.run(null, waitMillis = 3000)
        screen.findViewById<View>(R.id.tab_podcasts)!!.performClick()
        assertTrue(texts(screen).toString(), waitUntil(8) { texts(screen).containsAll(listOf("Nile Stories", "Desert Science")) })

        val detail = StartDriver.run("countryradios://podcasts/501", waitMillis = 3000)
        assertTrue(texts(detail).toString(), waitUntil(8) { texts(detail).contains("The first bridge") })
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheBackend() {
        StartDriver.run(null, waitMillis = 3000)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        assertEquals("push-token-1", _COROUTINE.a.p(R.string.pref_key_push_token, RuntimeEnvironment.getApplication(), ""))
    }

    @Test
    fun theBackgroundSyncQueuedAtStartRefreshesTheCatalogueAfter8HoursOrForANewLocale() {
        online()
        // The backend lists a region and a station that the bundled catalogue lacks.
        StartDriver.catalogue!!.add("regions", """{"id": 4, "country_code": "EG", "name": "Aswan", "latitude": 24.09, "longitude": 32.9}""")
        StartDriver.catalogue!!.add("stations", """{"id": 104, "name": "Aswan Sound", "country_code": "EG", "region_id": 4, "genre": "Folk",
            "rank": 4, "artwork_url": "", "streams": [{"id": 1004, "path": "/streams/live.wav", "quality": 128}]}""")
        val screen = StartDriver.run(null, waitMillis = 3000)
        // The bundled catalogue was never received from the backend.
        assertTrue(waitUntil(60) { Setting.getStringSetting(app.database, Setting.SETTING_NETWORK_REQUESTS_LAST_RECEIVED) != null && syncsDone() })
        val live = StartDriver.catalogue!!.baseUrl() + "streams/live.wav"
        assertEquals(live, app.database.streamDao.load(1001L).url)
        // The locals tab lists the new region with its count, and the region its station.
        screen.tap(R.id.tab_locals)
        assertTrue(waitUntil(5) { ScreenJobs.fragment<RegionsListFragment>(screen) != null })
        val regions = ScreenJobs.fragment<RegionsListFragment>(screen)!!.requireView().findViewById<RecyclerView>(R.id.regions_list)!!
        assertTrue(StartDriver.texts(ScreenJobs.row(regions, "Aswan")).contains("1 stations"))
        ScreenJobs.row(regions, "Aswan").performClick()
        assertTrue(waitUntil(5) { ScreenJobs.fragment<RegionDetailFragment>(screen) != null })
        ScreenJobs.row(ScreenJobs.fragment<RegionDetailFragment>(screen)!!.binding.rvRadiosList, "Aswan Sound")

        // A start's sync leaves a catalogue received less than 8 hours ago; one received earlier, or
        // made for another locale, it refreshes.
        fun staleSince(hours: Long) {
            app.database.streamDao.insertOrReplace(app.database.streamDao.load(1001L).apply { url = "stale" })
            val then = (System.currentTimeMillis() / 1000 - hours * 3600).toString()
            Setting.setSetting(app.database, Setting.SETTING_NETWORK_REQUESTS_LAST_REQUESTED, then)
            Setting.setSetting(app.database, Setting.SETTING_NETWORK_REQUESTS_LAST_RECEIVED, then)
        }
        fun nextStartsSync() {
            val before = WorkManager.getInstance(app).getWorkInfosForUniqueWork("APISyncWorker").get().map { it.id }
            StartDriver.run(null, waitMillis = 3000)
            assertTrue(waitUntil(60) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("APISyncWorker").get().any { it.id !in before && it.state.isFinished } })
        }
        staleSince(7)
        nextStartsSync()
        assertEquals("stale", app.database.streamDao.load(1001L).url)
        staleSince(9)
        nextStartsSync()
        assertEquals(live, app.database.streamDao.load(1001L).url)
        staleSince(0)
        RuntimeEnvironment.setQualifiers("fr-rFR")
        nextStartsSync()
        assertEquals(live, app.database.streamDao.load(1001L).url)
        assertEquals("fr-FR", Setting.getStringSetting(app.database, Setting.SETTING_CURRENT_LOCALE))
    }

    /** As the playback jobs' tests run (PlaybackJobTest): the episode plays at the device's pace, its start whole between two looper steps. */
    @Test
    @Config(shadows = [ShadowSessionTransportControls::class, ShadowLiveAudioTrack::class, ShadowSerialPlayerStart::class],
        instrumentedPackages = ["com.garlano.mytunercustomplayer.exoplayer"])
    fun thePlayerScreenLoadsThePlayingEpisodesTranscript() {
        val (screen, service) = PlaybackJobs.start()
        try {
            val episode = PlaybackJobs.browse("NAV_PODCAST_EPISODES/501")!!.first().mediaId!!
            assertEquals(PodcastEpisodeId(5011, 501).toKey(), episode)
            PlaybackJobs.playFromMediaId(screen, episode)
            assertTrue(PlaybackJobs.waitFor(20_000) { PlaybackJobs.playing(service, episode) })
            // The mini player's open button starts the player screen; for an episode it asks the backend for its extended info.
            screen.findViewById<View>(R.id.ib_open_player)!!.performClick()
            val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // As the system does, the session's metadata reaches the screen's controller (Robolectric's keep what they are given).
            val controller = player.playerController!!.controller.mediaController as MediaController
            shadowOf(controller).executeOnMetadataChanged(service.metadataBuilder.build().mediaMetadata as MediaMetadata)
            assertTrue(PlaybackJobs.waitFor(10_000) { player.transcriptSegments != null })
            assertEquals("Welcome.", (player.transcriptSegments.single() as APIResponse.APITranscriptSegment).text)
        } finally {
            PlaybackJobs.stop()
        }
    }

    /** As the playback jobs' tests run (PlaybackJobTest): audio at the device's pace, a player's start whole between two looper steps. */
    @Test
    @Config(shadows = [ShadowSessionTransportControls::class, ShadowLiveAudioTrack::class, ShadowSerialPlayerStart::class],
        instrumentedPackages = ["com.garlano.mytunercustomplayer.exoplayer"])
    fun aStationsPlayIsSentWithThePlayTimeStatistics() {
        online()
        val (screen, service) = PlaybackJobs.start()
        try {
            // The player's own event that the stream plays, which a look at its state between two looper steps can miss.
            var played = false
            service.dependencies.player.exoPlayer.player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
            })
            PlaybackJobs.playFromMediaId(screen, RadioId(101).toKey())
            assertTrue(PlaybackJobs.waitFor(120_000) { played })
            screen.castManager.mediaController!!.transportControls.stop()
            // The start's sync found nothing to send; the next start of the main screen queues it again.
            assertTrue(waitUntil(60) { syncsDone() })
            StartDriver.run(null, waitMillis = 3000)
            assertTrue(waitUntil(60) { StartDriver.catalogue!!.receivedStatistics().isNotEmpty() })
            val play = StartDriver.catalogue!!.receivedStatistics().single().getAsJsonArray("plays").single().asJsonObject
            assertEquals("101", play.get("station").asString)
            assertEquals("TEST", play.get("source").asString)
            assertTrue(play.get("playing").asBoolean)
        } finally {
            PlaybackJobs.stop()
        }
    }
}
