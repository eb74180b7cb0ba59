/*
 * Declares one Retrofit GET on the search endpoint, fixed to music tracks with a single result,
 * returning a future AppleSearch.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Apple Search API
 */
internal interface AppleSearchApi {

    @GET("search?media=music&entity=musicTrack&limit=1")
    fun searchTracks(@Query("term") keywords: String?, @Query("country") countryCode: String?): ListenableFuture<AppleSongsAPI.AppleSearch>
}
