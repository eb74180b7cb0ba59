/*
 * Declares the Retrofit HTTP endpoints under v2/ituner for geolocation, home tabs, push-token and
 * device registration, invites, and podcast info, episodes and top charts. Retrofit generates the
 * implementation. Each method returns a Guava ListenableFuture of the parsed response, which needs
 * a ListenableFuture call adapter on the Retrofit instance. GET methods send their arguments as
 * query parameters, and POST methods serialize a body object.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ItunerApi {

    @GET("v2/ituner/geolocation")
    fun fetchGeolocation(
        @Query("app_codename") appCodename: String
    ) : ListenableFuture<APIResponse.Geolocation>


    @POST("v2/ituner/home-tabs")
    fun fetchHomeTabs(
        @Body body: APIBody.HomeBody
    ): ListenableFuture<APIResponse.Home>


    @POST("v2/ituner/push-token")
    fun registerPushToken(
        @Body body: APIBody.RegisterPushTokenBody
    ): ListenableFuture<APIResponse.BaseResponse?>


    /**
     * Unlike the other methods, the future itself is declared nullable here, so callers must
     * handle a null return before attaching callbacks.
     */
    @POST("v2/ituner/accounts/register-device")
    fun registerDevice(
        @Body body: APIBody.RegisterDeviceBody
    ): ListenableFuture<APIResponse.RegisterDevice>?

    @POST("v2/ituner/invites/accept")
    fun acceptInvite(@Body body: Map<String, String>): ListenableFuture<APIResponse.BaseResponse?>

    /**
     * The response is an untyped map, so callers read its keys and cast the values themselves.
     */
    @POST("v2/ituner/invites/check")
    fun checkAppInvites(@Body body: Map<String, String>): ListenableFuture<Map<String, Any>?>

    @GET("v2/ituner/podcasts/podcast-info")
    fun fetchPodcastInfo(
        @Query("podcast_id") podcastId: Long
    ) : ListenableFuture<APIResponse.PodcastInfo>

    @GET("v2/ituner/podcasts/podcast-episodes")
    fun fetchPodcastEpisodes(
        @Query("podcast_id") podcastId: Long
    ) : ListenableFuture<APIResponse.PodcastEpisodes>

    /**
     * Both arguments are sent as separate query parameters, giving a URL like
     * ?episode_id=42&app_codename=x.
     */
    @GET("v2/ituner/podcasts/podcast-episode-extended-info")
    fun fetchPodcastEpisodeExtendedInfo(
        @Query("episode_id") episodeId: Long,
        @Query("app_codename") appCodename: String
    ) : ListenableFuture<APIResponse.PodcastEpisodeExtendedInfo>

    @GET("v2/ituner/podcasts/tops")
    fun fetchPodcastTops(
        @Query("country_code") countryCode: String
    ) : ListenableFuture<APIResponse.PodcastTops>
}
