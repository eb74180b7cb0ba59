/*
 * Keeps podcasts and their episodes in memory, filled from the local database, the remote API and
 * a JSON copy kept in the app's preferences. getPodcast looks in the in-memory list, then the
 * database, then the API, and appends what it finds. searchPodcasts replaces the whole list with
 * API results and saves it through cachePodcastsLocally, and getCachedPodcasts reads that copy
 * back when the in-memory list is empty. getPodcastEpisodes fills episodesCache, and getEpisode
 * only finds episodes for podcasts loaded that way. The static fields are shared, and the instance
 * methods guard them by locking on the instance.
 */
package com.garlano.ituner.repositories;

import androidx.compose.runtime.snapshots.y;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.api.MyTunerApi;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.Podcast2;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.PodcastQueries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.s;
import kotlin.collections.z;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PodcastRepository {
    /**
     * Shared instance; the instance methods lock on it, so every caller using it waits on the same
     * monitor.
     */
    public static final PodcastRepository instance = new PodcastRepository();
    /**
     * Maps a podcast id to the episode list last loaded by getPodcastEpisodes. Each load puts a
     * new list rather than changing a stored one, which lets getEpisode scan it outside the lock.
     */
    public static final HashMap episodesCache = new HashMap(4);
    /**
     * Writers always assign a new list instead of changing the current one, so readers may take
     * the reference under the lock and iterate it after releasing the lock.
     */
    public static List cachedPodcasts = z.a;

    /**
     * Builds a Podcast from the API alone, or returns null when the API returns nothing. A null
     * description becomes "", while name, artist and artwork pass through as they are, null
     * included.
     */
    public static Podcast fetchPodcast(long podcastId) {
        APIResponse.APIPodcastInfo info = MyTunerApi.getPodcastInfo(podcastId);
        if (info == null) return null;
        return new Podcast(
                info.id,
                info.name != null ? info.name : null,
                info.description != null ? info.description : "",
                info.artistName != null ? info.artistName : null,
                info.artworkUrl != null ? info.artworkUrl : null
        );
    }

    public final Podcast getPodcast(long podcastId) {
        List snapshot;
        // Only the reference is read under the lock; the scan below runs on that snapshot.
        synchronized (this) {
            snapshot = cachedPodcasts;
        }
        for (Podcast p : (List<Podcast>) snapshot) {
            if (p.getId() == podcastId) return p;
        }

        // Check DB
        PodcastQueries queries = Podcast.Queries;
        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
        if (app == null) app = null;
        DaoSession database = app.getDatabase();
        queries.getClass();
        Podcast cached = null;
        // Falls back to the database row for this id when the podcast is not in memory.
        Podcast2 entity = (Podcast2) database.podcastDao.o(podcastId);
        if (entity != null) cached = new Podcast(entity);

        // Reached only when neither memory nor the database has the id. Unlike fetchPodcast, this
        // passes the API description on as it is, even if null.
        if (cached == null) {
            // Fetch from API
            APIResponse.APIPodcastInfo info = MyTunerApi.getPodcastInfo(podcastId);
            if (info == null) return null;
            cached = new Podcast(
                    info.id,
                    info.name != null ? info.name : null,
                    info.description,
                    info.artistName != null ? info.artistName : null,
                    info.artworkUrl != null ? info.artworkUrl : null
            );
        }

        // The list is copied from the current field, not from the earlier snapshot, so podcasts
        // added by other calls while the lock was released are kept. The new podcast goes at the
        // end.
        synchronized (this) {
            ArrayList<Podcast> list = new ArrayList<>((Collection<Podcast>) cachedPodcasts);
            list.add(cached);
            cachedPodcasts = s.O0(list);
        }
        return cached;
    }

    /**
     * Returns the in-memory list when it has entries; otherwise it restores the list from the
     * stored JSON written by cachePodcastsLocally.
     */
    public final List getCachedPodcasts() {
        synchronized (this) {
            if (!cachedPodcasts.isEmpty()) return cachedPodcasts;
        }

        List restored = z.a;
        try {
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
            if (app == null) app = null;
            String json = y.b(app.getApplicationContext())
                    .getString("cached_podcasts_json", null);
            // With no stored JSON the result stays empty.
            if (json != null) {
                JSONArray array = new JSONArray(json);
                ArrayList<Podcast> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i = i + 1) {
                    JSONObject obj = array.getJSONObject(i);
                    // Stored entries carry no description, so restored podcasts get null. If any
                    // entry is malformed or lacks a key, getString throws, and the catch below
                    // leaves the result empty, dropping every entry and not just the bad one.
                    list.add(new Podcast(
                            obj.getLong("id"),
                            obj.getString("name"),
                            null,
                            obj.getString("artist"),
                            obj.getString("artworkUrl")
                    ));
                }
                restored = list;
            }
        } catch (Throwable t) {
            // Ignore deserialization errors
        }

        // An empty restore leaves the field unchanged, so the next call tries the stored JSON
        // again.
        if (!restored.isEmpty()) {
            synchronized (this) {
                cachedPodcasts = restored;
            }
        }

        return restored;
    }

    /**
     * The whole method holds the instance lock, including both network calls, so other
     * synchronized work waits until it returns. getPodcast re-enters the same lock, which Java
     * allows.
     */
    public final synchronized List getPodcastEpisodes(long podcastId) {
        Podcast podcast = getPodcast(podcastId);
        // Each episode gets the podcast's artwork, or "" when the podcast or its artwork is
        // unknown.
        String artworkUrl = podcast != null && podcast.getArtworkUrl() != null
                ? podcast.getArtworkUrl() : "";

        List response = MyTunerApi.getPodcastEpisodes(podcastId);
        // On API failure nothing is cached, and any episodes stored earlier for this id stay.
        if (response == null) return null;

        ArrayList episodes = new ArrayList(response.size());
        for (Object o : response) {
            episodes.add(new PodcastEpisode((APIResponse.APIPodcastEpisode) o, podcastId, artworkUrl));
        }
        episodesCache.put(podcastId, episodes);
        return episodes;
    }

    /**
     * Returns null when getPodcastEpisodes has not loaded this podcast, or when the id is not in
     * the loaded list.
     */
    public final PodcastEpisode getEpisode(long episodeId, long podcastId) {
        List list;
        synchronized (this) {
            list = (List) episodesCache.get(podcastId);
            if (list == null) return null;
        }
        for (Object e : list) {
            if (((PodcastEpisode) e).getId() == episodeId) return (PodcastEpisode) e;
        }
        return null;
    }

    /**
     * Requests the API's podcast tops for the query. Results replace the cached list and are
     * saved; on failure the previous list is kept.
     */
    public final List searchPodcasts(String query) {
        List response = MyTunerApi.getPodcastTops(query);
        ArrayList list = null;

        if (response != null) {
            list = new ArrayList(response.size());
            for (Object o : response) {
                APIResponse.APIPodcast r = (APIResponse.APIPodcast) o;
                list.add(new Podcast(r.id, r.name, null, r.artistName, r.artworkUrl));
            }
        }

        synchronized (this) {
            if (list != null) {
                cachedPodcasts = s.O0(list);
                cachePodcastsLocally(cachedPodcasts);
            }

            List result = cachedPodcasts;
            // Returns null only when the API call failed and nothing was cached before. For
            // example, after a failed call with three podcasts still cached, those three come
            // back. An API success always returns the newly stored list, even with no results.
            if (result.isEmpty() && response == null) return null;
            return result;
        }
    }

    /**
     * Writes id, name, artist and artwork URL as a JSON array under cached_podcasts_json, the same
     * keys getCachedPodcasts reads; descriptions are not stored. Any error, including an unset
     * application instance, is swallowed and nothing is saved.
     */
    public static void cachePodcastsLocally(List podcasts) {
        try {
            JSONArray array = new JSONArray();
            for (Podcast p : (List<Podcast>) podcasts) {
                JSONObject obj = new JSONObject();
                obj.put("id", p.getId());
                obj.put("name", p.getName());
                obj.put("artist", p.getArtist());
                obj.put("artworkUrl", p.getArtworkUrl());
                array.put(obj);
            }
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance != null
                    ? ObfuscatedApplicationBase.instance : (ObfuscatedApplicationBase) null;
            y.b(app.getApplicationContext())
                    .edit().putString("cached_podcasts_json", array.toString()).apply();
        } catch (Throwable t) {
            // Ignore serialization errors
        }
    }
}
