/*
 * Wraps one catalogue episode from the API response as a media item. Missing title and media URL
 * become empty strings. Equality, hash and objectId rest on the episode id alone, while mediaID
 * also folds in the podcast id, which setPodcastData can replace along with the artwork URL. The
 * subtitle is the release date, formatted on first use and cached.
 */
package com.garlano.mytuner.dataprovider.db.objects

import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.objects.userdata.EntityType
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class PodcastEpisode(episode: APIResponse.APIPodcastEpisode, podcastId: Long, private var imageUrl: String?) : BaseMediaItem() {

    var podcastId: Long = podcastId
        private set
    val id: Long = episode.id
    /** The episode's place in the catalogue's list of its podcast. */
    @JvmField val mRanking: Long = episode.ranking
    override val title: String = episode.title ?: ""
    /**
     * Seconds since the epoch; getSubTitle multiplies by 1000 for Date.
     */
    val releaseDate: Long = episode.parsedDateSeconds
    val mediaUrl: String = episode.mediaUrl ?: ""
    val durationSeconds: Long = episode.duration
    val description: String? = episode.synopsis
    /** Whether the episode has a detail page (the catalogue's extended info): a tap on its row opens it. */
    val explicit: Boolean = episode.hasExtendedInfo
    /** Whether the catalogue holds the episode's extended info (its transcript, chapters, highlights). */
    val hasTranscript: Boolean = episode.hasExtendedInfo

    /** Stamps the episode with its podcast's id and artwork. */
    fun setPodcastData(podcastId: Long, imageUrl: String?) {
        // Changes mediaID and imageURL but not equality, which ignores podcastId.
        this.podcastId = podcastId
        this.imageUrl = imageUrl
    }

    override fun getChildren(): List<RadioStream> {
        // A single stream that wraps mediaUrl, which may be the empty string.
        return listOf(RadioStream(UrlWrapper(mediaUrl)))
    }

    override fun equals(other: Any?): Boolean {
        return other is PodcastEpisode && id == other.id
    }

    private var formattedDate: String? = null

    override val objectId: Long
        get() = id

    override fun getRank(): Long = mRanking
    override val mediaID: String
        get() = androidx.compose.foundation.text.modifiers.h.r(id, "PodcastEpisode:", "/Podcast:").append(podcastId).toString()
    override val selectedEntityType: EntityType
        get() = EntityType.PODCAST

    override fun getSubTitle(location: UserLocation?): String {
        // The location is not used; the date is formatted once and reused, since releaseDate never
        // changes.
        if (formattedDate == null) {
            val date = Date(releaseDate * 1000)
            formattedDate = DATE_FORMAT.format(date)
        }
        return formattedDate!!
    }

    val durationText: String? get() {
        if (durationSeconds <= 0) {
            return null
        }

        // For example, 3725 s gives 1 hour and 2 minutes, so "1h 02m"; 59 s gives "0m".
        val hours = durationSeconds / 3600
        val minutes = durationSeconds % 3600 / 60
        return if (hours > 0)
            String.format(Locale.US, "%dh %02dm", hours, minutes)
        else
            String.format(Locale.US, "%dm", minutes)
    }

    override val imageURL: String
        get() {
            // Gives "400x400b".
            val sizeFormat = String.format(Locale.US, "%1\$dx%1\$db", 400)
            val imageUrl = imageUrl
            // Each size token is replaced, so ".../100x100bb.jpg" becomes ".../400x400bb.jpg";
            // with no artwork the result is "".
            return if (imageUrl != null) {
                "\\d+x\\d+b".toRegex().replace(imageUrl, sizeFormat)
            } else {
                ""
            }
        }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Shared by every episode and uses the default locale's medium style.
         */
        private val DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM)
    }
}
