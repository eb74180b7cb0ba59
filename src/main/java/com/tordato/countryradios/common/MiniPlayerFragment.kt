/*
 * Shows a compact player bar for the media session's current item, or for an application-held
 * auto-play station when the session has no metadata. The fragment builds a media browser
 * connection in onViewCreated, connects it in onStart and disconnects it in onStop. A nested
 * listener holds the fragment weakly and forwards connect, metadata and playback-state callbacks
 * to refreshUI. A broadcast receiver and a billing purchase listener are registered in onStart and
 * removed in onStop; they lead to refreshUI or a favourite-icon update. Button handlers send
 * transport commands through the controller that the connection exposes.
 */
package com.tordato.countryradios.common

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
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.garlano.android.fragment.viewBinding
import com.garlano.android.getWeak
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
import com.tordato.countryradios.databinding.CrFragmentMiniplayerAlternativeBinding
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.radios.egypt.R

import java.lang.ref.WeakReference

class MiniPlayerFragment : Fragment() {
    /**
     * Assigned in onViewCreated. onStart, onStop and mediaController read it, so they rely on
     * onViewCreated having run first; otherwise lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaBrowserConnection: MyMediaBrowserConnection
    var binding: CrFragmentMiniplayerAlternativeBinding by viewBinding()
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    val billingModule: BillingModule by lazy { MyApplication.getInstance().billingModule }

    private val purchaseListener = object : BillingModule.PurchaseListener {
        override fun onAppPurchased(appSkuPrice: AppSkuPrice, isBundle: Boolean) {
            // Posting to the main looper makes refreshUI touch views on the UI thread, whatever
            // thread delivers the purchase callback.
            Handler(Looper.getMainLooper()).post { refreshUI() }
        }
    }
    private val playableContentRepository by lazy { UserContentRepository() }
    /**
     * Held in a field so that onConnected passes this same observer instance to observe.
     */
    private val autoPlayRadioObserver = Observer<Radio> { refreshUI() }
    private val eventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let { action ->
                when(action) {
                    "com.garlano.mytuner.events.USER_SELECTED_UPDATE" -> {
                        // With no loaded session item the id is null and the let block exits,
                        // leaving the favourite icon as it was.
                        val mediaId = MediaMetadataUtils.fromMetadataToId(mediaController?.metadata) ?: return@let
                        updateFavoriteButton(isFavorite = playableContentRepository.isFavorite(mediaId))
                    }
                    "com.garlano.mytuner.location.LOCATION_UPDATED" -> {
                        refreshUI()
                    }
                }
            }
        }
    }
    // The station shown while the session has nothing loaded, held by the application.
    @Suppress("UNCHECKED_CAST")
    val autoPlayRadio: LiveData<Radio> = CountryRadiosApplication.instance.appStateLiveDataAlias as LiveData<Radio>

    fun refreshUI() {
        // The session's metadata wins; the auto-play station is converted only when that gives
        // null. Example: empty session and autoPlayRadio holding a station means the station's
        // title shows and the bar stays visible.
        var displayPlayable = MediaMetadataUtils.fromMetadataToDisplayInfo(mediaController?.metadata)
        autoPlayRadio.value.takeIf { displayPlayable == null }?.let { MediaMetadataUtils.toDisplayInfo(
            it, null
        ) }?.let {
            displayPlayable = it
        }

        // Without a controller the play icon, favourite icon and texts keep their previous
        // content; only the visibility and the animation below are updated.
        mediaController?.let { controller ->
            val drawableId = R.drawable.mytuner_vec_play
                .takeIf { !PlaybackStateUtils.isLoadingOrPlaying(controller.playbackState) }
                ?: R.drawable.mytuner_vec_pause

            binding.ibIconPlay.setImageResource(drawableId)

            displayPlayable?.let { metadata ->
                updateFavoriteButton(playableContentRepository.isFavorite(metadata.mediaId))
                binding.tvTitle.text = metadata.title
                binding.tvSubtitle.text = metadata.subtitle
            }
        }

        // The whole bar is hidden when neither the session nor the auto-play station gives
        // anything to display.
        binding.rootView.visibility = if (displayPlayable == null) View.GONE else View.VISIBLE

        // While loading, the wrapper gets the rotation animation; any other state, including a
        // null controller, clears it.
        if (PlaybackStateUtils.isLoading(mediaController?.playbackState)) {
            val loadingAnimation = AnimationUtils.loadAnimation(activity, R.anim.infinite_rotation)
            binding.ibIconPlayWrapper.startAnimation(loadingAnimation)
        } else {
            binding.ibIconPlayWrapper.clearAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = CrFragmentMiniplayerAlternativeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    override fun onStart() {
        super.onStart()
        mediaBrowserConnection.connect()
        refreshUI()

        // Free users get the remove-ads icon, others the equalizer icon. The click handler set in
        // onViewCreated rechecks isFree at tap time, so the action follows the current status.
        if (AppSettingsManager.isFree()) {
            binding.ibIconPro.setImageResource(R.drawable.icon_player_remove_ads_alternative)
            binding.ibIconPro.contentDescription = binding.rootView.context.getString(R.string.TRANS_PREF_PRO)
        } else {
            binding.ibIconPro.setImageResource(R.drawable.mytuner_vec_equalizer)
            binding.ibIconPro.contentDescription = binding.rootView.context.getString(R.string.TRANS_EQUALIZER)
            binding.ibIconPro.visibility = View.VISIBLE
        }

        // Registered here and unregistered in onStop, so these broadcasts reach the fragment only
        // while it is started.
        EventsHelper.registerReceiver(requireActivity(), eventsReceiver, "com.garlano.mytuner.events.USER_SELECTED_UPDATE", "com.garlano.mytuner.location.LOCATION_UPDATED")
        billingModule.addPurchaseListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()
        mediaBrowserConnection.disconnect()
        EventsHelper.unregisterReceiver(activity, eventsReceiver)
        billingModule.removePurchaseListener(purchaseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A TextView must be selected for marquee scrolling to run on long titles and subtitles.
        binding.tvSubtitle.isSelected = true
        binding.tvTitle.isSelected = true

        MyMediaBrowserConnection(requireContext(), MediaService2::class.java).let { connection ->
            val sessionListener = MediaSessionListener(this.getWeak())
            connection.setConnectionListener(sessionListener)
            connection.addMediaControllerListener(sessionListener)

            mediaBrowserConnection = connection
        }

        binding.rootView.setOnClickListener {
            showPlayerScreen()
        }

        binding.ibIconMore.setOnClickListener {
            showPlayerScreen()
        }

        binding.ibIconPlay.setOnClickListener {
            // True only when a play command was sent. Playing or loading leads to pause and false,
            // a loaded item to resume and true, a shown auto-play station to playFromMediaId and
            // true, and no controller or no station to false.
            val startedPlayback = mediaController?.let { controller ->
                if (PlaybackStateUtils.isLoadingOrPlaying(controller.playbackState)) {
                    controller.transportControls.pause()
                    return@let false
                }

                if (controller.metadata != null) {
                    controller.transportControls.play()
                    return@let true
                }

                val radio = autoPlayRadio.value ?: return@let false
                controller.transportControls.playFromMediaId(
                    radio.mediaID,
                    bundleOf(Pair("tordato.STATISTICS", "MINI_PLAYER"))
                )
                true
            } ?: false

            if (startedPlayback) {
                CountryRadiosApplication.instance.facebookGoalEvents.checkReachedFourZappings()
            }

            // Runs on every tap of the button, including pause taps and taps that sent nothing.
            AdManager.showInterstitialForZapping()
        }

        binding.ibIconFav.setOnClickListener {
            val controls = mediaController?.transportControls
            val mediaId = mediaController?.let { MediaMetadataUtils.fromMetadataToId(it.metadata) }

            // Nothing happens without a controller or a loaded session item, so a station shown
            // only as the auto-play fallback cannot be favourited here.
            if (controls != null && mediaId != null) {
                // The new value is the opposite of the repository's current state. The icon is set
                // immediately instead of waiting for the selection broadcast.
                val setFavorite = !playableContentRepository.isFavorite(mediaId)

                controls.setRating(RatingCompat.newHeartRating(setFavorite))

                updateFavoriteButton(setFavorite)
            }
        }

        binding.ibIconPro.setOnClickListener {
            if (!AppSettingsManager.isFree()) Utils.showEqualizerDialog(requireActivity())
            else billingModule.purchaseInApp(requireActivity(), "pro_upgrade")
        }
    }

    fun showPlayerScreen() {
        val activity = requireActivity()
        (activity.application as MyApplication).analyticsManager2.openedPlayerDetail()
        startActivity(Intent(activity, SlidingPlayerActivity::class.java))
    }

    fun updateFavoriteButton(isFavorite: Boolean) {
        val favID = when(isFavorite) {
            false -> R.drawable.icon_player_favorite_no_alternative
            else -> R.drawable.icon_player_favorite_yes_alternative
        }

        binding.ibIconFav.setImageResource(favID)
    }

    class MediaSessionListener(val owner: WeakReference<MiniPlayerFragment>) :
        MyMediaBrowserConnection.ConnectionListener,
        MyMediaBrowserConnection.DataListener
    {
        override fun onConnected(compat: MediaControllerCompat) {
            // If the session already has an item, the UI refreshes at once. Otherwise the fragment
            // observes the auto-play LiveData with the view lifecycle owner, so the bar refreshes
            // when a station value arrives and the observer is dropped when the view is destroyed.
            owner.get()?.let { fragment ->
                if (MediaMetadataUtils.fromMetadataToId(compat.metadata) != null)
                    fragment.refreshUI()
                else fragment.autoPlayRadio.observe(
                    fragment.viewLifecycleOwner,
                    fragment.autoPlayRadioObserver
                )
            }
        }

        override fun onDisconnected() {}

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Metadata changes and playback-state changes both trigger a full refreshUI rather
            // than a partial update.
            owner.get()?.refreshUI()
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
            owner.get()?.refreshUI()
        }
    }

    /**
     * Read from the connection on every access. Every use in this fragment goes through a safe
     * call, so a null controller leaves the handlers doing nothing.
     */
    val mediaController: MediaControllerCompat? get() = mediaBrowserConnection.mediaController
}
