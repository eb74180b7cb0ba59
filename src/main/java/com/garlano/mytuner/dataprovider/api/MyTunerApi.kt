package com.garlano.mytuner.dataprovider.api

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCity
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioCity
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre
import com.garlano.mytuner.dataprovider.db.greendao.Genre
import com.garlano.mytuner.dataprovider.db.greendao.State
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStream
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Setting
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.moshi.Moshi
import com.tordato.radios.egypt.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.guava.GuavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The client of the catalogue backend (v2/ituner, v2/search). init() builds the services once; the
 * blocking getters wait up to 30 seconds and give null on any failure or non-zero error code.
 */
object MyTunerApi {

    /** The setting that names the backend: the system property wins over the string resource. */
    const val BASE_URL_PROPERTY = "catalogue.api.url"

    @JvmField internal var mainService: ItunerApi? = null
    internal var searchService: SearchApi? = null
    internal var statisticsService: StatisticsApi? = null
    internal var syncService: CatalogueSyncApi? = null

    /** Set by registerDevice once the backend has handed out a token. */
    @JvmStatic var deviceToken: String = ""

    @JvmStatic
    fun init(context: Context, moshi: Moshi) {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.catalogue_api_base_url)
        val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        mainService = retrofit.create(ItunerApi::class.java)
        searchService = retrofit.create(SearchApi::class.java)
        statisticsService = retrofit.create(StatisticsApi::class.java)
        syncService = retrofit.create(CatalogueSyncApi::class.java)
    }

    private fun <T : APIResponse.BaseResponse> await(future: ListenableFuture<out T?>?): T? = try {
        future?.get(30, TimeUnit.SECONDS)?.takeIf { it.errorCode == 0 }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun requestGeolocation(appCodename: String): ListenableFuture<APIResponse.Geolocation> =
        mainService!!.fetchGeolocation(appCodename)

    /** Registers this device; the token in the answer is kept for the later requests. */
    @JvmStatic
    fun registerDevice(appCodename: String, appVersion: String): ListenableFuture<APIResponse.RegisterDevice>? {
        val metrics = Resources.getSystem().displayMetrics
        val body = APIBody.RegisterDeviceBody(null, "android", Build.VERSION.RELEASE, Locale.getDefault().toString(),
            Build.MODEL, metrics.widthPixels, metrics.heightPixels, Locale.getDefault().country, appCodename, appVersion)
        val future = mainService?.registerDevice(body) ?: return null
        return Futures.transform(future, { response ->
            response?.deviceToken?.let { deviceToken = it }
            response
        }, MoreExecutors.directExecutor())
    }

    @JvmStatic
    fun registerPushToken(appCodename: String, deviceToken: String, token: String): ListenableFuture<APIResponse.BaseResponse?> =
        mainService!!.registerPushToken(APIBody.RegisterPushTokenBody(appCodename, deviceToken, token, token))

    @JvmStatic
    fun getHomeTabs(body: APIBody.HomeBody): List<APIResponse.HomeTab>? = await(mainService?.fetchHomeTabs(body))?.tabs

    @JvmStatic
    fun getPodcastInfo(podcastId: Long): APIResponse.APIPodcastInfo? = await(mainService?.fetchPodcastInfo(podcastId))?.podcast

    @JvmStatic
    fun getPodcastEpisodes(podcastId: Long): List<APIResponse.APIPodcastEpisode>? =
        await(mainService?.fetchPodcastEpisodes(podcastId))?.episodes

    @JvmStatic
    fun getPodcastTops(countryCode: String): List<APIResponse.APIPodcast>? =
        await(mainService?.fetchPodcastTops(countryCode))?.podcasts

    @JvmStatic
    fun getPodcastEpisodeExtendedInfo(episodeId: Long, appCodename: String): APIResponse.APIExtendedInfo? =
        await(mainService?.fetchPodcastEpisodeExtendedInfo(episodeId, appCodename))?.extendedInfo

    /**
     * Asks the backend for the device [token] (the registered device's when null); the results
     * come back split by type.
     */
    @JvmStatic
    fun search(query: String, appCodename: String, countryCode: String, locale: String, token: String?): GlobalSearchResult? {
        val body = APIBody.SearchBody(appCodename, query, countryCode, locale, token ?: deviceToken, "")
        val response = await(searchService?.search(body)) ?: return null
        val results = response.searchResults.orEmpty()
        return GlobalSearchResult(response.searchUuid, results.filter { it.type == "radio" }, results.filter { it.type == "podcast" })
    }

    /**
     * The search's results as the app's own items: the stations found that the database holds
     * (the others are skipped), then the podcasts found, each in the backend's order.
     */
    @JvmStatic
    fun searchLocalEntities(session: DaoSession, query: String, appCodename: String, countryCode: String, locale: String): List<UserSelectable> {
        val result = search(query, appCodename, countryCode, locale, null) ?: return emptyList()
        val stations = result.stations.mapNotNull { Radio.get(session, (it as APIResponse.SearchResult).id) }
        val podcasts = result.podcasts.map {
            val found = it as APIResponse.SearchResult
            Podcast(found.id, found.name, null, found.artistName, found.artworkUrl)
        }
        return stations + podcasts
    }

    /** Reports the clicked result of a search; the position is one-based. */
    @JvmStatic
    fun searchFeedback(position: Int, appCodename: String?, type: String, searchUuid: String, objectId: Long): APIResponse.BaseResponse? =
        await(searchService?.sendSearchFeedback(APIBody.SearchFeedbackBody(appCodename ?: "", searchUuid, position, type, objectId)))

    /** Sends the collected statistics; true when the backend took them. */
    @JvmStatic
    fun syncStats(body: APIBody.SyncStatsBody): Boolean = await(statisticsService?.syncStats(body)) != null

    /**
     * Sends the play, song, usage, podcast and volume events that the database keeps (one map a
     * row, its set fields by column name) and deletes those sent; true when the backend took them,
     * false when there was nothing to send or the request failed (the rows stay for the next sync).
     */
    @JvmStatic
    fun sendStatistics(session: DaoSession, appCodename: String, appVersion: String): Boolean {
        val daos = listOf(session.appPlaybackEventDao, session.appSongEventDao, session.appUsageEventDao,
            session.appPodcastEventDao, session.appVolumeChangeEventDao)
        val rows = daos.map { it.loadAll() }
        if (rows.all { it.isEmpty() }) return false
        val maps = rows.map { list -> list.map { row -> row!!.javaClass.fields.filter { it.get(row) != null }.associate { it.name to it.get(row)!! } } }
        if (!syncStats(APIBody.SyncStatsBody(appCodename, appVersion, deviceToken, null, maps[0], maps[1], maps[2], maps[3], maps[4]))) return false
        daos.forEachIndexed { i, dao -> dao.deleteInTx(rows[i]) }
        return true
    }

    /**
     * Refreshes the catalogue in the database from the backend as the bundled database holds it:
     * the regions with a city each, then every station with its streams, its region's city and its
     * genre (rows with the same id are replaced, a station's city and genre rows written anew).
     * Records when it asked and, on an answer, the server's timestamp, when it received it and the
     * locale it was made for.
     */
    @JvmStatic
    fun updateRadios2(database: DaoSession, serverTimestamp: Long, appCodename: String, appVersion: String, locale: String) {
        val now = (System.currentTimeMillis() / 1000).toString()
        Setting.setSetting(database, Setting.SETTING_NETWORK_REQUESTS_LAST_REQUESTED, now)
        val service = syncService ?: return
        val countries = database.countryDao.loadAll().associate { it.code to it.id }
        try {
            val regions = service.fetchRegions(appCodename).get(30, TimeUnit.SECONDS)
            val stations = service.fetchStations(appCodename, serverTimestamp).get(30, TimeUnit.SECONDS)
            if (regions.errorCode != 0 || stations.errorCode != 0) return
            regions.regions.orEmpty().forEach { region ->
                database.getDao(State::class.java).insertOrReplace(State().apply {
                    id = region.id; name = region.name; countryId = countries[region.countryCode]
                })
                database.cityDao.insertOrReplace(GDAOCity().apply {
                    id = region.id; name = region.name; latitude = region.latitude; longitude = region.longitude; state = region.id; country = countries[region.countryCode]
                })
            }
            val genres = database.genreDao.loadAll().map { it as Genre }.associateTo(HashMap()) { it.name to it.id }
            stations.radios.orEmpty().forEach { station ->
                database.radioDao.insertOrReplace(GDAORadio().apply {
                    id = station.id; ord = station.rank; name = station.name; country = countries[station.countryCode]
                    image_url = station.artworkUrl; hidden = false; has_metadata = false; ignore_metadata = false; status = "AVAILABLE"
                })
                station.streams.orEmpty().forEach { stream ->
                    database.streamDao.insertOrReplace(GDAOStream().apply {
                        id = stream.id; url = stream.url; rank = station.rank; quality = stream.quality; radioId = station.id; paramsJson = ""
                    })
                }
                database.database.execSQL("DELETE FROM radios_cities WHERE RADIO = ?", arrayOf<Any>(station.id))
                database.database.execSQL("DELETE FROM radios_genres WHERE RADIO = ?", arrayOf<Any>(station.id))
                station.regionId?.let { database.radioCityDao.insert(GDAORadioCity().apply { radio = station.id; city = it; frequency = "" }) }
                station.genre?.let { name ->
                    val genre = genres.getOrPut(name) { database.genreDao.insert(Genre().also { it.name = name; it.slug = name.lowercase() }) }
                    database.radioGenreDao.insert(GDAORadioGenre().also { it.radio = station.id; it.genre = genre })
                }
            }
            Setting.setSetting(database, Setting.SETTING_SERVER_TIMESTAMP, stations.timestamp.toString())
            Setting.setSetting(database, Setting.SETTING_NETWORK_REQUESTS_LAST_RECEIVED, now)
            Setting.setSetting(database, Setting.SETTING_CURRENT_LOCALE, locale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
