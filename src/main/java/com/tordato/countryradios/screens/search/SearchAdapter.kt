/*
 * Binds search results, mixed with native ad entries, either as grid cells or as list rows, chosen
 * by isGridModeEnabled, which also decides the span sizes and how ads are injected.
 * onBindContentViewHolder does a full bind of each row. The payload overload handles
 * notifyItemChanged calls that carry a payload, and it refreshes only the favorite icon and the
 * playing highlight. updateSelected and the list favorite button both send such payload updates.
 * Clicks go from the view holders, which reach the adapter through a weak reference, to
 * OnItemActionListener.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlano.android.getWeak
import com.garlano.fullstory.FSWrapper
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.ui.view.SquareRelativeLayout
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.tordato.countryradios.base.adapters.ContentNativeAdsAdapter
import com.tordato.countryradios.base.adapters.utils.`ItemNativeAdUnion$Item`
import com.tordato.countryradios.screens.common.adapters.GetAdapterAdInterval
import com.tordato.countryradios.screens.common.adapters.GetContentAdsSpanSize
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso

import de.pellatec.truth.`y1$a`

import io.grpc.NameResolver

import java.lang.ref.WeakReference

/**
 * Both GetContentAdsSpanSize functions are always called with the current isGridModeEnabled, so
 * each mode gets its own spans; gridSpanCount is used only for ad injection in grid mode.
 */
