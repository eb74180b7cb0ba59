/*
 * Shows one podcast's header (title, artist, artwork, description) and its episode list, reading
 * the podcast from the navigation arguments in onViewCreated. The view model's factory needs a
 * non-null podcast, so the view model is only touched, and detailRequest only observed, when a
 * podcast was supplied. While started, the fragment keeps a CastManager connected and listens for
 * user-selection broadcasts and billing changes, and it releases all three in onStop. Cast
 * callbacks reach the fragment through weak references; they record the playing media id and
 * redraw the whole episode adapter.
 */
package com.tordato.countryradios.screens.podcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.ituner.UserData
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentPodcastDetailBinding
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.radios.egypt.R
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.lang.ref.WeakReference

class PodcastDetailFragment : Fragment() {

    /**
     * Stays null until onViewCreated reads the arguments, which is why the click handlers and
     * observers below check it before using the view model.
     */
    @JvmField var podcast: Podcast? = null
    @JvmField var adapter: PodcastEpisodesAdapter? = null
    lateinit var castPlayer: CastManager
    private var isToolbarCollapsed = false
    /**
     * Written by the cast listener registered in onViewCreated, and the adapter is redrawn after
     * each change.
     */
    @JvmField var playingMediaId: MediaId? = null
    /** Whether the media session is playing (playing, buffering or connecting). */
    @JvmField var favorite = false
    @JvmField val lazyState = lazy(com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider(28))

    @JvmField val analyticsManager = lazy { AnalyticsDispatcher.getInstance() }
    private val application by lazy { requireActivity().application }

    /**
     * The factory calls requireNotNull(podcast), so reading viewModel while podcast is null throws
     * IllegalArgumentException; every use in this class sits behind a null check.
     */
    val viewModel: PodcastDetailViewModel by viewModels { PodcastDetailViewModel.Factory(requireNotNull(podcast)) }
    var binding: CrFragmentPodcastDetailBinding by com.bumptech.glide.c.y(this)

    private val billingManager: BillingListenerRegistry by lazy { com.garlano.ituner.ObfuscatedApplicationBase.instance.billingManager }
    /** A billing change reloads the screen (the registry's purchase callback for it). */
    private val billingListener = com.garlano.ituner.ActivityPoster(this, 6)

