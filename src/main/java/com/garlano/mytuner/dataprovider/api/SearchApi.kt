/*
 * Declares Retrofit POST endpoints for running a search, which returns APIResponse.Search, and for
 * sending search feedback, whose response may be null.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SearchApi {

    @POST("v2/search")
    fun search(
        @Body body: APIBody.SearchBody
    ): ListenableFuture<APIResponse.Search>

    @POST("v2/search-feedback")
    fun sendSearchFeedback(
        @Body body: APIBody.SearchFeedbackBody
    ): ListenableFuture<APIResponse.BaseResponse?>
}
