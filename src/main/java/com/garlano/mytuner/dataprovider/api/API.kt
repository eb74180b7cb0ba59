package com.garlano.mytuner.dataprovider.api

import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache

/**
 * The older name of the catalogue client that part of the app still calls; each member hands on
 * to MyTunerApi.
 */
object API {

    /** Sets the catalogue client up (MyApplication's start), with the app's Moshi. */
    @JvmStatic
    fun init(context: android.content.Context) =
        MyTunerApi.init(context, androidx.compose.runtime.i0(16).invoke() as com.squareup.moshi.Moshi)

    @JvmStatic
    fun registerDevice(appCodename: String, appVersion: String): ListenableFuture<APIResponse.RegisterDevice>? =
        MyTunerApi.registerDevice(appCodename, appVersion)

    @JvmStatic
    fun registerPushToken(appCodename: String, deviceToken: String, token: String): ListenableFuture<APIResponse.BaseResponse?> =
        MyTunerApi.registerPushToken(appCodename, deviceToken, token)

    /** Tells the catalogue server that this device accepted the invitation inviteId (the legacy start service). */
    @JvmStatic
    fun acceptInvite(appCodename: String, deviceToken: String?, inviteId: String): ListenableFuture<APIResponse.BaseResponse?> =
        MyTunerApi.mainService!!.acceptInvite(mapOf("app_codename" to appCodename, "device_token" to deviceToken.orEmpty(), "invitation_id" to inviteId))

    /** Asks the catalogue server whether an invitation this device sent was accepted (an APIResponse.CheckAppInvites). */
    @JvmStatic
    fun checkAppInvites(appCodename: String, deviceToken: String?): ListenableFuture<APIResponse.BaseResponse?> =
        com.google.common.util.concurrent.Futures.transform(
            MyTunerApi.mainService!!.checkAppInvites(mapOf("app_codename" to appCodename, "device_token" to deviceToken.orEmpty())),
            { answer -> APIResponse.CheckAppInvites().apply { mInviteAccepted = answer?.get("invite_accepted") == true } },
            com.google.common.util.concurrent.MoreExecutors.directExecutor())

    /** The search's results as the app's own items (MyTunerApi.searchLocalEntities). */
    @JvmStatic
    fun search(session: com.garlano.mytuner.dataprovider.db.greendao.DaoSession, query: String, appCodename: String, countryCode: String, locale: String): List<com.garlano.mytuner.dataprovider.db.objects.UserSelectable> =
        MyTunerApi.searchLocalEntities(session, query, appCodename, countryCode, locale)

    /** The search's radios alone (the other version's search asks for one kind at a time). */
    @JvmStatic
    fun searchRadios(session: com.garlano.mytuner.dataprovider.db.greendao.DaoSession, query: String, appCodename: String, countryCode: String, locale: String): List<com.garlano.mytuner.dataprovider.db.objects.Radio> =
        search(session, query, appCodename, countryCode, locale).filterIsInstance<com.garlano.mytuner.dataprovider.db.objects.Radio>()

    /** The search's podcasts alone. */
    @JvmStatic
    fun searchPodcasts(session: com.garlano.mytuner.dataprovider.db.greendao.DaoSession, query: String, appCodename: String, countryCode: String, locale: String): List<Podcast> =
        search(session, query, appCodename, countryCode, locale).filterIsInstance<Podcast>()

    @JvmStatic
    fun getGeolocationCodes(appCodename: String): ListenableFuture<APIResponse.Geolocation> =
        MyTunerApi.requestGeolocation(appCodename)

    /**
     * The podcasts by id: getPodcasts keeps the ones it fetched; one not kept is loaded with its
     * info from the catalogue (PodcastFetcher). get throws when the catalogue gives none, which
     * PodcastsRepository and GetPodcastInfoTask take as a miss.
     */
    @JvmField
    val sPodcastCache: LoadingCache<Long, Podcast> = CacheBuilder.newBuilder().build(object : CacheLoader<Long, Podcast>() {
        override fun load(key: Long): Podcast = PodcastFetcher.fetchPodcastInfo(key).let {
            Podcast(it.id, it.name, it.description, it.artistName, it.artworkUrl)
        }
    })

    /** A country's top podcasts (an empty list when the catalogue gives none); each is kept in sPodcastCache. */
    @JvmStatic
    fun getPodcasts(countryCode: String): MutableList<Podcast> {
        val podcasts = MyTunerApi.getPodcastTops(countryCode).orEmpty()
            .mapTo(ArrayList()) { Podcast(it.id, it.name, null, it.artistName, it.artworkUrl) }
        podcasts.forEach { sPodcastCache.put(it.id, it) }
        return podcasts
    }

    /** A podcast's episodes, or null when the catalogue gives none; PodcastsRepository stamps their podcast. */
    @JvmStatic
    fun getPodcastEpisodes(podcastId: Long): List<PodcastEpisode>? =
        MyTunerApi.getPodcastEpisodes(podcastId)?.map { PodcastEpisode(it, podcastId, null) }
}
