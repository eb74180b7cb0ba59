/*
 * Converts Playable objects into MediaMetadataCompat and reads that metadata back into the
 * service's own id, display and playable types. toMetadata fills twelve keys: the playable's own
 * title, subtitle and icon under private extras, a seekable flag and a duration, the song data
 * under the standard title, artist and art keys, and a display set that merges both.
 * fromMetadataToPlayable and fromMetadataToDisplayInfo read those same keys back, and both return
 * null when the stored media id does not parse. toDisplayInfo builds the display form straight
 * from a Playable without going through metadata.
 */
package com.garlano.ituner.media.service2.session

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio

object MediaMetadataUtils {

    /**
     * Private extra keys for the playable's own values, kept apart from the standard title, artist
     * and art keys, which carry song data instead.
     */
    private const val EXTRA_PLAYABLE_ICON_URI = "tordato.media.metadata.PLAYABLE_ICON_URI"
    private const val EXTRA_PLAYABLE_TITLE = "tordato.media.metadata.PLAYABLE_TITLE"
    private const val EXTRA_PLAYABLE_SUBTITLE = "tordato.media.metadata.PLAYABLE_SUBTITLE"
    private const val EXTRA_PLAYABLE_IS_SEEKABLE = "tordato.media.metadata.PLAYABLE_IS_SEEKABLE"

    /**
     * Creates a new [MediaMetadataCompat].
     *
     * @param context The context
     * @param playable The playable that contains the data to set in [MediaMetadataCompat]
     * @param durationOpt The playable duration, in millis; ignored for radios. - DEFAULT: UNSET
     */
    @JvmStatic
    fun toMetadata(context: Context, playable: Playable?, durationOpt: Long? = null, metadataOpt: MusicMetadata? = null): MediaMetadataCompat? {
        // A null playable yields null rather than empty metadata; otherwise a fresh builder is
        // filled and built.
        return if (playable != null) {
            val mediaMetadataCompat = toMetadata(context, MediaMetadataCompat.Builder(), playable, durationOpt, metadataOpt)
            mediaMetadataCompat.build()
        } else {
            null
        }
    }

