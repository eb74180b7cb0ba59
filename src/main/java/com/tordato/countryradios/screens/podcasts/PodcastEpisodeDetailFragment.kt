/*
 * Shows one podcast episode's details, an AI summary and a searchable transcript, and ties taps in
 * them to a media controller. onCreate reads the episode and podcast ids. onViewCreated then
 * builds the controller, wires the listeners, fills the header from PodcastRepository and, when
 * the episode has a transcript, observes and requests its insights. Transcript, chapter and
 * highlight taps all seek through onTranscriptSegmentClicked. scrollToCurrentSegment jumps once to
 * the playing segment while scrollPending is set. onStart and onStop connect or stop the
 * controller and start or cancel progressRunnable on the main-thread handler.
 */
package com.tordato.countryradios.screens.podcasts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.p0
import androidx.compose.runtime.h2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable
import com.garlano.ituner.AppServices
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.EpisodeTranscriptionSource
import com.garlano.ituner.managers.analytics.events.FirstSessionAnyClick
import com.garlano.ituner.managers.analytics.events.PlayedFromEpisodeTranscription
import com.garlano.ituner.managers.analytics.events.ViewedEpisodeTranscription
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.repositories.PodcastRepository
import com.tordato.countryradios.databinding.CrFragmentPodcastEpisodeDetailBinding
import com.tordato.countryradios.screens.home.HomeTabSelectedListener
import com.tordato.countryradios.screens.player.LazyValueProvider
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso
import java.util.Locale

class PodcastEpisodeDetailFragment : Fragment() {

    /**
     * Both helpers are pure string functions that work on the text alone and need no fragment
     * instance.
     */
    companion object {
        // Reformats an "hh:mm:ss" timestamp as "hh:mm:ss" or "mm:ss"; other formats are returned as they are
        @JvmStatic
        fun formatTimestamp(timestamp: String, includeHours: Boolean): String {
            val parts = timestamp.split(":")
            if (parts.size != 3) {
                return timestamp
            }
            // A part that is not a number becomes 0 instead of failing: "1:2:3" gives "02:03"
            // without hours and "01:02:03" with them, while "x:2:3" gives "00:02:03".
            val hours = parts[0].toIntOrNull() ?: 0
            val minutes = parts[1].toIntOrNull() ?: 0
            val seconds = parts[2].toIntOrNull() ?: 0
            if (includeHours) {
                return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            }
            return String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }

        // Parses "mm:ss" or "hh:mm:ss" into milliseconds; anything else gives 0
        @JvmStatic
        fun parseTimestampMs(timestamp: String): Long {
            val parts = timestamp.split(":")
            return when (parts.size) {
                // Two parts are minutes and seconds, so "05:30" gives (5*60 + 30)*1000 = 330000.
                2 -> {
                    val minutes = parts[0].toLongOrNull() ?: 0L
                    val seconds = parts[1].toLongOrNull() ?: 0L
                    (minutes * 60 + seconds) * 1000
                }
                // Three parts are hours, minutes and seconds, so "01:02:03" gives (2*60 + 1*3600 +
                // 3)*1000 = 3723000; a part that cannot be parsed counts as 0.
                3 -> {
                    val hours = parts[0].toLongOrNull() ?: 0L
                    val minutes = parts[1].toLongOrNull() ?: 0L
                    val seconds = parts[2].toLongOrNull() ?: 0L
                    (minutes * 60 + hours * 3600 + seconds) * 1000
                }
                else -> 0L
            }
        }
    }

    @JvmField
    var _binding: CrFragmentPodcastEpisodeDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException, for example in a callback that runs after the view is gone.
     */
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart; a use before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var playerManager: CastManager
    lateinit var transcriptAdapter: TranscriptAdapter
    /**
     * Both ids stay -1 until onCreate reads the arguments, and a missing key reads as 0 from
     * Bundle.getLong.
     */
    var episodeId: Long = -1
    var podcastId: Long = -1
    var showTranscript: Boolean = false
    var isSearchVisible: Boolean = false
    var isRestored: Boolean = false
    var episodeDuration: Long = 0
    var isUserScrolling: Boolean = false
    /**
     * Starts equal to showTranscript and is cleared only when scrollToCurrentSegment actually
     * scrolls, so each true value gives at most one automatic jump.
     */
    var scrollPending: Boolean = false
    var isAutoSyncEnabled: Boolean = true
    var isSynopsisExpanded: Boolean = false
    /** Set once the transcript search has been reported to analytics. */
    @JvmField var flagUnused: Boolean = false

    private val analyticsLazy = lazy(LazyValueProvider(3))

    // AI summary
    val viewModel: PodcastEpisodeViewModel by viewModels()

    /**
     * Searched by onSearchQueryChanged while tab 0 is selected; each item pairs a view with the
     * text it is matched against.
     */
    val chapterItems = ArrayList<SearchableItem>()
    val highlightItems = ArrayList<SearchableItem>()

