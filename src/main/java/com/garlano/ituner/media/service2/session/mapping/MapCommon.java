/*
 * Converts a Playable to MediaMetadataCompat and resolves such metadata back to a Playable, as the
 * shared code behind the activity-to-service and service-to-activity mappers. toMetadata writes
 * the object id and the simple class name as identity keys, and toPlayable reads those same keys
 * to pick a lookup: radios through the DaoSession, podcast episodes through PodcastsRepository
 * using the stored podcast id. Both directions stay in step only while they use the same MapKeys
 * constants.
 */
package com.garlano.ituner.media.service2.session.mapping;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;

import com.garlano.ituner.media.service2.session.MusicMetadata;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.podcasts.PodcastsRepository;

class MapCommon {

    static MediaMetadataCompat toMetadata(@NonNull Context context,
                                          @NonNull Playable playable,
                                          long duration,
                                          @Nullable MusicMetadata musicMetadata) {

        MediaMetadataCompat.Builder b = new MediaMetadataCompat.Builder()
                .putLong(MapKeys.BUNDLE_EXTRA_OBJECT_ID, playable.getObjectId())
                .putString(MapKeys.BUNDLE_EXTRA_OBJECT_TYPE, playable.getClass().getSimpleName());

        // Duration and podcast id are stored only for episodes; for radios the duration argument
        // is dropped, so reading it back gives the missing-key default.
        boolean isPodcast = playable instanceof PodcastEpisode;

        if (isPodcast) {
            PodcastEpisode episode = (PodcastEpisode) playable;
            b.putLong(MapKeys.BUNDLE_EXTRA_PODCAST_ID, episode.getPodcastId());
            b.putLong(MapKeys.BUNDLE_EXTRA_OBJECT_DURATION, duration);
        }

        if (musicMetadata != null) {
            b.putString(MapKeys.BUNDLE_EXTRA_MUSIC_ARTIST, musicMetadata.getArtist())
                    .putString(MapKeys.BUNDLE_EXTRA_MUSIC_SONG, musicMetadata.getSong())
                    .putString(MapKeys.BUNDLE_EXTRA_MUSIC_ALBUM_COVER, musicMetadata.getAlbumCoverUrl())
                    .putString(MapKeys.BUNDLE_EXTRA_MUSIC_RAW_METADATA, musicMetadata.getRawMetadata());
        }

        // The episode's podcast name is looked up locally and written as the artist; it stays an
        // empty string when getLocalPodcast returns null.
        if (isPodcast) {
            PodcastEpisode episode = (PodcastEpisode) playable;
            Podcast podcast = PodcastsRepository.getInstance().getLocalPodcast(episode.getPodcastId());
            String podcastName = "";
            if (podcast != null) {
                podcastName = podcast.getName();
            }
            b.putText(MediaMetadataCompat.METADATA_KEY_TITLE, playable.getTitle(context))
                .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, podcastName)
                .putText(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, playable.getImageURL(true));
        } else {
            b.putText(MediaMetadataCompat.METADATA_KEY_TITLE, playable.getTitle(context))
                .putText(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, playable.getImageURL(true));
        }



        return b.build();
    }


    static Playable toPlayable(@NonNull Bundle bundle,
                               @NonNull DaoSession daoSession) {
        long objectId = bundle.getLong(MapKeys.BUNDLE_EXTRA_OBJECT_ID);
        String objectType = bundle.getString(MapKeys.BUNDLE_EXTRA_OBJECT_TYPE);

        // Metadata without a type key, such as metadata not built by toMetadata, cannot be
        // resolved, so null is returned before any lookup.
        if (objectType == null)
            return null;

        return loadPlayableFromDao(objectId, objectType, bundle, daoSession);
    }



    private static Playable loadPlayableFromDao(long objectId,
                                                @NonNull String objectType,
                                                @Nullable Bundle bundle,
                                                @NonNull DaoSession daoSession) {
        // Matching is by exact simple class name, so any Playable class other than Radio and
        // PodcastEpisode, including a subclass of either, resolves to null.
        if (objectType.equals(Radio.class.getSimpleName())) {
            return Radio.get(daoSession, objectId);
        } else if (objectType.equals(PodcastEpisode.class.getSimpleName())) {
            if (bundle == null)
                return null;
            long podcastId = bundle.getLong(MapKeys.BUNDLE_EXTRA_PODCAST_ID);
            return PodcastsRepository.getInstance().getLocalEpisode(objectId, podcastId);
        }
        return null;
    }

}
