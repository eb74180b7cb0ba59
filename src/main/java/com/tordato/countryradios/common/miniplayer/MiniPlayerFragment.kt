/*
 * Shows a compact player bar for either the media session's current item or, when the session has
 * nothing loaded, the application's auto-play radio, with buttons for play/pause, favorite,
 * details and pro/equalizer. onViewCreated builds the browser connection and the click handlers,
 * and onStart connects it; onStop disconnects and undoes each registration made in onStart. All
 * view state is derived in refreshUI, which is called on resume, on session changes through
 * MediaSessionListener, on the two broadcast actions, after a purchase and when the auto-play
 * radio changes. The view holds one of two layout variants, oldBinding or march2024Binding, so
 * every view update checks which one exists.
 */
package com.tordato.countryradios.common.miniplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garlano.android.getWeak
import com.garlano.android.view.fadeIn
import com.garlano.android.view.fadeOut
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.media.service2.session.MediaMetadataUtils
import com.garlano.ituner.media.service2.session.PlaybackStateUtils
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.utils.Utils
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.common.usecases.ClickedPlayUseCase
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class MiniPlayerFragment : Fragment() {

    private val billingModule: BillingModule by lazy { MyApplication.getInstance().billingModule }
    private val playableContentRepository: UserContentRepository by lazy { UserContentRepository() }
    // The station shown while the session has nothing loaded, held by the application.
    @Suppress("UNCHECKED_CAST")
    val autoPlayRadio = CountryRadiosApplication.instance.appStateLiveDataAlias as LiveData<Radio>
    /**
     * Registered only from MediaSessionListener.onConnected with viewLifecycleOwner, so LiveData
     * removes it when the view is destroyed.
     */
    private val autoPlayRadioObserver = Observer<Radio> { refreshUI() }

    /**
     * Null before onCreateView and after onDestroyView; refreshUI returns early in that window, so
     * late callbacks don't reach a dead view.
     */
    var binding: MiniPlayerABtestView? = null
    private lateinit var mediaBrowserConnection: MyMediaBrowserConnection
    /**
     * Reads the lateinit connection, so it throws if used before onViewCreated has assigned it;
     * callers treat a null controller as not connected.
     */
    val mediaController: MediaControllerCompat? get() = mediaBrowserConnection.mediaController

    private val eventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshUI()
        }
    }

    private val purchaseListener = object : BillingModule.PurchaseListener {
        override fun onAppPurchased(skuPrice: AppSkuPrice, isFreeTrial: Boolean) {
            // Posted to the main looper so refreshUI touches views on the UI thread, whatever
            // thread the billing callback arrives on.
            Handler(Looper.getMainLooper()).post { refreshUI() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built in code rather than inflated; keeping it in binding lets the rest of
        // the fragment reach whichever layout variant it carries.
        val abtestView = MiniPlayerABtestView(inflater.context)
        binding = abtestView
        return abtestView
    }

    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // onStart always runs after onViewCreated, which is where mediaBrowserConnection is
        // assigned. The refresh right after connect draws the auto-play radio or hides the bar
        // until session callbacks arrive.
        mediaBrowserConnection.connect()
        refreshUI()

        binding?.apply {
            val isPro = !AppSettingsManager.isFree()
            val oldBinding = oldBinding
            val march2024Binding = march2024Binding
            // The !! assumes the view always carries at least one of the two variants.
            val context = (oldBinding ?: march2024Binding!!).root.context

            if (oldBinding != null) {
                val ibIconPro = oldBinding.ibIconPro
                // Pro users get the equalizer icon and the button is forced visible; free users
                // get the remove-ads icon, with visibility left as the layout sets it.
                if (isPro) {
                    ibIconPro.setImageResource(R.drawable.mytuner_vec_equalizer)
                    ibIconPro.contentDescription = context.getString(R.string.TRANS_EQUALIZER)
                    ibIconPro.visibility = View.VISIBLE
                } else {
                    ibIconPro.setImageResource(R.drawable.icon_player_remove_ads)
                    ibIconPro.contentDescription = context.getString(R.string.TRANS_PREF_PRO)
                }
            }

            if (march2024Binding != null) {
                val ibIconPro = march2024Binding.ibIconPro
                if (isPro) {
                    ibIconPro.setImageResource(R.drawable.mytuner_vec_equalizer)
                    ibIconPro.contentDescription = context.getString(R.string.TRANS_EQUALIZER)
                    ibIconPro.visibility = View.VISIBLE
                } else {
                    ibIconPro.setImageResource(R.drawable.icon_player_remove_ads_v2)
                    ibIconPro.contentDescription = context.getString(R.string.TRANS_PREF_PRO)
                }
            }
        }

        // Either of these two actions triggers a full refresh; the receiver is unregistered in
        // onStop, keeping registration tied to the started state.
        EventsHelper.registerReceiver(requireActivity(), eventsReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.location.LOCATION_UPDATED"
        )

        billingModule.addPurchaseListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()

        mediaBrowserConnection.disconnect()

        EventsHelper.unregisterReceiver(requireActivity(), eventsReceiver)

        billingModule.removePurchaseListener(purchaseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Kept invisible until refreshUI has both a controller and display info to fill it.
        binding.hasPlayableGroup.visibility = View.INVISIBLE
        // Selected state is what lets a marquee ellipsize scroll, so long titles can move.
        binding.tvTitle.isSelected = true
        binding.tvSubtitle.isSelected = true

        // The listener holds the fragment only through a weak reference, so session callbacks that
        // arrive after the fragment is gone are ignored.
        mediaBrowserConnection = MyMediaBrowserConnection(requireContext(), MediaService2::class.java).also {
            val listener = MediaSessionListener(getWeak())
            it.setConnectionListener(listener)
            it.addMediaControllerListener(listener)
        }

        // Tapping the bar or the more button does the same thing: log the detail open and launch
        // the full player.
        binding.root.setOnClickListener {
            requireActivity().apply {
                (application as MyApplication).analyticsManager2.openedPlayerDetail()
                this@MiniPlayerFragment.startActivity(Intent(this, SlidingPlayerActivity::class.java))
            }
        }

        binding.ibIconMore.setOnClickListener {
            requireActivity().apply {
                (application as MyApplication).analyticsManager2.openedPlayerDetail()
                this@MiniPlayerFragment.startActivity(Intent(this, SlidingPlayerActivity::class.java))
            }
        }

        // With no controller the tap only reaches the interstitial call. If the session is loading
        // or playing it pauses. Otherwise the error group is hidden, the start animation plays,
        // and playback resumes the loaded item or, with no metadata, starts the auto-play radio
        // tagged as coming from the mini player.
        binding.ibIconPlay.setOnClickListener {
            val mediaController = mediaController

            // Set only when a play request is actually sent; a pause or a missing auto-play radio
            // leaves it false.
            var clickedPlay = false
            if (mediaController != null) {
                if (!PlaybackStateUtils.isLoadingOrPlaying(mediaController.playbackState)) {
                    this.binding?.march2024Binding?.apply {
                        groupPlayerError.run {
                            clearAnimation()
                            fadeOut(root)
                        }
                    }
                    this.binding?.march2024Binding?.apply {
                        animPlayStartedOnce.apply {
                            playAnimation()
                        }
                        animIsPlayingSuccess.apply {
                            cancelAnimation()
                            progress = 0f
                            setAnimation(R.raw.miniplayer_bars_off)
                        }
                    }

                    if (mediaController.metadata != null) {
                        mediaController.transportControls.play()
                        clickedPlay = true
                    }
                    else {
                        (autoPlayRadio.value as? Radio)?.let {
                            val extras = bundleOf("tordato.STATISTICS" to "MINI_PLAYER")
                            mediaController.transportControls.playFromMediaId(it.mediaID, extras)
                            clickedPlay = true
                        }
                    }
                }
                else {
                    mediaController.transportControls.pause()
                }
            }

            // Called on every tap, including pauses and taps with no controller.
            AdManager.showInterstitialForZapping()

            // Zapping goals and ClickedPlayUseCase count only real play requests; the coroutine is
            // tied to the fragment's lifecycleScope and is cancelled when the fragment is
            // destroyed.
            if (clickedPlay) {
                val app = CountryRadiosApplication.instance
                app.facebookGoalEvents.checkReachedFourZappings()
                lifecycleScope.launch { ClickedPlayUseCase().invoke(app) }
            }
        }

        binding.ibIconFav.setOnClickListener {
            // The session's current item, the one shown, is toggled through a heart rating. With
            // nothing loaded the shown auto-play radio is toggled instead; when that value is
            // null too, the tap does nothing.
            val mediaController = mediaController
            val mediaId = MediaMetadataUtils.fromMetadataToId(mediaController?.metadata)
            if (mediaController != null && mediaId != null) {
                // The new value is the inverse of what the repository currently holds; the icon is
                // updated at once, before the session has applied the rating.
                val setFavorite = !playableContentRepository.isFavorite(mediaId)
                mediaController.transportControls.setRating(RatingCompat.newHeartRating(setFavorite))
                updateFavoriteButton(binding, setFavorite)
                return@setOnClickListener
            }
            // The auto-play radio isn't in the session, so its favorite flag is written to the
            // repository directly.
            val radio = autoPlayRadio.value ?: return@setOnClickListener
            val isCurrentlyFavorite = playableContentRepository.isFavorite(radio)
            playableContentRepository.setIsFavorite(radio, !isCurrentlyFavorite)

            updateFavoriteButton(binding, !isCurrentlyFavorite)
        }

        binding.ibIconPro.setOnClickListener {
            // Pro users open the equalizer; free users start the pro_upgrade purchase, and
            // purchaseListener then refreshes the bar.
            if (!AppSettingsManager.isFree()) {
                Utils.showEqualizerDialog(requireActivity())
            }
            else {
                billingModule.purchaseInApp(requireActivity(), "pro_upgrade")
            }
        }
    }

    /**
     * Session metadata wins; the auto-play radio is used only when the metadata yields no display
     * info. For example, connected with nothing loaded and an auto-play radio set, the bar shows
     * that radio with a play icon.
     */
    fun refreshUI() {
        val binding = binding ?: return

        val mediaController = mediaController
        var displayInfo = MediaMetadataUtils.fromMetadataToDisplayInfo(mediaController?.metadata)
        if (displayInfo == null) {
            displayInfo = (autoPlayRadio.value as? Radio)?.let { MediaMetadataUtils.toDisplayInfo(it, null) }
        }

        // Null when there is no controller or no playback state. States with no branch below, such
        // as buffering or none, leave the animations as they were.
        val state = mediaController?.playbackState?.state
        binding.march2024Binding?.apply {
            when(state) {
                PlaybackStateCompat.STATE_PLAYING -> {
                    animIsPlayingSuccess.apply {
                        setAnimation(R.raw.miniplayer_bars_on)
                        playAnimation()
                    }
                    animPlayStartedOnce.apply {
                        cancelAnimation()
                        progress = 0f
                    }
                }
                PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED -> {
                    animPlayStartedOnce.apply {
                        cancelAnimation()
                        progress = 0f
                    }
                    animIsPlayingSuccess.apply {
                        cancelAnimation()
                        progress = 0f
                        setAnimation(R.raw.miniplayer_bars_off)
                    }
                }
                PlaybackStateCompat.STATE_ERROR -> {
                    animPlayStartedOnce.apply {
                        cancelAnimation()
                        progress = 0f
                    }
                    animIsPlayingSuccess.apply {
                        cancelAnimation()
                        progress = 0f
                        setAnimation(R.raw.miniplayer_bars_off)
                    }
                    // Only the error state fades the error group in; connecting and a play tap
                    // fade it out.
                    groupPlayerError.run {
                        clearAnimation()
                        // The layout is requested as the fade starts, so the error group is
                        // measured again once it becomes visible.
                        root.requestLayout()
                        fadeIn(root)
                    }
                }
                PlaybackStateCompat.STATE_CONNECTING -> {
                    groupPlayerError.run {
                        clearAnimation()
                        fadeOut(root)
                    }
                    animPlayStartedOnce.apply {
                        playAnimation()
                    }
                    animIsPlayingSuccess.apply {
                        cancelAnimation()
                        progress = 0f
                        setAnimation(R.raw.miniplayer_bars_off)
                    }
                }
            }
        }

        // Without a controller the title, icon and buttons keep whatever they last showed; only
        // root visibility and the loading animation below are updated.
        if (mediaController != null) {
            val isLoadingOrPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.playbackState)
            val oldBinding = binding.oldBinding
            if (oldBinding != null) {
                // Loading counts as playing here, so the button shows pause, matching the click
                // handler, which pauses in that same case.
                oldBinding.ibIconPlay.setImageResource(if (isLoadingOrPlaying) {
                    R.drawable.mytuner_vec_pause
                } else R.drawable.mytuner_vec_play)
            }
            else binding.march2024Binding?.apply {
                ibIconPlay.setImageResource(if (isLoadingOrPlaying) {
                    R.drawable.icon_player_pause
                } else R.drawable.icon_player_play)
            }

            if (displayInfo != null) {
                binding.hasPlayableGroup.visibility = View.VISIBLE
                // A blank artwork URL skips the load, so the previous image stays on screen.
                if (displayInfo.artworkUrl.isNotBlank()) {
                    Picasso.get()
                        .load(displayInfo.artworkUrl)
                        .placeholder(R.drawable.icon_stations_white)
                        .into(binding.playableIcon)
                }
                updateFavoriteButton(binding, playableContentRepository.isFavorite(displayInfo.mediaId))
                binding.tvTitle.text = displayInfo.title
                binding.tvSubtitle.text = displayInfo.subtitle
            }
            else {
                // Resets the icon even though the root is hidden just below, so a stale artwork
                // doesn't show when the bar reappears.
                Picasso.get()
                    .load(R.drawable.icon_stations_white)
                    .into(binding.playableIcon)
            }
        }

        // Whether or not a controller exists, the bar is hidden entirely when there is nothing to
        // show.
        binding.root.visibility = if (displayInfo != null) View.VISIBLE else View.GONE
        binding.setIsLoadingAnimation(PlaybackStateUtils.isLoading(mediaController?.playbackState))
    }

    /**
     * Acts as both the connection listener and the data listener, and forwards every callback to
     * the fragment's refreshUI while the fragment is still reachable.
     */
    class MediaSessionListener(private val owner: WeakReference<MiniPlayerFragment>) : MyMediaBrowserConnection.ConnectionListener, MyMediaBrowserConnection.DataListener {
        override fun onConnected(mediaController: MediaControllerCompat) {
            owner.get()?.apply {
                // If the session already has an item loaded, it is drawn right away and the
                // auto-play radio isn't observed.
                if (MediaMetadataUtils.fromMetadataToId(mediaController.metadata) != null) {
                    refreshUI()
                }
                else {
                    // Nothing loaded in the session yet: refresh once the auto-play radio is known
                    autoPlayRadio.observe(viewLifecycleOwner, autoPlayRadioObserver)
                }
            }
        }
        /**
         * A disconnect leaves the bar showing its last state.
         */
        override fun onDisconnected() {}
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
            owner.get()?.refreshUI()
        }
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            owner.get()?.refreshUI()
        }
    }

    companion object {
        /**
         * Kept static so click handlers and refreshUI can pass the binding in. When both variants
         * exist, the old one wins: the return inside the inline apply exits the whole function.
         */
        fun updateFavoriteButton(binding: MiniPlayerABtestView, isFavorite: Boolean) {
            binding.oldBinding?.apply {
                ibIconFav.setImageResource(if (isFavorite) R.drawable.icon_player_favorite_yes
                else R.drawable.icon_player_favorite_no)
                return
            }
            binding.march2024Binding?.apply {
                ibIconFav.setImageResource(
                    if (isFavorite) R.drawable.icon_player_favorite_yes_v2
                    else R.drawable.icon_player_favorite_no_v2
                )
            }
        }
    }

}
