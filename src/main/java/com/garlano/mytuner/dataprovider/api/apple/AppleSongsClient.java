/*
 * Looks up a song on the iTunes Search API through a Retrofit service created once when the class
 * loads. It turns the entry picked from the results into an AppleSongInfo. The call blocks for up
 * to 30 seconds, and an empty query, a failure, a timeout or an incomplete entry each give null.
 */
package com.garlano.mytuner.dataprovider.api.apple;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.s;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class AppleSongsClient {

    public static final AppleSearchApi service = new Retrofit.Builder()
            .baseUrl("https://itunes.apple.com/")
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AppleSearchApi.class);

    public static final AppleSongInfo searchFirstSong(
            String query,
            String country
    ) {
        // An empty query returns null before any request is made, and both query and country must
        // be non-null.
        if (query.length() == 0) return null;

        String appleCountry = country;
        // Country "pr", in any letter case, is searched as "us", and every other code is sent as
        // given.
        if (country.equalsIgnoreCase("pr")) {
            appleCountry = "us";
        }

        try {
            final AppleSongsAPI.AppleSearch response = service
                    .searchTracks(query, appleCountry)
                    .get(30, TimeUnit.SECONDS);

            AppleSongsAPI.AppleSearchResult entry = null;
            if (response != null
                    && response.results != null) {
                entry = (AppleSongsAPI.AppleSearchResult) s.i0(response.results);
            }

            // All five fields must be present, otherwise the entry is dropped and null is
            // returned.
            if (entry != null
                    && entry.trackId != null
                    && entry.trackName != null
                    && entry.artistName != null
                    && entry.artworkUrl100 != null
                    && entry.artworkUrl60 != null) {
                return new AppleSongInfo(entry.trackId, entry.trackName, entry.artistName, entry.artworkUrl100, entry.artworkUrl60);
            }

        } catch (InterruptedException ignored) {
            // Restores the interrupt flag before falling through to return null.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // no song info available
        } catch (TimeoutException e) {
            // no song info available
        }
        return null;
    }

}