    /**
     * Bound to the main looper so progressRunnable runs on the UI thread; it is posted in onStart
     * and removed in onStop.
     */
    val handler = Handler(Looper.getMainLooper())
    val progressRunnable = p0(this, 21)

    fun getAnalytics(): AnalyticsDispatcher {
        // The lazy value is created on the first call and reused afterwards; the cast throws
        // ClassCastException if it is of another type.
        return analyticsLazy.value as AnalyticsDispatcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        episodeId = requireArguments().getLong("argEpisodeId")
        podcastId = requireArguments().getLong("argPodcastId")
        showTranscript = requireArguments().getBoolean("argShowTranscript", false)
        scrollPending = showTranscript
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CrFragmentPodcastEpisodeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on, such as on the back stack.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        playerManager.connect()
        // Posting here and removing in onStop keeps the runnable from running while the fragment
        // is not started.
        handler.post(progressRunnable)
    }

    override fun onStop() {
        super.onStop()
        playerManager.onStop()
        handler.removeCallbacks(progressRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when the view is rebuilt from saved state.
        isRestored = savedInstanceState != null

        // Analytics
        getAnalytics().dispatchEvent(ViewedEpisodeTranscription)
        // The first-session click event is sent only while the session count is at most 1.
        if (AppServices.instance.usageTracker.sessionsCount <= 1) {
            getAnalytics().dispatchEvent(FirstSessionAnyClick(EpisodeTranscriptionSource))
        }

        // A new controller is built each time the view is created, and this fragment is handed to
        // its callback.
        playerManager = CastManager(requireContext()).apply {
            callback = com.airbnb.lottie.network.c(this@PodcastEpisodeDetailFragment)
        }

        // Listeners
        binding.btnClose.setOnClickListener(PodcastEpisodeClickListener(this, 0))
        binding.btnPlayEpisode.setOnClickListener(PodcastEpisodeClickListener(this, 1))

        // Transcript RecyclerView and search setup
        transcriptAdapter = TranscriptAdapter(androidx.compose.ui.focus.t(::onTranscriptSegmentClicked, 0))

        binding.rvTranscript.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTranscript.adapter = transcriptAdapter
        binding.rvTranscript.addOnScrollListener(PodcastEpisodeScrollListener(this))

        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        binding.fabScrollToTop.setOnClickListener(PodcastEpisodeClickListener(this, 2))
        binding.fabSyncTranscript.setOnClickListener(PodcastEpisodeClickListener(this, 3))
        binding.etSearch.addTextChangedListener(PodcastEpisodeTextWatcher(this))

        binding.btnClearSearch.setOnClickListener(PodcastEpisodeClickListener(this, 4))

        // Load data
        val podcast = PodcastRepository.instance.getPodcast(podcastId)
        val episode = PodcastRepository.instance.getEpisode(episodeId, podcastId)

        // The title falls back from the episode title to the podcast name, and to an empty string
        // when neither is found.
        binding.tvToolbarTitle.text = if (episode != null) episode.title else (podcast?.name ?: "")

        if (episode != null) {
            binding.tvEpisodeTitle.text = episode.title
            episodeDuration = episode.durationSeconds

            val subtitleParts = ArrayList<String?>()
            subtitleParts.add(episode.getSubTitle(null))
            episode.durationText?.let { subtitleParts.add(it) }
            // Parts are joined with a middle dot, so a subtitle and a duration text give "subtitle
            // · duration"; without duration text only the subtitle remains.
            binding.tvEpisodeSubtitle.text = subtitleParts.joinToString(" \u00b7 ")

            val synopsis = episode.description
            // The synopsis view is made visible only for non-blank text; otherwise it keeps the
            // visibility set in the layout.
            if (!synopsis.isNullOrBlank()) {
                binding.tvSynopsis.text = synopsis
                binding.tvSynopsis.visibility = View.VISIBLE
                binding.tvSynopsis.post(DeferredActionRunnable(20, this))
            }
        }

        // When the episode exists, only its imageURL is used, even if empty; podcast artwork is
        // used only when the episode is not found, and nothing loads for a null or empty URL.
        val artworkUrl = if (episode != null) episode.imageURL else podcast?.artworkUrl
        if (!artworkUrl.isNullOrEmpty()) {
            Picasso.get().load(artworkUrl).placeholder(R.drawable.old_icon_stations_white)
                .into(binding.ivEpisodeArtwork)
        }

        // Tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.TRANS_PLAYER_AI_SUMMARY))
        // Tab order matters: onSearchQueryChanged treats position 0 as the summary and position 1
        // as the transcript.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.TRANS_PLAYER_AI_TRANSCRIPTION))

        binding.tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this, 1))