    // Refreshes the favorite star when the user's selection changes elsewhere
    private val userSelectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the favorite state again from the database rather than from the intent, so any
            // update broadcast gives the current value.
            updateFavoriteIcon(UserSelectedEntityQueries.isFavorite(UserData.instance.database, podcast))
        }
    }

    /**
     * Picks the filled or empty star drawable; it runs once when the view is created and again on
     * every USER_SELECTED_UPDATE broadcast.
     */
    fun updateFavoriteIcon(favorite: Boolean) {
        binding.btnToggleFavorite.setImageResource(
            if (favorite) R.drawable.cr_toolbar_star_yes else R.drawable.cr_toolbar_star_no
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CrFragmentPodcastDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // castPlayer is lateinit and is assigned in onViewCreated, which runs before onStart, so
        // it is initialized by the time this runs.
        castPlayer.connect()
        EventsHelper.registerReceiver(
            requireContext(),
            userSelectedReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE"
        )
        billingManager.addListener(billingListener)
    }

    /**
     * Undoes each registration from onStart, so the receiver, billing listener and cast connection
     * do not outlive the started state.
     */
    override fun onStop() {
        super.onStop()
        castPlayer.disconnect()
        EventsHelper.unregisterReceiver(requireContext(), userSelectedReceiver)
        billingManager.removeListener(billingListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            podcast = PodcastDetailFragmentArgs.fromBundle(arguments).argPodcast
        }
        podcast?.let {
            Timber.d("podcast -> id: ${it.id}, title: ${it.title}, imageURL: ${it.imageURL}")
        }

        binding.btnClose.setOnClickListener { v: View -> v.findNavController().navigateUp() }

        binding.tvToolbarTitle.text = podcast?.title
        binding.tvTitle.text = podcast?.title
        binding.tvSubtitle.text = podcast?.artist

        // The click handler does not redraw the star itself; the icon changes only when
        // userSelectedReceiver gets its broadcast.
        binding.btnToggleFavorite.setOnClickListener { if (podcast != null) viewModel.toggleFavorite() }
        updateFavoriteIcon(UserSelectedEntityQueries.isFavorite(UserData.instance.database, podcast))

        // Takes the toolbar's first TextView child as its title view; if the toolbar has none, the
        // marquee setup is skipped.
        val toolbarTitleView = binding.toolbar.children.filterIsInstance<TextView>().firstOrNull()
        toolbarTitleView?.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // A TextView only scrolls its marquee while selected, so this line is what starts the
            // scrolling.
            isSelected = true
            // A limit of -1 makes the marquee repeat without end.
            marqueeRepeatLimit = -1
        }

        podcast?.let { current ->
            current.description?.takeIf { it.isNotBlank() }?.let { desc ->
                binding.tvPodcastDescription.text = desc
                binding.tvPodcastDescription.visibility = View.VISIBLE
                // Posted so the check runs after layout; before the first layout pass, the
                // TextView's layout can still be null.
                binding.tvPodcastDescription.post {
                    // Offer "see more" only when the description is cut off
                    val layout = binding.tvPodcastDescription.layout
                    // Text is cut off when its last laid-out line has ellipsized characters. For
                    // example, a ten-line description limited to three lines has a nonzero
                    // ellipsis count on line index 2, so "see more" is shown.
                    val isEllipsized = layout != null && layout.lineCount > 0 &&
                        layout.getEllipsisCount(layout.lineCount - 1) > 0
                    binding.tvSeeMore.visibility = if (isEllipsized) View.VISIBLE else View.GONE
                }
            }

            Picasso.get()
                .load(current.imageURL)
                .fit()
                .centerCrop()
                .into(binding.ivPodcastIcon)
        } ?: run {
            // Without a podcast there is nothing to show in the header, so both the header and the
            // description are hidden.
            binding.tvPodcastDescription.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
        }

        val lm: GridLayoutManager = WrapContentGridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.v_best_span_total)
        ).apply {
            // Every position spans the full span count, so each episode fills a whole row. With a
            // span total of 3, each row holds one item and the grid lays out as a list.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return resources.getInteger(R.integer.v_best_span_total)
                }
            }
        }

        adapter = PodcastEpisodesAdapter().apply {
            com.bumptech.glide.c.t(this@PodcastDetailFragment) { if (podcast != null) viewModel.loadData() }
            // When the view goes, the adapter's ads are released and the adapter dropped.
            com.bumptech.glide.c.t(this@PodcastDetailFragment, PodcastDetailLazyFactory(this@PodcastDetailFragment, 2))
            onEpisodeClick = { episode ->
                if (episode.explicit) {
                    // An episode with a detail page opens it, as PodcastItemViewHolder's rows do.
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@PodcastDetailFragment).navigate(
                        R.id.action_podcastDetail_to_episodeDetail,
                        Bundle().apply { putLong("argEpisodeId", episode.id); putLong("argPodcastId", episode.podcastId) }
                    )
                } else {
                    // The main screen plays what a list hands its view model.
                    androidx.lifecycle.ViewModelProvider(requireActivity()).get(com.tordato.countryradios.screens.main.MainViewModel::class.java)
                        .playMediaItem(episode as com.garlano.mytuner.dataprovider.db.objects.MediaItem, "PODCAST_DETAIL")
                }
            }
        }
        binding.rvEpisodes.layoutManager = lm
        binding.rvEpisodes.adapter = adapter
        binding.rvEpisodes.addItemDecoration(MarginItemDecoration(binding.rvEpisodes.context))

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
                // Only a change between collapsed and expanded updates the button, not every
                // offset callback.
                if (collapsed != isToolbarCollapsed) {
                    isToolbarCollapsed = collapsed
                    binding.fabScrollToTop.visibility = if (collapsed) View.VISIBLE else View.GONE
                }
            }
        )

        binding.fabScrollToTop.setOnClickListener {
            // Both steps are needed to get back to the top: expanding the app bar alone leaves the
            // list scrolled, and scrolling the list alone leaves the header collapsed.
            binding.appBarLayout.setExpanded(true)
            binding.rvEpisodes.smoothScrollToPosition(0)
        }

        if (podcast != null) viewModel.detailRequest.observe(viewLifecycleOwner) { request ->
            if (request === com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Loading) return@observe
            // A failure, or a Success whose data is not PodcastDetailData, gives null episodes.
            // The code then shows the empty message and clears the list.
            val episodes = ((request as? com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Success<*>)?.data as? PodcastDetailData)?.episodes
            binding.pbLoading.visibility = View.GONE
            binding.tvMessage.visibility = if (episodes.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter?.replaceItems(requireContext(), episodes.orEmpty())
        }

        castPlayer = CastManager(requireContext()).apply {
            // The weak reference keeps the CastManager's delegate from holding the fragment alive
            // after it is destroyed.
            val fragmentRef = WeakReference(this@PodcastDetailFragment)
            delegate = { fragmentRef.get()?.adapter?.notifyDataSetChanged() }
        }
        val listenerRef = WeakReference(this)
        // Called with the media id now playing on cast, possibly null; the fragment stores it and
        // redraws every row.
        castPlayer.addCastListener { mediaId: MediaId? ->
            listenerRef.get()?.let { fragment ->
                fragment.playingMediaId = mediaId
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object
}
