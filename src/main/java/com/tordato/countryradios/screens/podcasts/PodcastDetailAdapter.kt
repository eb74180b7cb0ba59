/*
 * Shows a podcast's episodes in a RecyclerView grid with native ads placed between them, loads
 * each episode's artwork with Picasso, highlights the playing episode and starts playback when a
 * row is tapped. The base adapter drives view creation and binding through the content hooks
 * below, and onContentItemsChanged resets the highlight and re-reads the cached location used for
 * subtitles. updateSelected maps a media id to an index in itemsUnion and refreshes the old and
 * new rows. Each ListViewHolder keeps only a weak reference back to the adapter and sends clicks
 * to the listener's fragment and its media controller.
 */
package com.tordato.countryradios.screens.podcasts

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlano.android.weak
import com.garlano.fullstory.FSWrapper
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.ui.view.SquareRelativeLayout
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.adapters.ContentNativeAdsAdapter
import com.tordato.countryradios.base.adapters.utils.`ItemNativeAdUnion$Item`
import com.tordato.countryradios.common.usecases.ClickedPlayUseCase
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso
import de.pellatec.truth.`y1$a`
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

import java.lang.ref.WeakReference

class PodcastDetailAdapter(context: Context) : ContentNativeAdsAdapter() {

    /**
     * Set by the host screen. While it is null, row clicks do nothing, because the fragment it
     * returns supplies both the media controller and the coroutine scope.
     */
    var onItemActionListener: PodcastDetailItemActionListener? = null
    private val getLocation = GetLastLocationAny
    /**
     * Non-null asserted at construction and reused as the loading, error and empty-URL image for
     * every row.
     */
    private val itemPlaceholder = ContextCompat.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations)!!

    private val layoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * -1 means no row is highlighted. It is reset whenever the content changes so an old index
     * cannot highlight a different episode.
     */
    private var currentlyPlayingIndex: Int = -1
    /**
     * Read once here and again on each content change, then passed to getSubTitle during binding.
     */
    private var location: UserLocation? = getLocation()

    override fun getContentViewType(): Int = VT_STATION

    override fun onContentItemsChanged() {
        currentlyPlayingIndex = -1
        location = getLocation()
    }

    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VT_STATION -> {
                val view =
                    layoutInflater.inflate(R.layout.cr_podcast_episode, parent, false)
                // The holder gets a weak reference, so it does not keep the adapter alive.
                ListViewHolder(
                    view,
                    weak(this)
                )
            }
            else -> throw IllegalArgumentException("Unrecognized viewType=$viewType")
        }
    }

    override fun getContentSpanSize(resources: Resources): Int {
        return resources.getInteger(R.integer.v_best_span_item_list)
    }

    override fun getAdSpanSize(resources: Resources): Int {
        return resources.getInteger(R.integer.v_best_span_ad_list)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        contentPosition: Int,
    ) {
        // A null item skips the text and image update, but the ratio and selection state below are
        // still applied.
        val episode = getContentItem(contentPosition) as PodcastEpisode?

        if (episode != null) {
            when (holder) {
                is ListViewHolder -> {
                    val title = episode.title
                    val subTitle = episode.getSubTitle(holder.adapter.get()?.location)
                    holder.rebind(title, subTitle)

                    val imageUrl = episode.imageURL

                    holder.ivIcon?.apply {
                        val picasso = Picasso.get()
                        // Cancels any pending load for this recycled ImageView before showing the
                        // placeholder, so an earlier row's image cannot arrive late into this row.
                        picasso.cancelRequest(this)
                        setImageDrawable(itemPlaceholder)

                        if (imageUrl.isNotEmpty()) {
                            picasso
                                .load(imageUrl)
                                .tag(holder.itemView.context)
                                .placeholder(itemPlaceholder)
                                .error(itemPlaceholder)
                                .into(this)
                        }
                    }
                }
            }
        }

        val itemView = holder.itemView
        when (itemView) {
            is SquareRelativeLayout ->
                itemView.ratio = 1.0f / getContentSpanSize(itemView.resources)
            else -> {
                //NOOP
            }
        }.also {
            itemView.isSelected = contentPosition == currentlyPlayingIndex
        }
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        contentPosition: Int,
        payloads: MutableList<Any?>,
    ): Boolean {
        // Returns false for every payload, so no partial update is handled here.
        return false
    }

    /**
     * Stores the new index before notifying, so the rebound rows read the updated value. When
     * isPlaying is false the index becomes -1, and only the previously highlighted row is
     * refreshed.
     */
    fun updateSelected(isPlaying: Boolean, mediaId: MediaServiceMediaId?) {
        val oldSelected = currentlyPlayingIndex
        currentlyPlayingIndex = findItemById(mediaId, isPlaying)
        if (oldSelected != -1) notifyItemChanged(oldSelected)

        if (currentlyPlayingIndex != -1) notifyItemChanged(currentlyPlayingIndex, true)
    }

    // Position of the episode matching the media id, or -1 when nothing is playing
    private fun findItemById(mediaId: MediaServiceMediaId?, isPlaying: Boolean): Int {
        if (mediaId == null || itemsUnion.isEmpty() || !isPlaying) return -1

        return itemsUnion.indexOfFirst {
            // Ad entries are skipped. Every other entry's value is cast to PodcastEpisode, so any
            // other content type would throw a ClassCastException here.
            it is `ItemNativeAdUnion$Item` && mediaId.equalsMediaId((it.value as PodcastEpisode).mediaID)
        }
    }

    override fun injectNativeAds(context: Context, items: List<Any?>?): List<Any?>? {
        // A null list stays null. Otherwise ads start at offset 0, and their span and interval
        // come from integer resources.
        return items?.let { injectAdsOnGrid(
            `y1$a`(context, 2), it,
            0,
            getAdSpanSize(context.resources),
            context.resources.getInteger(R.integer.v_best_span_ad_interval)
        ) }
    }

    class ListViewHolder(itemView: View, val adapter: WeakReference<PodcastDetailAdapter>) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val ivIcon: ImageView?
        val tvTitle: TextView
        val tvSubtitle: TextView

        init {
            // The favourite button is optional in the layout. Both it and the row send clicks to
            // onClick, but only a click on the row itself starts playback.
            val ivIconFav = itemView.findViewById<ImageButton>(R.id.ib_icon_fav)
            ivIcon = itemView.findViewById(R.id.iv_icon)

            tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
            tvSubtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)!!

            ivIconFav?.setOnClickListener(this)
            itemView.setOnClickListener(this)

            // let session recording show the title and subtitle
            FSWrapper.unmask(tvTitle)
            FSWrapper.unmask(tvSubtitle)
        }

        override fun onClick(view: View) {
            adapter.get()?.let { adapter ->
                val pos = bindingAdapterPosition

                // NO_POSITION is reported while the holder is being removed or a layout is still
                // pending, so a click at that moment is dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    if (view.id == itemView.id) {
                        val episode = adapter.getContentItem(pos) as PodcastEpisode?
                        if (episode != null) {
                            val listener = adapter.onItemActionListener
                            if (listener != null) {
                                val frag = listener.fragment
                                val mediaController = frag.mediaBrowserConnection.mediaController
                                // With no connected controller, the whole chain is skipped:
                                // playback, the interstitial and the goal and usage tracking.
                                if (mediaController != null) {
                                    mediaController.transportControls.playFromMediaId(episode.mediaID, null)

                                    AdManager.showInterstitialForZapping()

                                    val app = CountryRadiosApplication.instance
                                    app.facebookGoalEvents.checkReachedFourZappings()
                                    // Launched in the fragment's lifecycle scope, so the use case
                                    // is cancelled when that lifecycle is destroyed.
                                    frag.lifecycleScope.launch { ClickedPlayUseCase().invoke(app) }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Null values are allowed and clear the text.
         */
        fun rebind(title: String?, subtitle: String?) {
            tvTitle.text = title
            tvSubtitle.text = subtitle
        }
    }

    companion object {
        /**
         * The only content view type. getContentViewHolder rejects any other type.
         */
        private const val VT_STATION = 1
    }
}
