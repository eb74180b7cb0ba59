/*
 * Shows search results in a RecyclerView as grid or list cards, on top of an ad-aware base
 * adapter. wrapItems hands the media list, a NativeAdFactory and span values to a helper, which
 * returns the final item list. The create and bind methods build and fill each card, and
 * bindPayload does partial refreshes of the star and the highlight. The adapter keeps the
 * highlighted position and the user's location as shared state, and onItemsUpdated resets both.
 * setSelectedMedia moves the highlight by notifying the old and new rows, and notifyItemSelected
 * reports picked items to the listener.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.tordato.countryradios.base.adapters.BaseAdAdapter2
import com.tordato.countryradios.base.adapters.utils.ItemValue
import com.tordato.countryradios.databinding.BestListItemBinding
import com.tordato.countryradios.screens.common.adapters.SpanCountProvider
import com.tordato.countryradios.screens.common.adapters.SpanIntervalProvider
import com.tordato.countryradios.screens.home.tabitem.NativeAdFactory
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class SearchResultsAdapter(
    val placeholderDrawable: Drawable,
    val spacing: Int,
    val columnSizer: SpanCountProvider,
    val listSizer: SpanCountProvider,
    val paddingCalculator: SpanIntervalProvider
) : BaseAdAdapter2() {
    /**
     * Chooses the view type in getRegularViewType and the flag passed to the span sizers; setting
     * it does not rebind existing rows by itself.
     */
    var gridMode = false
    @JvmField
    var listener: ResultActionListener? = null

    private val locationManager: LocationUseCase
    /**
     * Index of the highlighted entry in items, or -1 when nothing is highlighted.
     */
    private var selectedPosition = -1
    /**
     * Read at construction and again on every items update, then passed in when building list-row
     * subtitles.
     */
    private var currentLocation: UserLocation? = null


    init {
        locationManager = LocationUseCase.instance
        currentLocation = LocationUseCase.getCurrentLocation()
    }

    override fun getAdItemSize(resources: Resources): Int {
        // Ads are sized by columnSizer and regular items by listSizer, both given the current
        // gridMode.
        return columnSizer.getSpanCount(resources, gridMode)
    }

    override fun getDefaultItemSize(resources: Resources): Int {
        return listSizer.getSpanCount(resources, gridMode)
    }

    // view type 1 is the grid item, 2 the list item
    override fun createItemViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            1 -> {
                val adViewBinding =
                    WidgetLayoutBinding.inflateBestGridItem(
                        com.bumptech.glide.d.p(parent),
                        parent
                    )
                // The holder keeps only a weak reference to the adapter.
                AdViewHolder(adViewBinding, WeakReference(this))
            }
            2 -> {
                val binding =
                    BestListItemBinding.inflate(com.bumptech.glide.d.p(parent), parent)
                ResultViewHolder(binding, WeakReference(this))
            }
            else -> {
                // Any other view type fails at once instead of producing an unbound row.
                throw IllegalArgumentException("Unrecognized viewType=$itemType")
            }
        }
    }

    override fun getRegularViewType(): Int =
        if (gridMode) 1 else 2

    override fun wrapItems(context: Context, mediaItems: List<Any?>): List<Any?> {
        val adViewWrapper = NativeAdFactory(context, 2)
        val interval = paddingCalculator.getSpanInterval(context.resources)
        // Both branches take the span count from columnSizer; grid mode passes the configured
        // spacing and the flag true, list mode passes zero spacing and false.
        return if (gridMode) {
            val layoutManager = columnSizer.getSpanCount(context.resources, true)
            io.bidmachine.a1.m(adViewWrapper, mediaItems, spacing, layoutManager, interval)
        } else {
            val layoutManager = columnSizer.getSpanCount(context.resources, false)
            io.bidmachine.a1.m(adViewWrapper, mediaItems, 0, layoutManager, interval)
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns without binding anything; a non-null entry that is not a MediaItem
        // makes the cast throw.
        val item = getItem(position) as MediaItem? ?: return
        // changing selection if item get drawn on screen (view get reused)
        val selected = position == selectedPosition
        if (holder is AdViewHolder) {
            val adHolder = holder
            val placeholder = placeholderDrawable
            val imagePigeon = Picasso.get()
            val thumbnail = adHolder.binding.firstView as ImageView
            val card = adHolder.binding.rootView as CardView
            // Cancelling the pending load first keeps a recycled view from later showing the image
            // requested for its previous item.
            imagePigeon.cancelRequest(thumbnail)
            val context = card.context
            card.isSelected = selected
            // Elevation is set on every bind, selected or not, so a recycled card never keeps the
            // raised look of another row.
            card.cardElevation = if (selected) {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_selected).toFloat()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_normal).toFloat()
            }
            val title = adHolder.binding.secondView as TextView
            title.text = item.title
            thumbnail.setImageDrawable(placeholder)
            val imageUrl = item.imageURL
            // With an empty URL only the placeholder is shown and no request is made.
            if (imageUrl.isNotEmpty()) {
                imagePigeon.load(imageUrl)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(thumbnail)
            }
        } else if (holder is ResultViewHolder) {
            val placeholder = placeholderDrawable
            val resHolder = holder
            val title = item.title
            // The adapter is read through the holder's weak reference; if it has been collected,
            // the subtitle is built with a null location.
            val subTitle = item.getSubTitle(resHolder.adapterRef.get()?.currentLocation)
            val card = resHolder.binding.root as CardView
            val context = card.context
            card.isSelected = selected
            card.cardElevation = if (selected) {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_selected).toFloat()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.common_item_elevation_normal).toFloat()
            }
            resHolder.binding.titleView.text = title
            (resHolder.binding.subtitleView as TextView).text = subTitle

            val imageUrl = item.imageURL
            val imagePigeon = Picasso.get()
            val iconView = resHolder.binding.iconView as ImageView
            imagePigeon.cancelRequest(iconView)
            iconView.setImageDrawable(placeholder)
            if (imageUrl.isNotEmpty()) {
                imagePigeon.load(imageUrl)
                    .tag(resHolder.itemView.getContext())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(iconView)
            }
            // Star button
            val mediaId = item
            val db = ObfuscatedApplicationBase.instance.database
            // The favourite state is queried from the database on every bind, so the star shows
            // changes made elsewhere once the row is rebound.
            val isFavorite = UserSelectedEntityQueries.isFavorite(db, mediaId)
            val starBtn = resHolder.binding.favoriteButton as ImageButton

            val imgId = if (isFavorite) R.drawable.cr_list_item_star_yes else R.drawable.cr_list_item_star_no
            starBtn.setImageResource(imgId)
            starBtn.visibility = View.VISIBLE
        }
    }

    override fun bindPayload(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>): Boolean {
        // With an empty payload list this method handles nothing and returns false; with any
        // payload, only the star and selection state are refreshed, not the title or image.
        if (payloads.isEmpty()) {
            return false
        }
        if (viewHolder is ResultViewHolder) {
            // Star button
            val mediaId = getItem(position) as MediaItem
            val db = ObfuscatedApplicationBase.instance.database
            val isFavorite = UserSelectedEntityQueries.isFavorite(db, mediaId)
            val starBtn = viewHolder.binding.favoriteButton as ImageButton
            val imgId = if (isFavorite) R.drawable.cr_list_item_star_yes else R.drawable.cr_list_item_star_no
            starBtn.setImageResource(imgId)
            starBtn.visibility = View.VISIBLE
        }
        // This runs for every holder type, so ad grid cards also get their selected state and
        // elevation updated.
        val selected = position == selectedPosition
        viewHolder.itemView.setSelected(selected)
        val card = viewHolder.itemView
        if (card is CardView) {
            card.cardElevation = card.context.resources.getDimensionPixelSize(
                if (selected) R.dimen.common_item_elevation_selected else R.dimen.common_item_elevation_normal
            ).toFloat()
        }
        return true
    }

    override fun onItemsUpdated() {
        // New items invalidate old positions, so the highlight is dropped and the location is read
        // again for fresh subtitles.
        selectedPosition = -1
        currentLocation = LocationUseCase.getCurrentLocation()
    }

    fun setSelectedMedia(playbackStartNow: Boolean, mediaId: MediaId?) {
        val previousSelected = selectedPosition
        var newSelected = -1
        // A null mediaId or an empty list leaves newSelected at -1, which clears the highlight.
        if (mediaId != null && !items.isEmpty()) {
            var i = 0
            for (listItem in items) {
                if (listItem is ItemValue) {
                    // Every entry advances i, whether it is an ItemValue or not, so i is the index
                    // in items; the first entry whose mediaID equals mediaId.toKey() wins.
                    val loadedMediaKey = (listItem.value as MediaItem).mediaID
                    if (mediaId.toKey() == loadedMediaKey) {
                        newSelected = i
                        break
                    }
                }
                i++
            }
        }
        selectedPosition = newSelected
        // The old row gets a full rebind, while the new one is sent payload true for bindPayload.
        // For example, moving from 3 to 5 notifies 3, then 5 with the payload. If the same row is
        // found again, it is notified twice.
        if (previousSelected != -1) {
            notifyItemChanged(previousSelected)
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition, true)
        }
    }

    companion object {
        // the reported index counts only media entries, not ads
        @JvmStatic
        fun notifyItemSelected(adapter: SearchResultsAdapter, position: Int) {
            val item = adapter.getItem(position) as MediaItem?
            if (item != null) {
                var selected = -1
                val listItems = adapter.items
                if (!listItems.isEmpty()) {
                    var i = 0
                    for (listItem in listItems) {
                        // i grows only on ItemValue entries, so for items [A, other entry, B] a
                        // pick of B reports 1. Matching uses ==, and when nothing matches the
                        // listener gets -1.
                        if (listItem is ItemValue) {
                            val mediaItem1 = listItem.value
                            if (mediaItem1 == item) {
                                selected = i
                                break
                            }
                            i++
                        }
                    }
                }
                // Without a listener the pick is silently ignored.
                adapter.listener?.onItemClicked(selected, item)
            }
        }
    }
}