        // Load AI summary sections
        val varTopicList = PodcastRepository.instance.getEpisode(episodeId, podcastId)
        // Insights are requested, with the progress bar shown first, only for episodes that report
        // a transcript.
        if (varTopicList != null && varTopicList.hasTranscript) {
            binding.pbLoading.visibility = View.VISIBLE

            // The observer is tied to viewLifecycleOwner so updates stop with the view, and it is
            // registered before the fetch starts.
            viewModel.episodes.observe(viewLifecycleOwner, androidx.navigation.fragment.n(10, h2(this, 24)))
            viewModel.fetchEpisodeInsights(episodeId)
        }
    }

    fun onTranscriptSegmentClicked(positionMs: Long) {
        // Returns without action while no controller is available.
        val player = playerManager.mediaController as android.support.v4.media.i? ?: return
        player.p().a.seekTo(positionMs)
        val state = player.o()
        // Playback is started only when the state is missing or not STATE_PLAYING, so a seek
        // during playback just moves the position.
        if (state == null || state.state != PlaybackStateCompat.STATE_PLAYING) {
            // If not playing, start playing
            player.p().a.play()
        }
    }

    /** A chapter's or highlight's tap (EpisodeActionClickListener): the same seek as a segment's. */
    fun seekToPosition(positionMs: Long) = onTranscriptSegmentClicked(positionMs)

    fun playCurrentEpisode() {
        // The button is hidden before the checks, so it stays hidden even when there is no
        // controller or no episode.
        binding.btnPlayEpisode.visibility = View.GONE
        val player = playerManager.mediaController as android.support.v4.media.i?
        if (player != null) {
            val varTopicList = PodcastRepository.instance.getEpisode(episodeId, podcastId)
            if (varTopicList != null) {
                // The episode's mediaID is sent with an extras map of "tordato.STATISTICS" to
                // "EPISODE_DETAIL"; the analytics event follows only after that call.
                val extras = com.facebook.appevents.codeless.k.l("tordato.STATISTICS" to "EPISODE_DETAIL")
                player.p().a(extras, varTopicList.mediaID)
                kotlin.jvm.a.s(true, true, false)
                getAnalytics().dispatchEvent(PlayedFromEpisodeTranscription)
            }
        }
    }

    // Scrolls the transcript once to the segment at the current playback position,
    // or to the last segment already passed when none contains it
    fun scrollToCurrentSegment() {
        // Each early return leaves scrollPending set, so a later call can retry, for example once
        // the position is above 0 or segments are loaded.
        if (!scrollPending) return
        val player = playerManager.mediaController as android.support.v4.media.i? ?: return
        val state = player.o() ?: return
        val position = state.position
        if (position <= 0L) return
        @Suppress("UNCHECKED_CAST") val segments = transcriptAdapter.visibleItems as List<TranscriptItem>
        if (segments.isEmpty()) return

        var targetIndex = -1
        var lastPassedIndex = -1
        // With segments 0–5000, 5000–9000 and 12000–15000 ms, position 5000 picks index 0 because
        // bounds are inclusive and the loop breaks there, while 10000 matches none and falls back
        // to index 1, the last ended segment.
        for ((index, segment) in segments.withIndex()) {
            if (position <= segment.endMs && segment.startMs <= position) {
                targetIndex = index
                break
            }
            if (position > segment.endMs) {
                lastPassedIndex = index
            }
        }
        if (targetIndex < 0) {
            targetIndex = lastPassedIndex
        }
        // The index stays -1 only when no segment contains the position and none has ended before
        // it.
        if (targetIndex >= 0) {
            scrollPending = false
            transcriptAdapter.setSelectedIndex(targetIndex)
            val layoutManager = binding.rvTranscript.layoutManager as? LinearLayoutManager
            // An offset of 0 puts the target segment at the top of the list.
            layoutManager?.scrollToPositionWithOffset(targetIndex, 0)
        }
    }

    fun onSearchQueryChanged(query: String) {
        // Lowercasing with Locale.ROOT keeps the result independent of the device language.
        val normalizedQuery = query.trim().lowercase(Locale.ROOT)
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                val hasChapters = filterItems(normalizedQuery, chapterItems)
                // A section shows only when it has items and at least one of them matches the
                // query.
                binding.sectionChapters.visibility =
                    if (chapterItems.isNotEmpty() && hasChapters) View.VISIBLE else View.GONE
                val hasHighlights = filterItems(normalizedQuery, highlightItems)
                binding.sectionHighlights.visibility =
                    if (highlightItems.isNotEmpty() && hasHighlights) View.VISIBLE else View.GONE
            }
            1 -> {
                // The adapter gets the query first, and then filterItems applies it to the
                // transcript list.
                transcriptAdapter.filterText = normalizedQuery.trim().lowercase(Locale.ROOT)
                transcriptAdapter.filterItems()
            }
        }
    }

    private fun filterItems(query: String, items: ArrayList<SearchableItem>): Boolean {
        var hasVisibleItems = false
        // An empty query shows every item and reports true whenever the list has any.
        if (query.isEmpty()) {
            items.forEach {
                it.view.visibility = View.VISIBLE
            }
            return items.isNotEmpty()
        }
        items.forEach {
            // Matching is a case-sensitive substring test on the stored text, so "news" matches an
            // item whose text contains "morning news".
            val matches = it.text.contains(query)
            it.view.visibility = if (matches) View.VISIBLE else View.GONE
            if (matches) hasVisibleItems = true
        }
        return hasVisibleItems
    }
}