class SearchAdapter(
    val layoutInflater: LayoutInflater,
    val itemPlaceholder: Drawable,
    val gridSpanCount: Int,
    val getAdSpanSize: GetContentAdsSpanSize,
    val getContentSpanSize: GetContentAdsSpanSize,
    val getAdapterAdInterval: GetAdapterAdInterval
) : ContentNativeAdsAdapter() {

    var isGridModeEnabled = false

    var onItemActionListener: OnItemActionListener? = null

    val getLocation = GetLastLocationAny

    /**
     * Adapter position of the playing item, counting ad entries, or -1 when nothing is playing.
     */
    var currentlyPlayingIndex: Int = -1
    /**
     * Read once at construction and again in onContentItemsChanged; used for list subtitles.
     */
    var location: UserLocation? = getLocation()

    /**
     * Full bind. Item views are filled only for a non-null item, but the square ratio and the
     * playing highlight below apply to every holder. Example: if getContentSpanSize returns 3, the
     * ratio is 1/3, about 0.33.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getContentItem(position) as UserSelectable?
        if (item != null) {
            if (holder is GridViewHolder) {
                val picasso = Picasso.get()
                val imageView = holder.ivIcon
                // Cancels any load still pending from the item this recycled view showed before,
                // so a late result cannot overwrite the new image; an empty imageURL leaves only
                // the placeholder.
                picasso.cancelRequest(imageView)
                holder.tvTitle.text = item.title
                imageView.setImageDrawable(itemPlaceholder)
                val image = item.imageURL
                if (image.isNotEmpty()) {
                    picasso.load(image).placeholder(itemPlaceholder).error(itemPlaceholder).into(imageView)
                }

            } else if (holder is ListViewHolder) {
                val title = item.title
                // Location is read through the holder's weak reference; if the adapter is gone,
                // getSubTitle receives null.
                val desc = item.getSubTitle(holder.adapter.get()?.location)
                holder.tvTitle.text = title
                holder.tvSubtitle.text = desc
                val image = item.imageURL

                if (holder.ivIcon != null) {
                    val picasso = Picasso.get()
                    picasso.cancelRequest(holder.ivIcon)
                    holder.ivIcon.setImageDrawable(itemPlaceholder)
                    if (image.isNotEmpty()) {
                        // Tagging with the view's context lets Picasso pause or cancel these
                        // requests as a group by that context.
                        picasso.load(image).tag(holder.itemView.context).placeholder(itemPlaceholder)
                            .error(itemPlaceholder).into(holder.ivIcon)
                    }
                }

                // The favorite state is read from the application database on every bind, never
                // cached in the holder.
                val resId = if (UserSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance.database, item))
                    R.drawable.cr_grid_action_favorite_filled
                else
                    R.drawable.cr_grid_action_favorite

                holder.ibFav!!.setImageResource(resId)
                holder.ibFav.visibility = View.VISIBLE
            }
        }

        val itemView = holder.itemView
        if (itemView is SquareRelativeLayout) {
            itemView.ratio = 1.0f / getContentSpanSize(itemView.resources)
        }

        itemView.isSelected = (position == currentlyPlayingIndex)
    }

    /**
     * Used when notifyItemChanged carries a payload. With no payloads it returns false and changes
     * nothing; otherwise it updates only the favorite icon and the selection flag, leaves title,
     * subtitle and image as they are, and returns true.
     */
    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ): Boolean {

        if (payloads.isEmpty()) {
            return false
        }

        if (holder is ListViewHolder) {
            val isFav = UserSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance.database, getContentItem(position) as UserSelectable)
            val resId = if (isFav) R.drawable.cr_grid_action_favorite_filled else R.drawable.cr_grid_action_favorite
            holder.ibFav!!.setImageResource(resId)
            holder.ibFav.visibility = View.VISIBLE
        }

        holder.itemView.isSelected = (position == currentlyPlayingIndex)

        return true
    }

    /**
     * Example: for entries [item A, ad, item B], clicking B reports contentIndex 1, while
     * updateSelected would store 2 for B. Matching uses ==, so with duplicates the first equal
     * item wins; if none matches, -1 is reported.
     */
    private fun onViewHolderItemClicked(position: Int) {
        val item = getContentItem(position) as UserSelectable? ?: return

        // Index of the item among the content entries only, ads are not counted
        var contentIndex = -1
        var index = 0
        for (union in itemsUnion) {
            if (union is `ItemNativeAdUnion$Item`) {
                if (union.value == item) {
                    contentIndex = index
                    break
                }
                index++
            }
        }

        onItemActionListener?.onItemClicked(contentIndex, item)
    }

    override fun getAdSpanSize(resources: Resources): Int {
        return getAdSpanSize(resources, isGridModeEnabled)
    }

    override fun getContentSpanSize(resources: Resources): Int {
        return getContentSpanSize(resources, isGridModeEnabled)
    }

    /**
     * Only view types 1 (grid) and 2 (list), the values getContentViewType returns, are accepted;
     * any other value throws.
     */
    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        vh =
            when (viewType) {
                1 -> GridViewHolder(layoutInflater.inflate(R.layout.v_best_grid_item, parent, false), this.getWeak())

                2 -> ListViewHolder(layoutInflater.inflate(R.layout.v_best_list_item, parent, false),this.getWeak())

                else -> throw IllegalArgumentException("Unrecognized viewType=$viewType")
            }

        return vh
    }

    override fun getContentViewType(): Int {
        return if (isGridModeEnabled) 1 else 2
    }

    /**
     * injectAdsOnGrid gets the grid's column count in grid mode and 0 in list mode, plus that
     * mode's ad span size and the interval from getAdapterAdInterval.
     */
    override fun injectNativeAds(context: Context, items: List<Any?>): List<Any?> {

        val adProvider = `y1$a`(context, 4)
        val modNativeAds = getAdapterAdInterval(context.resources)
        val byRows = 0

        val switcheduList =
            if (isGridModeEnabled) {
                val adsSpanCount = getAdSpanSize(context.resources, isGridModeEnabled)
                injectAdsOnGrid(
                    adProvider,
                    items,
                    gridSpanCount,
                    adsSpanCount,
                    modNativeAds
                )
            } else {
                injectAdsOnGrid(
                    adProvider,
                    items,
                    byRows,
                    getAdSpanSize(context.resources, isGridModeEnabled),
                    modNativeAds
                )
            }

        return switcheduList
    }

    /**
     * Old positions no longer apply, so the highlight index is cleared without notifying, and the
     * location is re-read for the new subtitles.
     */
    override fun onContentItemsChanged() {
        currentlyPlayingIndex = -1
        location = getLocation()
    }

    /**
     * Finds the playing position, counting ad entries, then fully re-binds the old row and
     * re-binds the new row through the payload path. If playing is false or mediaId is null,
     * newPos stays -1 and only the old highlight is cleared. If the old and new positions are
     * equal, that row gets both notifications.
     */
    fun updateSelected(playing: Boolean, mediaId: MediaServiceMediaId?) {
        val oldPos = currentlyPlayingIndex
        var newPos = -1

        // Adapter position of the playing item, ads included
        if (mediaId != null && !itemsUnion.isEmpty() && playing) {
            var index = 0
            for (union in itemsUnion) {
                // The value of every Item entry is cast to MediaItem to compare its mediaID.
                if (union is `ItemNativeAdUnion$Item` && mediaId.equalsMediaId((union.value as MediaItem).mediaID)) {
                    newPos = index
                    break
                }
                index++
            }
        }

        currentlyPlayingIndex = newPos

        if (oldPos != -1) notifyItemChanged(oldPos)
        if (currentlyPlayingIndex != -1) notifyItemChanged(currentlyPlayingIndex, true)
    }

    /**
     * The whole row and the optional favorite button share this listener; the icon and the button
     * are nullable because the layout may lack them.
     */
    class ListViewHolder(itemView: View, val adapter:WeakReference<SearchAdapter>) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val ivIcon: ImageView? = itemView.findViewById(R.id.iv_icon)
        val tvTitle: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView
        val tvSubtitle: TextView = itemView.findViewById<View>(R.id.tv_subtitle) as TextView
        val ibFav: ImageButton? = itemView.findViewById(R.id.ib_icon_fav)

        init {
            ibFav?.setOnClickListener(this)
            itemView.setOnClickListener(this)
            FSWrapper.unmask(itemView)
        }

        override fun onClick(view: View) {
            val adapter = adapter.get() ?: return
            // NO_POSITION means the holder is not currently bound to a position, and such clicks
            // are dropped.
            val pos = bindingAdapterPosition
            if(pos==RecyclerView.NO_POSITION)return

            if (ibFav != null && view.id == ibFav.id) {
                val item: UserSelectable? = adapter.getContentItem(pos) as UserSelectable?
                if (item != null) {
                    adapter.onItemActionListener?.onFavoriteClicked(item)
                    // Re-binds through the payload path, so the icon shows the favorite state
                    // stored after the listener ran.
                    adapter.notifyItemChanged(pos, true)
                }
            } else if (view.id == itemView.id) {
                adapter.onViewHolderItemClicked(pos)
            }
        }
    }

    /**
     * Grid cells have no favorite button, so any click on a cell counts as an item click.
     */
    class GridViewHolder(itemView: View,val adapter:WeakReference<SearchAdapter>) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val ivIcon: ImageView = itemView.findViewById<View>(R.id.iv_icon) as ImageView
        val tvTitle: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView

        init {
            itemView.setOnClickListener(this)
            FSWrapper.unmask(itemView)
        }

        override fun onClick(view: View) {
            val adapter = adapter.get() ?: return
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                adapter.onViewHolderItemClicked(pos)
            }
        }
    }

    /**
     * onItemClicked receives the index among content entries only, not the adapter position.
     */
    interface OnItemActionListener {
        fun onItemClicked(position: Int, item: UserSelectable)

        fun onFavoriteClicked(item: UserSelectable)
    }
}
