/*
 * Keeps one process-wide store of podcasts and their episode lists, filled from API calls and
 * reused for later local lookups. getPodcasts replaces the podcast list with a fresh API result,
 * and getEpisodesForPodcast fills a cache of episode lists keyed by podcast id. The getLocal
 * methods only read what those two left behind. Every public method that touches the shared list
 * and map holds the instance lock.
 */
package com.garlano.mytuner.dataprovider.podcasts;

import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PodcastsRepository {

    /**
     * Created when the class loads, so getInstance needs no lock and returns the same object on
     * each call.
     */
    private static PodcastsRepository sharedInstance = new PodcastsRepository();

    private List<Podcast> podcasts;

    private HashMap<Long, List<PodcastEpisode>> episodes;

    private PodcastsRepository() {
        podcasts = new ArrayList<>(32);
        episodes = new HashMap<>(4);
    }

    public static PodcastsRepository getInstance() {
        return sharedInstance;
    }

    /**
     * Replaces the whole list, so podcasts that findPodcastWithId added earlier from the API cache
     * are dropped.
     */
    public synchronized List<Podcast> getPodcasts(String url) {
        return podcasts = API.getPodcasts(url);
    }

    public synchronized Podcast getLocalPodcast(final long id) {
        return findPodcastWithId(id);
    }

    public List<PodcastEpisode> getEpisodesForPodcast(final long podcastId, final boolean forceDataUpdate) {
        synchronized (this) {
            // A forced update refetches even when a list is cached; otherwise the API is called
            // only the first time for each podcast id.
            if (forceDataUpdate || !episodes.containsKey(podcastId)) {
                List<PodcastEpisode> items = API.getPodcastEpisodes(podcastId);

                // A failed fetch reports null and leaves any earlier cached list for this podcast
                // in place.
                if (items == null) {
                    return null;
                }

                Podcast podcast = findPodcastWithId(podcastId);
                // Episodes get their podcast id and artwork only when the podcast is found in the
                // local list or in the API cache.
                if (podcast != null) {
                    for (PodcastEpisode e : items) {
                        e.setPodcastData(podcast.getId(), podcast.getArtworkUrl());
                    }
                }

                episodes.put(podcastId, items);
                return items;
            } else {
                return episodes.get(podcastId);
            }
        }
    }

    /**
     * Reads only the cache, so it returns null until getEpisodesForPodcast has stored a list for
     * podcastId.
     */
    public synchronized PodcastEpisode getLocalEpisode(final long episodeId, final long podcastId) {
        List<PodcastEpisode> episodeList = episodes.get(podcastId);
        if (episodeList == null) {
            return null;
        }
        return findEpisodeWithId(episodeId, episodeList);
    }

    /**
     * Called only from synchronized methods. A hit in the API cache is appended to podcasts, so
     * the next lookup for that id is found by the loop without the cache.
     */
    private Podcast findPodcastWithId(final long id) {
        Podcast local;
        for (Podcast p : podcasts) {
            if (p.getId() == id) {
                return p;
            }
        }
        try {
            local = API.sPodcastCache.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            local = null;
        }
        if (local != null) {
            podcasts.add(local);
        }
        return local;
    }

    private static PodcastEpisode findEpisodeWithId(final long id, List<PodcastEpisode> inList) {
        for (PodcastEpisode e : inList) {
            if (e.getId() == id) {
                return e;
            }
        }
        return null;
    }

}
