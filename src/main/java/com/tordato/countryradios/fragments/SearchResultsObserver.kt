/*
 * Receives values of any type and, by the type number fixed at construction, applies them to a
 * search results fragment. Type 0 treats the value as player state and marks the playing item.
 * Type 1 treats it as a listing change and refreshes the adapter. Any other number treats it as a
 * search event. Each branch casts without checking, so feeding a value of the wrong kind throws a
 * ClassCastException.
 */
package com.tordato.countryradios.fragments

import android.os.Bundle
import android.os.Parcelable
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.tordato.countryradios.screens.common.ContextChangedEvent
import com.tordato.countryradios.screens.common.ListingConfig
import com.tordato.countryradios.screens.common.RefreshEvent
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.search.SearchEvent
import com.tordato.countryradios.screens.search.SelectedListItem
import com.tordato.countryradios.screens.search.ShowMoreResults
import com.tordato.radios.egypt.R
import java.io.Serializable

/**
 * The type number only chooses the branch in invoke. The fragment is the only state shared between
 * calls.
 */
class SearchResultsObserver(
    val fragment: SearchResultsFullFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                o as UiPlayerState
                // The state is stored on the fragment before the adapter is used, so it is kept
                // even when the adapter is null and setSelectedMedia is skipped.
                fragment.isPlaying = o.isPlaying
                fragment.currentPlayable = o.currentPlayable
                fragment.adapter?.setSelectedMedia(o.isPlaying, o.currentPlayable)
            }

            1 -> {
                when (o as ListingConfig) {
                    RefreshEvent -> {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            // Marks every item from position 0 as changed, with the payload true.
                            // With zero items the range is empty.
                            adapter.notifyItemRangeChanged(0, adapter.items.size, true)
                        }
                    }

                    ContextChangedEvent -> {
                        // requireContext below throws if the fragment is not attached.
                        // refreshItems runs only after the adapter takes the new grid mode.
                        val g = fragment.isGridMode()
                        val adapter2 = fragment.adapter
                        if (adapter2 != null) {
                            adapter2.gridMode = g
                            adapter2.refreshItems(fragment.requireContext())
                        }
                    }
                }
            }

            else -> {
                // Any event other than SelectedListItem, including ShowMoreResults, has no effect
                // here.
                when (val event = o as SearchEvent) {
                    is SelectedListItem -> {
                        val item = event.item
                        // A podcast opens the detail screen, another media item starts playback,
                        // and any other item does nothing.
                        if (item is Podcast) {
                            androidx.media3.common.audio.b.i(fragment)
                                .navigate(R.id.action_searchResultsFullFragment_to_podcastDetailFragment, Bundle().apply {
                                    // The podcast goes in as Parcelable, or else as Serializable
                                    if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
                                        putParcelable("argPodcast", item as Parcelable)
                                    } else {
                                        // The check is made on the Podcast class rather than the
                                        // instance, so every call takes the same path.
                                        if (!Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                                            throw UnsupportedOperationException(
                                                Podcast::class.java.name
                                                    + " must implement Parcelable or Serializable or must be an Enum."
                                            )
                                        }
                                        putSerializable("argPodcast", item as Serializable)
                                    }
                                }, null)
                        } else if (item is BaseMediaItem) {
                            val castManager = fragment.castManager
                            // castManager!! throws if the cast manager is null. A null controller
                            // only skips playback.
                            val mediaController = castManager!!.mediaController as android.support.v4.media.i?
                            if (mediaController != null) {
                                val bundle = Bundle(1)
                                // The bundle tags the request with the SEARCH source and is passed
                                // with the item's mediaID.
                                bundle.putString("tordato.STATISTICS", "SEARCH")
                                mediaController.p().a(bundle, item.mediaID)
                                kotlin.jvm.a.s(true, true, true)
                            }
                        }
                    }

                    is ShowMoreResults -> {
                    }
                }
            }
        }
    }
}