    /**
     * Fills the given builder and returns it. Both branches write the same twelve keys, so a
     * builder reused across playables keeps no stale value: for a null playable every key is set
     * to null or 0.
     */
    @JvmStatic
    fun toMetadata(context: Context, builder: MediaMetadataCompat.Builder, playable: Playable?, durationOpt: Long? = null, metadataOpt: MusicMetadata? = null): MediaMetadataCompat.Builder {
        if (playable == null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, null)
            builder.putText(EXTRA_PLAYABLE_TITLE, null)
            builder.putText(EXTRA_PLAYABLE_SUBTITLE, null)
            builder.putString(EXTRA_PLAYABLE_ICON_URI, null)
            builder.putLong(EXTRA_PLAYABLE_IS_SEEKABLE, 0L)
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, null)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, null)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, null)
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, null)
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, null)
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, null)
        } else {
            val isRadio = playable is Radio
            // Long.MIN_VALUE + 1 marks the duration as unset
            val duration = when {
                // Radios always get the unset value, even when durationOpt is passed; for other
                // playables a durationOpt of 120000 is stored as 120000, and a missing one falls
                // back to the unset value.
                isRadio -> Long.MIN_VALUE + 1
                else -> durationOpt ?: (Long.MIN_VALUE + 1)
            }

            val location = GetLastLocationAny.invoke()
            val title: String? = playable.title
            val subtitle: String? = playable.getSubTitle(location)
            val imageURL: String? = playable.imageURL

            // *** MUSIC METADATA (RADIO/PODCAST TITLE) ***
            val musicTitle: String? = metadataOpt?.song
            val musicArtist: String? = metadataOpt?.artist
            val musicAlbumArt: String? = metadataOpt?.albumCoverUrl

            // Prefer Metadata subTitle > subTitle
            val finalDisplaySubtitle = when {
                // A null, empty or whitespace-only displayString falls back to the playable's
                // subtitle, so "  " gives the subtitle.
                metadataOpt?.displayString.isNullOrBlank() -> subtitle
                else -> metadataOpt?.displayString
            }

            // Prefer Metadata cover > imageURL
            val finalDisplayImageURL = when {
                // The cover follows the same rule: a blank albumCoverUrl falls back to imageURL.
                metadataOpt?.albumCoverUrl.isNullOrBlank() -> imageURL
                else -> metadataOpt?.albumCoverUrl
            }

            // *** TORDATO MEDIA METADATA ***
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, playable.mediaID)
            // The playable's own title, subtitle and image go into the extras unmerged, so
            // fromMetadataToPlayable recovers them even when the display keys show song data.
            builder.putText(EXTRA_PLAYABLE_TITLE, title)
            builder.putText(EXTRA_PLAYABLE_SUBTITLE, subtitle)
            builder.putString(EXTRA_PLAYABLE_ICON_URI, imageURL)

            // *** SEEKABLE FLAG AND MEDIA1 COMPAT DURATION
            builder.putLong(EXTRA_PLAYABLE_IS_SEEKABLE, if (playable is PodcastEpisode) 1L else 0L)
            // The seekable flag just above is 1L only for a PodcastEpisode; the duration is the
            // value chosen earlier, so a radio stores the unset value.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)

            // *** MUSIC METADATA (RADIO/PODCAST TITLE) ***
            // Build metadata with the available strings
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, musicTitle)
            // These song keys get no fallback to the playable's values: with no metadataOpt, all
            // three are written as null.
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, musicArtist)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, musicAlbumArt)

            // *** MEDIA 2 BRIDGE METADATA
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            // The display title is always the playable's title and never the song; only the
            // subtitle and icon take the merged values.
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, finalDisplaySubtitle)
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, finalDisplayImageURL)
        }
        return builder
    }

    @JvmStatic
    fun fromMetadataToDisplayInfo(metadata: MediaMetadataCompat?): MediaServiceDisplayPlayable? {
        // Returns null for null metadata or an unparseable media id, because the result needs a
        // non-null id.
        if (metadata == null) return null
        return MediaServiceDisplayPlayable(
            mediaId = fromMetadataToId(metadata) ?: return null,
            title = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
            subtitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
            artworkUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
        )
    }

    @JvmStatic
    fun fromMetadataToId(metadata: MediaMetadataCompat?): MediaServiceMediaId? {
        // Null metadata, a missing id, or an id in neither the Radio nor the PodcastEpisode form
        // all give null.
        return MediaServiceMediaId.fromMediaId(metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
    }

    @JvmStatic
    fun fromMetadataToPlayable(metadata: MediaMetadataCompat?): MediaServicePlayable? {
        if (metadata == null) return null

        val mediaId = fromMetadataToId(metadata) ?: return null

        val title = metadata.getString(EXTRA_PLAYABLE_TITLE)
        val subtitle = metadata.getString(EXTRA_PLAYABLE_SUBTITLE)
        val imageURL = metadata.getString(EXTRA_PLAYABLE_ICON_URI)

        val bundle = metadata.bundle
        // Longs are read from the bundle with 0 as the default, so metadata without these keys
        // gives not seekable and a duration of 0; a radio's stored unset value comes back as is,
        // not as 0.
        val isSeekable = bundle.getLong(EXTRA_PLAYABLE_IS_SEEKABLE, 0L) != 0L
        val duration = bundle.getLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)

        val musicTitle: String? = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        val musicArtist: String? = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        val musicAlbumArt: String? = metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI)

        // Song data is kept only when title, artist and art are all non-null, so a track with
        // title and artist but no art yields null.
        val musicMetadata: SessionTrack?
        if(musicTitle != null && musicArtist != null && musicAlbumArt != null) {
            musicMetadata = SessionTrack(musicTitle, musicArtist, musicAlbumArt, null)
        } else {
            musicMetadata = null
        }

        return MediaServicePlayable(
            mediaId = mediaId,
            title = title,
            subtitle = subtitle,
            artworkUrl = imageURL,
            isSeekable = isSeekable,
            durationMs = duration,
            metadata = musicMetadata
        )
    }

    @JvmStatic
    fun toDisplayInfo(playable: Playable, metadataOpt: MusicMetadata?): MediaServiceDisplayPlayable {
        // Unlike toMetadata, only a null or empty displayString falls back here, so a
        // whitespace-only one is used as the subtitle.
        val subtitle = when {
            metadataOpt?.displayString.isNullOrEmpty() -> playable.getSubTitle(GetLastLocationAny.invoke())
            else -> metadataOpt?.displayString ?: ""
        }
        // The !! requires playable.mediaID to parse as a Radio or PodcastEpisode id; any other
        // value throws NullPointerException.
        return MediaServiceDisplayPlayable(
            mediaId = MediaServiceMediaId.fromMediaId(playable.mediaID)!!,
            title = playable.title,
            subtitle = subtitle,
            artworkUrl = when {
                // Only a null albumCoverUrl falls back to imageURL here; unlike in toMetadata, an
                // empty or blank one is used as the artwork.
                metadataOpt?.albumCoverUrl == null -> playable.imageURL
                else -> metadataOpt.albumCoverUrl
            }
        )
    }
}
