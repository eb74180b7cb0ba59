/*
 * Maps media-session ids back to playable items and to whether they are favorites. Radio ids go
 * through the radio DAO of the application's database. Podcast episode ids go through
 * PodcastRepository's shared instance, so an episode is found only after its podcast's episodes
 * have been loaded there.
 */
package com.garlano.ituner.repositories;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId;
import com.garlano.ituner.media.service2.session.mapping.RadioId;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;

import kotlin.NoWhenBranchMatchedException;

public final class SessionMappingUtils {
    /**
     * Radios are built with a null city label. Any MediaId that is neither a RadioId nor a
     * PodcastEpisodeId gives null.
     */
    public static Playable toPodcastOrItem(MediaId id) {
        if (id instanceof RadioId) {
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase appEntry = ObfuscatedApplicationBase.instance;
            if (appEntry == null) appEntry = null;
            DaoSession db = appEntry.getDatabase();
            GDAORadio entity = (GDAORadio) db.radioDao.o(((RadioId) id).radioId);
            // A radio id with no stored entity gives null.
            return entity != null ? (Playable) new Radio(entity, null) : null;
        } else if (id instanceof PodcastEpisodeId) {
            // Reads only the episode cache, with no network call, so this is null until
            // getPodcastEpisodes has run for the podcast.
            return PodcastRepository.instance.getEpisode(
                    ((PodcastEpisodeId) id).episodeId,
                    ((PodcastEpisodeId) id).podcastId
            );
        }
        return null;
    }

    /**
     * Any id type other than the two handled ones throws NoWhenBranchMatchedException, whereas
     * toPodcastOrItem returns null for them.
     */
    public static boolean isFavoriteMapping(MediaId id) {
        boolean favorite;
        if (id instanceof PodcastEpisodeId) {
            // Favorite state for an episode is checked on its podcast, not on the episode.
            // getPodcast may read the database or call the API, and a null result is passed to
            // isFavorite as it is.
            Podcast podcast = PodcastRepository.instance.getPodcast(((PodcastEpisodeId) id).podcastId);
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase appEntry = ObfuscatedApplicationBase.instance;
            if (appEntry == null) appEntry = null;
            favorite = UserSelectedEntityQueries.INSTANCE.isFavorite(appEntry.getDatabase(), podcast);
        } else if (id instanceof RadioId) {
            // Reuses the radio path of toPodcastOrItem; a radio with no stored entity reaches
            // isFavorite as null.
            Playable item = toPodcastOrItem(id);
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase appEntry = ObfuscatedApplicationBase.instance;
            if (appEntry == null) appEntry = null;
            favorite = UserSelectedEntityQueries.INSTANCE.isFavorite(appEntry.getDatabase(), item);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return favorite;
    }
}
