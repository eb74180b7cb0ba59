package com.tordato.countryradios.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.garlano.ituner.application.fragments.player.SlidingPlayerFragment
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.screens.common.adapters.SpanSizeMode
import com.tordato.countryradios.screens.regions.RegionsListAdapter
import com.tordato.countryradios.screens.regions.`RegionsListAdapter$ItemClickedListener`
import com.tordato.countryradios.screens.search.SearchAdapter
import com.tordato.countryradios.screens.survey.SurveyDialogFragment
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The other version's screens that nothing routes to: they open and do their work. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    @Test
    fun surveyDialogLoadsItsPageAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SurveyDialogFragment().apply { arguments = bundleOf("ARG_WEBVIEW_URL" to "http://localhost/survey") }
        dialog.show(activity.supportFragmentManager, "survey")
        ShadowLooper.idleMainLooper()

        val page = dialog.requireView().findViewById<WebView>(R.id.webview)!!
        assertEquals("http://localhost/survey", shadowOf(page).lastLoadedUrl)

        dialog.requireView().findViewById<View>(R.id.close_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("survey"))
    }

    @Test
    fun regionsListShowsEachRegionAndTellsTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        var tapped: RegionData? = null
        list.adapter = RegionsListAdapter().apply {
            regions = listOf(RegionData(1, "Cairo", 12), RegionData(2, "Giza", 3))
            itemClickListener = `RegionsListAdapter$ItemClickedListener` { tapped = it }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(1)
        assertEquals("Giza", row.findViewById<TextView>(R.id.region_title)!!.text.toString())
        assertEquals(activity.getString(R.string.TRANS_COUNT_LABEL_STATIONS, "3"), row.findViewById<TextView>(R.id.region_stations_count)!!.text.toString())

        row.performClick()
        assertEquals(RegionData(2, "Giza", 3), tapped)
    }

    @Test
    fun searchResultsListShowsEachResultAndTellsTheTappedOneWithItsIndex() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        var tapped: Pair<Int, UserSelectable>? = null
        val adapter = SearchAdapter(activity.layoutInflater, ColorDrawable(Color.GRAY), 6, SpanSizeMode.AD, SpanSizeMode.ITEM, SpanSizeMode.ITEM).apply {
            onItemActionListener = object : SearchAdapter.OnItemActionListener {
                override fun onItemClicked(position: Int, item: UserSelectable) { tapped = position to item }
                override fun onFavoriteClicked(item: UserSelectable) {}
            }
        }
        list.adapter = adapter
        val news = Podcast(2, "News hour", null, "Cairo Radio", "")
        adapter.setItems(activity, listOf(Podcast(1, "Talk", null, "Ann", ""), news))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(1)
        assertEquals("News hour", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Cairo Radio", row.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())

        row.performClick()
        assertEquals(1 to news, tapped)
    }

    @Test
    fun theOtherSlidingPlayerKeepsCountingWhenPlaybackResumes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = SlidingPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, player).commitNow()
        fun field(name: String) = SlidingPlayerFragment::class.java.getDeclaredField(name).apply { isAccessible = true }
        // A seekable episode that was paused, its length known from its metadata.
        val session = MediaSessionCompat(activity, "episode")
        field("mDuration").setLong(player, 60_000L)
        field("mediaController").set(player, session.controller)

        // The user resumes: the state turns to playing, the metadata stays.
        session.setPlaybackState(PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 5_000L, 1f).build())
        val listener = Class.forName(SlidingPlayerFragment::class.java.name + "\$BrowserDataListener").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(player) as MyMediaBrowserConnection.DataListener
        listener.onPlaybackStateChanged(session.controller.playbackState)

        assertTrue((field("mProgressHandler").get(player) as android.os.Handler).hasMessages(1))
    }
}
