/*
 * Shows podcast episodes in a RecyclerView, with ad rows mixed in by wrapItems, and highlights the
 * episode whose media id matches the playing item. updateSelection finds that episode's index by
 * comparing the media id's key with each episode's mediaID, then notifies the old and new rows so
 * they rebind. Binding compares each position with selectedPosition to set the card's selected
 * state and elevation. Each row holder reaches back through a weak reference for the country used
 * in the subtitle and for the click callback. onItemsUpdated clears the selection, so
 * updateSelection must run again after new items arrive to restore a highlight.
 */
package com.tordato.countryradios.screens.podcasts

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.tordato.countryradios.base.adapters.BaseAdAdapter2
import com.tordato.countryradios.base.adapters.utils.ItemValue
import com.tordato.countryradios.databinding.CrPodcastEpisodeBinding
import com.tordato.countryradios.screens.home.tabitem.NativeAdFactory
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference

class PodcastEpisodesAdapter : BaseAdAdapter2() {

    /**
     * Index of the playing episode in items, or NO_POSITION when no episode matches.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Read once here and again in onItemsUpdated; every row passes it to getSubTitle.
     */
    private var country: UserLocation? = LocationUseCase.getCurrentLocation()
    @JvmField var animationCache: com.airbnb.lottie.network.b? = null

    /** A tap on an episode row. */
    var onEpisodeClick: ((PodcastEpisode) -> Unit)? = null

    override fun getRegularViewType(): Int = NORMAL_ITEM_TYPE_1
    override fun getDefaultItemSize(resources: Resources): Int = resources.getInteger(R.integer.v_best_span_item_list)

    override fun getAdItemSize(resources: Resources): Int = resources.getInteger(R.integer.v_best_span_ad_list)

    /**
     * The factory is built with NORMAL_ITEM_TYPE_1, the same type createItemViewHolder accepts,
     * and both integer resources go with the list.
     */
    override fun wrapItems(context: Context, list: List<Any?>): List<Any?> = io.bidmachine.a1.m(
        NativeAdFactory(context, NORMAL_ITEM_TYPE_1),
        list, 0,
        context.resources.getInteger(R.integer.v_best_span_ad_list),
        context.resources.getInteger(R.integer.v_best_span_ad_interval)
    )

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL_ITEM_TYPE_1 -> PodcastItemViewHolder(
                CrPodcastEpisodeBinding.inflate(com.bumptech.glide.d.p(group), group, false),
                WeakReference(this)
            )

            else -> throw IllegalArgumentException("Unrecognized viewType=$viewType")
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound.
        val episode = getItem(position) as PodcastEpisode? ?: return
        val isSelected = position == selectedPosition

        when (holder) {
            is PodcastItemViewHolder -> {
                holder.bind(episode, isSelected)
            }
        }
    }


    override fun bindPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ): Boolean {
        return false
    }

    override fun onItemsUpdated() {
        selectedPosition = RecyclerView.NO_POSITION
        country = LocationUseCase.getCurrentLocation()
    }

    fun updateSelection(playing: Boolean, mediaItemId: MediaId?) {
        val prevSelectedPosition = selectedPosition

        selectedPosition = indexOfMedia(mediaItemId)

        // The old row is notified first; if the same episode stays playing, both calls target one
        // row, e.g. index 3 twice, and it rebinds as selected.
        if (prevSelectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(prevSelectedPosition)
        }

        if (selectedPosition != RecyclerView.NO_POSITION) {
            // This call passes true as a payload, while the old row's call passes none.
            notifyItemChanged(selectedPosition, true)
        }
    }

    private fun indexOfMedia(mediaItemId: MediaId?): Int {
        mediaItemId ?: return RecyclerView.NO_POSITION
        if (items.isNotEmpty()) {
            items.forEachIndexed { index, item ->
                (item as? ItemValue)?.let { itemValue ->
                    val stationValue = itemValue.value as PodcastEpisode
                    val stationKey = mediaItemId.toKey()

                    if (stationKey == stationValue.mediaID) {
                        // The first match wins, so duplicate episodes resolve to the lowest index.
                        return index
                    }
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    class PodcastItemViewHolder(
        private val binding: CrPodcastEpisodeBinding,
        private val adapterRef: WeakReference<PodcastEpisodesAdapter>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            episode: PodcastEpisode,
            isPlaying: Boolean,
        ) = with(binding) {
            val title = episode.title
            val adapter = adapterRef.get()
            // If the adapter has been collected, the weak reference yields null and getSubTitle
            // receives a null country.
            val date = episode.getSubTitle(adapter?.country)

            tvTitle.text = title

            tvSubtitle.text = date
            bindAlignedSynopsis(episode.description)
            bindDuration(episode.durationText)
            refreshSelectionState(isPlaying)
            // The listener captures this bind's episode and is replaced on every rebind; it does
            // nothing once the adapter is gone.
            root.setOnClickListener { adapter?.onEpisodeClick?.invoke(episode) }
        }

        /*
         * Duration — shown inline when present, hidden otherwise.
         */
        private fun CrPodcastEpisodeBinding.bindDuration(durationText: String?) {
            if (durationText != null) {
                // A duration of "12 min" shows as "· 12 min"; an empty string still shows the dot.
                tvDuration.text = "· $durationText"
                tvDuration.visibility = View.VISIBLE
            } else {
                tvDuration.visibility = View.GONE
            }
        }

        /*
         * Synopsis — shown when the episode has a non-blank description,
         * hidden otherwise.
         */
        private fun CrPodcastEpisodeBinding.bindAlignedSynopsis(description: String?) {
            // Whitespace-only descriptions count as blank and hide the synopsis.
            if (!description.isNullOrBlank()) {
                tvSynopsis.text = description
                tvSynopsis.visibility = View.VISIBLE
            } else {
                tvSynopsis.visibility = View.GONE
            }
        }

        private fun CrPodcastEpisodeBinding.refreshSelectionState(isPlaying: Boolean) {
            val context = root.context

            root.isSelected = isPlaying
            // The pixel size from the dimension resource is converted to a float for
            // cardElevation.
            root.cardElevation = if (isPlaying) {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_selected)
                    .toFloat()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_normal)
                    .toFloat()
            }
        }
    }

    companion object {
        private const val NORMAL_ITEM_TYPE_1 = 1
    }
}
