package com.garlano.mytuner.dataprovider.api

import android.app.Application
import com.garlano.mytuner.dataprovider.db.DatabaseManager
import com.garlano.mytuner.dataprovider.db.greendao.State
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStream
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Setting
import com.garlano.mytuner.dataprovider.podcasts.PodcastsRepository
import com.squareup.moshi.Moshi
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.appunlock.AppUnlockRepositoryImpl
import com.garlano.ituner.usagetracker.AppUsageTrackerModuleImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.catalogue.CatalogueServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueApiTest {

    private lateinit var server: CatalogueServer

    @Before
    fun startBackend() {
        server = CatalogueServer.start(0, Paths.get(CatalogueServer.DEFAULT_DATA), 5)
        System.setProperty(MyTunerApi.BASE_URL_PROPERTY, server.baseUrl())
        MyTunerApi.init(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty(MyTunerApi.BASE_URL_PROPERTY)
    }

    @Test
    fun podcastTopsInfoAndEpisodesLoad() {
        assertEquals(listOf("Nile Stories", "Desert Science"), MyTunerApi.getPodcastTops("EG")!!.map { it.name })
        assertEquals(listOf(502L), MyTunerApi.getPodcastTops("PT")!!.map { it.id })

        assertEquals("Radio House", PodcastFetcher.fetchPodcastInfo(501L).artistName)

        val episodes = MyTunerApi.getPodcastEpisodes(501L)!!
        assertEquals(listOf("The first bridge", "Market voices"), episodes.map { it.title })
        assertTrue(episodes[0].mediaUrl!!.startsWith(server.baseUrl()))
        assertTrue(episodes[0].hasExtendedInfo)
        val episode = PodcastEpisode(episodes[0], 501L, null)
        assertEquals("How the city crossed the river.", episode.description)
        assertEquals("PodcastEpisode:5011/Podcast:501", episode.mediaID)
        assertEquals(episodes[0].mediaUrl, episode.urls.single().url.url)
        assertEquals("Opening", MyTunerApi.getPodcastEpisodeExtendedInfo(5011L, "app")!!.chapterBreakdown!![0].title)
    }

    @Test
    fun aPodcastThatNoListHoldsIsLoadedWithItsInfo() {
        val repository = PodcastsRepository.getInstance()
        repository.getPodcasts("XX") // a country without tops: the repository holds no podcast
        API.sPodcastCache.invalidateAll() // and the shared cache none that an earlier test fetched
        assertEquals("Short talks on sand, sun and stars.", repository.getLocalPodcast(502L)!!.description)
    }

    @Test
    fun unknownPodcastGivesNullAndTheFetcherThrows() {
        assertNull(MyTunerApi.getPodcastInfo(999L))
        assertNull(MyTunerApi.getPodcastEpisodes(999L))
        assertTrue(runCatching { PodcastFetcher.fetchPodcastInfo(999L) }.isFailure)
        assertNull(PodcastsRepository.getInstance().getLocalPodcast(999L))
    }

    @Test
    fun searchAnswersFromTheApiAndReportsTheClick() {
        val result = MyTunerApi.search("nile", "app", "EG", "en_US", null)!!
        assertEquals(listOf(101L), result.stations.map { (it as APIResponse.SearchResult).id })
        assertEquals(listOf(501L), result.podcasts.map { (it as APIResponse.SearchResult).id })


        MyTunerApi.searchFeedback(1, "app", "podcast", result.searchUuid!!, 501L)
        val feedback = server.receivedSearchFeedback().single()
        assertEquals(result.searchUuid, feedback.get("search_uuid").asString)
        assertEquals(1, feedback.get("clicked_result_number").asInt)
        assertEquals(501L, feedback.get("clicked_object_id").asLong)
    }

    @Test
    fun theCatalogueSyncRefreshesTheDatabase() {
        val session = DatabaseManager.initialize(RuntimeEnvironment.getApplication())
        MyTunerApi.updateRadios2(session, 1765000000L, "app", "1.0", "en_US")

        val stream = session.streamDao.load(1001L)
        assertEquals(server.baseUrl() + "streams/live.wav", stream.url)
        assertEquals(listOf("Cairo", "Alexandria", "Lisboa"), session.getDao(State::class.java).loadAll().map { (it as State).name })
        assertTrue(Setting.getLongSetting(session, Setting.SETTING_SERVER_TIMESTAMP, 0L) > 1765000000L)
        assertEquals("en_US", Setting.getStringSetting(session, Setting.SETTING_CURRENT_LOCALE))
    }

    @Test
    fun aGeolocationAnswerWithoutALocationEndsTheWait() {
        val app = RuntimeEnvironment.getApplication()
        MyTunerApi.mainService = java.lang.reflect.Proxy.newProxyInstance(ItunerApi::class.java.classLoader, arrayOf(ItunerApi::class.java)) { _, _, _ ->
            com.google.common.util.concurrent.Futures.immediateFuture<APIResponse.Geolocation?>(null)
        } as ItunerApi
        AppSettingsManager.init("app", "", AppUnlockRepositoryImpl(app), AppUsageTrackerModuleImpl(app))
        AppSettingsManager.getGeolocationCodes(app)
        val waited = runBlocking { withTimeoutOrNull(3_000) { AppSettingsManager.waitForGeolocation(); "returned" } }
        assertEquals("returned", waited)
    }
}
