package com.garlano.ituner.media.service2.jobs

import android.app.Notification
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import com.garlano.ituner.media.service2.MediaSessionCallback
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.start.StartDriver
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the playback jobs' tests share: the catalogue stand-in, the program's start, waiting. */
/**
 * What the playback job classes share: the catalogue stand-in for the class, the transport and
 * audio shadows, and the media services ended after each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowSessionTransportControls::class, ShadowLiveAudioTrack::class, ShadowSerialPlayerStart::class],
    instrumentedPackages = ["com.garlano.mytunercustomplayer.exoplayer"],
)
abstract class PlaybackJobTest {
    @After
    fun stopServices() = PlaybackJobs.stop()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startCatalogue() = PlaybackJobs.startCatalogue()

        @AfterClass
        @JvmStatic
        fun stopCatalogue() = PlaybackJobs.stopCatalogue()
    }
}

object PlaybackJobs {
    /** Held while the main looper runs here, so a player's start off it never meets the looper's step. */
    val mainLooperLock = Any()

    fun startCatalogue() = StartDriver.startCatalogue()

    fun stopCatalogue() = StartDriver.stopCatalogue()

    /**
     * Starts the program from the launcher up to the main screen and runs the catalogue sync that
     * APISyncWorker runs (without its 10 s wait), so the stations' streams are the stand-in's.
     * Returns the main screen and the media service it is bound to.
     */
    fun start(): Pair<MainActivity, MediaService2> {
        val screen = StartDriver.run(null) as MainActivity
        val sync = Thread { MyTunerApi.updateRadios2(ObfuscatedApplicationBase.getInstance().database, 0L, "", "", "en") }
        sync.start()
        waitFor(20_000) { !sync.isAlive }
        val service = StartDriver.services.filterIsInstance<MediaService2>().last()
        ShadowSessionTransportControls.session = MediaSessionCallback(service)
        return screen to service
    }

    /** Runs the main looper until [done] holds (or the time is up); the player works meanwhile. */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            synchronized(mainLooperLock) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Whether the service's ExoPlayer is playing its stream now. */
    fun exoPlaying(service: MediaService2): Boolean = service.dependencies.player.exoPlayer.player.a_3.isPlaying

    fun title(notification: Notification?): String? =
        notification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** A play request as the main screen's list sends it (MainScreenActionHandler). */
    fun playFromMediaId(screen: MainActivity, mediaId: String) {
        val extras = Bundle(1).apply { putString("tordato.STATISTICS", "TEST") }
        screen.castManager.mediaController!!.transportControls.playFromMediaId(mediaId, extras)
    }

    /** What a media browser (a car's, a watch's) gets for [parentId] from the app's media service. */
    fun browse(parentId: String): List<MediaBrowserCompat.MediaItem>? = ask { browser, answer ->
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(id: String, items: List<MediaBrowserCompat.MediaItem>) = answer(items)
        })
    }

    /** What a media browser's search for [query] gets from the app's media service. */
    fun search(query: String): List<MediaBrowserCompat.MediaItem>? = ask { browser, answer ->
        browser.search(query, null, object : MediaBrowserCompat.SearchCallback() {
            override fun onSearchResult(query: String, extras: Bundle?, items: List<MediaBrowserCompat.MediaItem>) = answer(items)
        })
    }

    private fun ask(request: (MediaBrowserCompat, (List<MediaBrowserCompat.MediaItem>) -> Unit) -> Unit): List<MediaBrowserCompat.MediaItem>? {
        val app = RuntimeEnvironment.getApplication()
        var children: List<MediaBrowserCompat.MediaItem>? = null
        var browser: MediaBrowserCompat? = null
        browser = MediaBrowserCompat(app, ComponentName(app, MediaService2::class.java), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() = request(browser!!) { children = it }
        }, null)
        browser.connect()
        waitFor { children != null }
        browser.disconnect()
        return children
    }

    /**
     * Ends the media services this test's starts made (their onDestroy), so no stream of one test goes
     * on into the next. An earlier test's (another test class's run that stopped none) went with its
     * process: Robolectric's reset has dropped their receivers, so they get no onDestroy here.
     */
    fun stop() {
        val app = RuntimeEnvironment.getApplication()
        StartDriver.services.filterIsInstance<MediaService2>().filter { it.application === app }.forEach { it.onDestroy() }
        StartDriver.services.clear()
    }

    fun playing(service: MediaService2, mediaId: String): Boolean =
        service.dependencies.currentItem?.mediaID == mediaId && exoPlaying(service)
}
