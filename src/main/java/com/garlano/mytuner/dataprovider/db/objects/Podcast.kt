/*
 * Holds one podcast's catalogue data in memory and converts it to and from the Podcast2 database
 * row, while exposing it to the media layer through the MediaItem and Identifiable properties. The
 * id doubles as objectId and hash code, and the companion exposes a shared PodcastQueries
 * instance.
 */
package com.garlano.mytuner.dataprovider.db.objects

import androidx.annotation.Keep
import com.garlano.mytuner.dataprovider.db.greendao.Podcast2
import com.garlano.mytuner.dataprovider.db.objects.userdata.EntityType
import java.io.Serializable
import java.util.Locale

/**
 * Data model for podcasts
 *
 * Database queries are available through [Queries]
 */
@Keep
class Podcast : Identifiable, MediaItem, Serializable {
    val id: Long
    val name: String
    val description: String?
    override val title: String
        get() = name
    val artist: String
    val artworkUrl: String

    constructor(id: Long, name: String, description: String?, artistName: String, artworkUrl: String) {
        this.id = id
        this.name = name
        this.description = description
        this.artist = artistName
        this.artworkUrl = artworkUrl
    }

    constructor(dbPodcast: Podcast2) {
        // A Podcast2 without an id throws here, and a null artwork URL becomes an empty string so
        // artworkUrl stays non-null.
        id = dbPodcast.id!!
        name = dbPodcast.name
        description = dbPodcast.description
        artist = dbPodcast.artist
        artworkUrl = if (dbPodcast.artworkUrl != null) dbPodcast.artworkUrl else ""
    }

    /**
     * Converts this `Podcast` to a [Podcast2] object that can be stored in the local db
     */
    fun convertToDb(): Podcast2 {
        return Podcast2(name, artist, description, artworkUrl, id)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val objectId: Long
        get() = id
    override val imageURL: String
        get() {
            // Swaps every size token such as 100x100b for 400x400b, e.g. .../100x100bb.jpg becomes
            // .../400x400bb.jpg; URLs without such a token come back unchanged.
            val sizeFormat = String.format(Locale.US, "%1\$dx%1\$db", 400)
            return artworkUrl.replace("\\d+x\\d+b".toRegex(), sizeFormat)
        }
    override val mediaID: String
        get() = androidx.compose.foundation.text.modifiers.h.i(objectId, "Podcast:")
    override val selectedEntityType: EntityType
        get() = EntityType.PODCAST

    override fun getSubTitle(location: UserLocation?): String {
        return artist
    }

    companion object {
        @JvmField
        val Queries = PodcastQueries()
    }
}
