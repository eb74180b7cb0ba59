/*
 * Loads a podcast's description and episode list in the background, keyed by the podcast id taken
 * at construction. The result is cached, so a restarted loader hands it back without querying
 * again. Episodes are chained to each other in list order so that each one can reach its
 * neighbours.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.podcasts.PodcastsRepository;

import java.util.List;

public final class PodcastDetailLoader extends AsyncTaskLoader {
    private PodcastDetailData mLastResult;
    /**
     * Stays null when no podcast was given, which makes every load return null.
     */
    private Long mPodcastId = null;

    public PodcastDetailLoader(Context context, Podcast podcast) {
        super(context);
        if (podcast != null) {
            mPodcastId = podcast.getId();
        }
    }

    @Override
    public final void onStartLoading() {
        // A cached result is handed back at once; otherwise a background load is started.
        if (mLastResult != null) {
            deliverResult(mLastResult);
        } else {
            forceLoad();
        }
    }

    @Override public final Object loadInBackground() {
        PodcastDetailData data = null;
        if (mPodcastId != null) {
            DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
            Podcast podcast = Podcast.Queries.get(daoSession, mPodcastId);
            if (podcast != null) {
                List<PodcastEpisode> episodes = PodcastsRepository.getInstance().getEpisodesForPodcast(podcast.getId(), true);

                if (episodes != null) {
                    PodcastEpisode prev = null;
                    // Links consecutive episodes both ways. For A, B, C: A's next is B, B's
                    // previous is A and its next is C, and C's previous is B.
                    for (PodcastEpisode episode: episodes) {
                        if (prev != null) {
                            prev.setNextPlayable(episode);
                            episode.setPreviousPlayable(prev);
                        }
                        prev = episode;
                    }
                }

                data = new PodcastDetailData();
                data.description = podcast.getDescription();
                data.episodes = episodes;
            }
        }
        // A null result is cached as well, so onStartLoading forces another load next time.
        mLastResult = data;
        return mLastResult;
    }
}
