/*
 * Fetches song charts and single-track details from the iTunes web endpoints and turns the JSON
 * into Music objects. A single static Retrofit client with Gson conversion and Guava futures backs
 * a private interface; each public method issues a request, blocks on the future for up to
 * NETWORK_TIMEOUT_SECONDS, then maps the nested Gson holder classes into Music. Chart entries take
 * their artwork and preview link from nested attribute lists and maps, while search and lookup
 * results must pass isSongInfoValid before a Music is built. Every public method returns null when
 * the request fails, is interrupted or times out.
 */
package com.garlano.mytuner.dataprovider.api;

import com.garlano.mytuner.dataprovider.db.objects.Music;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AppleSongsAPI {

    /**
     * Matches a size token in an artwork URL so replaceAll can swap it for SIZE_TARGET; for
     * example a path ending "60x60bb.jpg" has "60x60b" matched and becomes "400x400bb.jpg".
     */
    private static final String SIZE_REGEX = "\\d+x\\d+b";
    private static final String SIZE_TARGET = "400x400b";
    /**
     * Used by the one-argument getCharts and sent as the limit path segment of the chart URL.
     */
    private static final long DEFAULT_LIMIT = 25L;
    private static final String BASE_URL = "https://itunes.apple.com/";
    /**
     * Bounds each blocking get; once it passes, TimeoutException is caught and the method returns
     * null.
     */
    private static final int NETWORK_TIMEOUT_SECONDS = 30;

    // JSON <=> Java classes for easily obtaining data from Gson

    static class IdAttributes {
        /**
         * The chart feed nests a track's numeric id as id, then attributes, then "im:id";
         * getCharts reads it through Song.id.attributes.value.
         */
        @SerializedName("im:id")
        protected Long value;

        private IdAttributes() {}
    }

    static class Id {
        @SerializedName("attributes")
        protected IdAttributes attributes;

        private Id() {}
    }

    static class Link {
        /**
         * Raw attribute map of a feed link; getCharts looks up its "im:assetType" and "href" keys.
         */
        @SerializedName("attributes")
        protected HashMap<String, String> attributes;

        private Link() {}
    }

    static class Label {
        @SerializedName("label")
        protected String label;

        @SerializedName("attributes")
        protected HashMap<String, String> attributes;

        private Label() {}
    }

    static class Song {
        @SerializedName("id")
        protected Id id;

        @SerializedName("im:name")
        protected Label name;

        /**
         * Only the first image's label is used when building a chart Music.
         */
        @SerializedName("im:image")
        protected List<Label> images;

        @SerializedName("im:artist")
        protected Label artist;

        @SerializedName("link")
        protected List<Link> links;

        private Song() {}
    }

    static class Feed {
        @SerializedName("entry")
        protected List<Song> entry;

        private Feed() {}
    }

    static class AppleChart {
        @SerializedName("feed")
        protected Feed feed;

        private AppleChart() {}
    }

    /**
     * One entry of a search or lookup response, shared by both getSongInfo overloads.
     */
    static class AppleSearchResult {
        @SerializedName("trackId")
        protected Long trackId;

        @SerializedName("trackName")
        protected String trackName;

        /**
         * The 60-pixel artwork URL; both getSongInfo overloads rewrite its size token to 400x400.
         */
        @SerializedName("artworkUrl60")
        protected String artwork;

        @SerializedName("artistName")
        protected String artistName;

        @SerializedName("previewUrl")
        protected String previewUrl;

        private AppleSearchResult() {}
    }

    static class AppleSearch {
        @SerializedName("results")
        protected List<AppleSearchResult> results;

        private AppleSearch() {}
    }

    // Interface for retrieving Apple Data using Retrofit
    interface AppleApiService {
        /**
         * Country and limit fill path segments; country "us" with limit 25 gives
         * "us/rss/topsongs/limit=25/json" relative to BASE_URL.
         */
        @GET("{country}/rss/topsongs/limit={limit}/json")
        ListenableFuture<AppleChart> getCharts(@Path("country") String country,
                                                   @Path("limit") Long limit);

        @GET("{country}/rss/topsongs/limit={limit}/genre={genre}/json")
        ListenableFuture<AppleChart> getChartsForGenre(@Path("country") String country,
                                                     @Path("genre") String genre,
                                                     @Path("limit") Long limit);

        /**
         * The fixed query asks for a single music track, so the response holds at most one result;
         * term and country are added as query parameters.
         */
        @GET("search?media=music&entity=musicTrack&limit=1")
        ListenableFuture<AppleSearch> search(@Query("term") String term,
                                                   @Query("country") String country);

        /**
         * Overloads the search method by parameter types (String, Long) and sends the track id as
         * the "id" query parameter.
         */
        @GET("{country}/lookup")
        ListenableFuture<AppleSearch> search(@Path("country") String country,
                                                   @Query("id") Long trackId);

    }

    /** Retrofit object */
    private static final Retrofit sAppleRetrofit = new Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addCallAdapterFactory(GuavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    /** ApiService object */
    private static final AppleApiService sAppleService = sAppleRetrofit.create(AppleApiService.class);

    // APIs that makes a network request, so they cannot be used in main UI Thread

    public static List<Music> getCharts(String countryCode)
    {
        // Delegates with DEFAULT_LIMIT, so 25 songs are requested.
        return getCharts(countryCode, DEFAULT_LIMIT);
    }

    public static List<Music> getCharts(String countryCode, Long limit)
    {
        try {
            ListenableFuture<AppleChart> apiFutureObject = sAppleService.getCharts(countryCode, limit);
            // Network and conversion failures surface here as ExecutionException, caught below.
            AppleChart chartsObj = apiFutureObject.get(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            List<Music> songsList = new ArrayList<>();

            // A response without a feed or entries yields an empty list, which callers can tell
            // apart from the null returned on failure.
            if (chartsObj != null && chartsObj.feed != null && chartsObj.feed.entry != null) {
                for (Song song : chartsObj.feed.entry) {
                    // Mapping from High Res Image URL
                    String image = song.images == null || song.images.isEmpty() ? null : song.images.get(0).label;
                    // A missing image becomes an empty string; otherwise the size token is
                    // rewritten to 400x400.
                    image = image == null ? "" : image.replaceAll(SIZE_REGEX, SIZE_TARGET);

                    // The stream URL is the href of the "preview" asset link, if any
                    String streamUrl = "";
                    if (song.links != null) {
                        for (Link link : song.links) {
                            if(link.attributes != null) {
                                String assetType = link.attributes.get("im:assetType");
                                // The first link whose asset type is "preview" supplies the stream
                                // URL; if none matches, it stays the empty string.
                                if (assetType != null && assetType.equals("preview")) {
                                    streamUrl = link.attributes.get("href");
                                    break;
                                }
                            }
                        }
                    }

                    Music music = new Music();
                    // Each entry is expected to carry id attributes, a name and an artist, since
                    // these fields are read without null checks.
                    music.setId(song.id.attributes.value);
                    music.setName(song.name.label);
                    music.setArtist(song.artist.label);
                    music.setImageUrl(image);
                    // The country code comes from the request argument, not from the response.
                    music.setCountryCode(countryCode);
                    music.setStreamUrl(streamUrl);

                    songsList.add(music);
                }
            }

            return songsList;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Restores the interrupt flag that get cleared, so code further up still sees the
            // interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }

        // Reached only after a caught exception; null signals failure, unlike the empty list for
        // an empty feed.
        return null;
    }

    /**
     * Looks a track up by free text such as artist and title; Retrofit encodes the term as a query
     * parameter.
     */
    public static Music getSongInfo(String artistAndTrack, String countryCode)
    {
        try {
            ListenableFuture<AppleSearch> apiFutureObject = sAppleService.search(artistAndTrack, countryCode);
            AppleSearch searchObj = apiFutureObject.get(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            // Only the first result is considered.
            if (searchObj != null && searchObj.results != null && !searchObj.results.isEmpty()) {
                AppleSearchResult searchResult = searchObj.results.get(0);

                // Mapping from High Res Image URL
                String image = searchResult.artwork != null ? searchResult.artwork.replaceAll(SIZE_REGEX, SIZE_TARGET) : "";

                // The image is never null at this point because missing artwork became "", so the
                // check turns on the id, names, country and preview URL.
                if(isSongInfoValid(searchResult, image, countryCode))
                {
                    Music music = new Music();
                    music.setId(searchResult.trackId);
                    music.setName(searchResult.trackName);
                    music.setArtist(searchResult.artistName);
                    music.setImageUrl(image);
                    music.setCountryCode(countryCode);
                    music.setStreamUrl(searchResult.previewUrl);

                    return music;
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks a track up by its id instead of search text, with the same mapping and validation as
     * the text overload.
     */
    public static Music getSongInfo(Long trackId, String countryCode)
    {
        try {
            ListenableFuture<AppleSearch> apiFutureObject = sAppleService.search(countryCode, trackId);
            AppleSearch searchObj = apiFutureObject.get(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            if (searchObj != null && searchObj.results != null && !searchObj.results.isEmpty()) {
                AppleSearchResult searchResult = searchObj.results.get(0);

                // Mapping from High Res Image URL
                String image = searchResult.artwork != null ? searchResult.artwork.replaceAll(SIZE_REGEX, SIZE_TARGET) : "";

                if(isSongInfoValid(searchResult, image, countryCode))
                {
                    Music music = new Music();
                    music.setId(searchResult.trackId);
                    music.setName(searchResult.trackName);
                    music.setArtist(searchResult.artistName);
                    music.setImageUrl(image);
                    music.setCountryCode(countryCode);
                    music.setStreamUrl(searchResult.previewUrl);

                    return music;
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Requires all six values to be non-null; a result without a previewUrl, for example, is
     * rejected and the caller returns null.
     */
    private static boolean isSongInfoValid(AppleSearchResult searchResult, String image, String countryCode) {
        return searchResult.trackId != null
                && searchResult.trackName != null
                && searchResult.artistName != null
                && image != null
                && countryCode != null
                && searchResult.previewUrl != null;
    }

}
