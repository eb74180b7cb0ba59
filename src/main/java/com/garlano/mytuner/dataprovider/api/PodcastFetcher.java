/*
 * Fetches one podcast's details by id and returns the podcast part of the response, waiting at
 * most 30 seconds.
 */
package com.garlano.mytuner.dataprovider.api;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PodcastFetcher {

    public static APIResponse.APIPodcastInfo fetchPodcastInfo(Object i) throws InterruptedException, ExecutionException, TimeoutException {
        // The id arrives as an Object and must be a Number, or the cast throws ClassCastException.
        long item = ((Number) i).longValue();
        APIResponse.PodcastInfo response = MyTunerApi.mainService.fetchPodcastInfo(item).get(30, TimeUnit.SECONDS);
        APIResponse.APIPodcastInfo info = response.podcast;
        if (info == null) {
            throw new RuntimeException("Returned podcast id=" + item + " was null");
        }
        return info;
    }
}
