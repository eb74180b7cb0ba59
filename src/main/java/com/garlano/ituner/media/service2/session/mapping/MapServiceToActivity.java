/*
 * Lets the service side publish a Playable with its duration and music info as
 * MediaMetadataCompat, and lets the activity side read that metadata back into a Playable, a
 * MusicMetadata and a duration. Building the metadata and looking up the Playable go through
 * MapCommon, while the music and duration readers use the MapKeys constants directly. Each reader
 * accepts null metadata.
 */
package com.garlano.ituner.media.service2.session.mapping;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;

import com.garlano.ituner.media.service2.session.MusicMetadata;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Playable;

/**
 * Maps the different elements (Playable, Metadata, ...) into a
 * {@link android.support.v4.media.MediaMetadataCompat} object.
 *
 * Only when needed, it allows to map it again to the platform objects (Playable) via {@link #toPlayable(MediaMetadataCompat, DaoSession)}
 */

@SuppressWarnings("WeakerAccess")
public class MapServiceToActivity {

    public static MediaMetadataCompat toMetadata(@NonNull Context context,
                                                 @NonNull Playable playable,
                                                 long duration,
                                                 @Nullable MusicMetadata musicMetadata) {
        return MapCommon.toMetadata(context, playable, duration, musicMetadata);
    }

    public static Playable toPlayable(@Nullable MediaMetadataCompat mediaMetadataCompat,
                                      @NonNull DaoSession daoSession) {
        if (mediaMetadataCompat != null) {
            return MapCommon.toPlayable(mediaMetadataCompat.getBundle(), daoSession);
		}
        return null;
    }

    public static MusicMetadata toMusicMetadata(@Nullable MediaMetadataCompat mediaMetadataCompat) {
        if (mediaMetadataCompat == null)
            return null;

        // Never null for non-null input: absent music keys make getString return null, giving a
        // MusicMetadata whose fields are all null.
        return new MusicMetadata(
                mediaMetadataCompat.getString(MapKeys.BUNDLE_EXTRA_MUSIC_ARTIST),
                mediaMetadataCompat.getString(MapKeys.BUNDLE_EXTRA_MUSIC_SONG),
                mediaMetadataCompat.getString(MapKeys.BUNDLE_EXTRA_MUSIC_ALBUM_COVER),
                mediaMetadataCompat.getString(MapKeys.BUNDLE_EXTRA_MUSIC_RAW_METADATA));
    }

    public static long toDuration(@Nullable MediaMetadataCompat mediaMetadataCompat) {
        if (mediaMetadataCompat == null)
            // Unknown duration
            return -1L;
        // Only podcast episodes carry this key; for other playables getLong returns 0, not -1, so
        // a 0 here may mean a radio rather than a zero-length episode.
        return mediaMetadataCompat.getLong(MapKeys.BUNDLE_EXTRA_OBJECT_DURATION);
    }

}
