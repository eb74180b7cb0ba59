package com.garlano.mytunerlib.continuations.state

import android.content.Context
import com.garlano.android.fragment.CallbackAdapter
import com.garlano.mytunerlib.models.LibraryRepository
import com.garlano.mytunerlib.cache.EmptyLibraryRepository
import com.garlano.mytunerlib.cache.MediaRepository
import com.garlano.mytunerlib.callbacks.SessionState
import com.garlano.mytunerlib.continuations.state.errors.MissingTrackerException
import com.garlano.mytunerlib.continuations.state.errors.NotInitializedException
import com.garlano.mytunerlib.playback.continuations.MissingEngineException
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.core.ResultRepository as StatusSource
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.location.update.LocationController
import com.garlano.mytunerlib.dao2.DubFlowDao
import com.garlano.mytunerlib.dao2.PlaybackRepository
import com.garlano.mytunerlib.dao2.fallback.sources.EmptyCacheSource
import com.garlano.mytunerlib.digits.dao.SdkStartupCheck
import com.garlano.mytunerlib.error.ErrorReporter
import com.garlano.mytunerlib.error.MissingSourceException
import com.garlano.mytunerlib.error.setup.modules.missing.MissingAccountException
import com.garlano.mytunerlib.error.setup.modules.missing.MissingNotifierException
import com.garlano.mytunerlib.error.setup.modules.missing.MissingPlayerException
import com.garlano.mytunerlib.error.setup.modules.missing.MissingSessionException
import com.garlano.mytunerlib.location2.config.MissingConfigException
import com.garlano.mytunerlib.location2.config.settings.checks.startup.MissingSettingsException
import com.garlano.mytunerlib.model.key.ConsentRequiredException
import com.garlano.mytunerlib.data.config.MissingServiceException
import com.garlano.mytunerlib.model.limits.PlayerLimits
import com.garlano.mytunerlib.database.RatingRepository
import com.garlano.mytunerlib.remote.client.Sources
import com.garlano.mytunerlib.cache2.ServiceHub
import com.garlano.mytunerlib.alarmsync.AppGroupIdFallback
import com.garlano.mytunerlib.alarmsync.RadioFetcher
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.services.storage.group.id.AppGroupIdProvider as SyncSchedule
import com.garlano.mytunerlib.core.settings.PreferenceStore
import androidx.webkit.internal.libraryDao
import androidx.webkit.internal.mediaDao
import androidx.webkit.internal.ratingDao
import com.garlano.mytunerlib.model.lazy.LazyHolder
import com.garlano.mytunerlib.storage.dao.PlaybackItem
import com.ironsource.adqualitysdk.sdk.i.sf
import org.jsoup.helper.q
import org.jsoup.helper.r
import org.jsoup.helper.s

/**
 * Lazily builds the app's components and caches each build result, success or failure.
 */
class LazyComponents(context: Context, debug: Boolean, isEnabled: Boolean, playbackHelper: sf) {
    /**
     * Each field stays null until its builder first runs. After that it holds a Success or a
     * Failure, and the `?:` check in front of each builder returns that stored value. Because a
     * stored Failure is not null, a failed build is never tried again.
     */
    @Volatile @JvmField var core: Result2? = null
    @Volatile var session: Result2? = null
    @Volatile var player: Result2? = null
    @Volatile var bundle: Result2? = null
    @Volatile var loader: Result2? = null
    @Volatile var notifier: Result2? = null
    @Volatile var service: Result2? = null
    @Volatile var provider: Result2? = null
    @Volatile var resultHolder: Result2? = null

    val context = context
    val debug = debug
    /**
     * Passed unchanged into both MediaRepository and PlaybackRepository.
     */
    val sessionFlag = isEnabled

    fun getCore(): Result2 = core ?: runCatching {
        SecureStorage(context, debug)
    }.r().also { core = it }

    /**
     * Both Sources flags must be true and state.sort must be enabled. Otherwise the thrown
     * exception becomes the stored session result. The state is read only on the first call, so
     * later calls with a different state still get the first outcome.
     */
    fun provideSession(state: SessionState): Result2 = session ?: runCatching {
        if (!Sources.mainSource.value || !Sources.fallbackSource.value) throw SourcesDisabledException()
        if (!state.sort.enabled) throw MissingSettingsException()
        val secureStorage = getCore().q() as SecureStorage
        SyncRepository(context, state, secureStorage, this, state.extra)
    }.r().also { session = it }

    /**
     * Builds provideService first and reuses its download manager when that value is non-null.
     * Only otherwise does it create a new one from the media DAO and a RatingRepository. If the
     * service build failed, MediaRepository gets an EmptyCacheSource in place of the DubFlowDao.
     */
    fun providePlayer(state: SessionState): Result2 = player ?: runCatching {
        if (!state.settings.enabled) throw MissingAccountException()
        val core = getCore().q() as SecureStorage
        val sync = provideService(state)
        val client = provideSession(state).q() as SyncRepository
        val service = sync.s() as PlaybackRepository?
        val downloadManager = if (service != null) service.downloadManager else androidx.media3.exoplayer.offline.e(
            core.webStore.mediaDao(),
            RatingRepository(state.owner, core.preferenceStore, client, core.webStore.ratingDao())
        )
        MediaRepository(
            context, state.settings, core.webStore.mediaDao(),
            when (sync) {
                is Failure -> EmptyCacheSource()
                is Success -> sync.value
            } as DubFlowDao,
            sessionFlag, downloadManager
        )
    }.r().also { player = it }

    /**
     * The web store is refreshed before the preference is read, so the consent check sees the
     * refreshed store. A missing preference key reads as false and lets the build go on. A true
     * value stores a ConsentRequiredException as the provider result.
     */
    fun provideProvider(state: SessionState, notifier: PlayerLimits): Result2 = provider ?: runCatching {
        if (!notifier.enabled) throw MissingServiceException()
        val core = getCore().q() as SecureStorage
        core.webStore.refresh()
        val prefs = core.preferenceStore as PreferenceStore
        if (prefs.prefs.getBoolean(prefs.localeKey.value, false)) {
            throw ConsentRequiredException()
        }
        val client = provideSession(state).q() as SyncRepository
        LocationController(context, core, client, notifier)
    }.r().also { provider = it }

    /**
     * A failed player build does not stop the loader. RadioFetcher gets an EmptyLibraryRepository
     * in place of it.
     */
    fun provideLoader(state: SessionState): Result2 = loader ?: runCatching {
        if (!state.filter.enabled) throw MissingTrackerException()
        val core = getCore().q() as SecureStorage
        val player = providePlayer(state)
        RadioFetcher(
            context,
            when (player) {
                is Failure -> EmptyLibraryRepository()
                is Success -> player.value
            } as LibraryRepository,
            state.filter, androidx.media3.exoplayer.offline.e(
                29, core.webStore.libraryDao(), core.webStore.mediaDao()
            )
        )
    }.r().also { loader = it }

    /**
     * Requires state.option.cacheEnabled. Also builds the session and core first, so a failure in
     * either ends this build and is stored as the service result.
     */
    fun provideService(state: SessionState): Result2 = service ?: runCatching {
        if (!state.option.cacheEnabled) throw MissingConfigException()
        val client = provideSession(state).q() as SyncRepository
        val core = getCore().q() as SecureStorage
        val downloadManager = androidx.media3.exoplayer.offline.e(
            core.webStore.mediaDao(),
            RatingRepository(state.owner, core.preferenceStore, client, core.webStore.ratingDao())
        )
        PlaybackRepository(context, state.option, state.context, core, client, sessionFlag, downloadManager, SdkStartupCheck(context, 6))
    }.r().also { service = it }

    /**
     * The result this builder stores is the holder that initBundle requires, so this method must
     * finish before initBundle is first called.
     */
    suspend fun loadResult(state: SessionState): Result2 = resultHolder ?: runCatching {
        if (!state.policy.enabled) throw MissingPlayerException()
        val core = getCore().q() as SecureStorage
        val client = provideSession(state).q() as SyncRepository
        val params = state.policy
        LazyHolder(core, client)
    }.r().also { resultHolder = it }

    /**
     * Fills notifier only once and returns nothing. Callers read the notifier field to learn
     * whether the CallbackAdapter was built or which exception stopped it.
     */
    fun collectCandidates(state: SessionState) {
        if (notifier == null) {
            notifier = runCatching {
                if (!state.account.autoPlay) throw MissingNotifierException()
                val core = getCore().q() as SecureStorage
                CallbackAdapter(state, core)
            }.r()
        }
    }

    /**
     * If resultHolder is still null, MissingSessionException is stored as the bundle result. Since
     * bundle is then non-null, later calls do not retry even after loadResult succeeds. For
     * example, calling initBundle and then loadResult leaves the bundle as a Failure for good.
     */
    fun initBundle(state: SessionState) {
        if (bundle == null) {
            bundle = runCatching {
                if (!state.limits.enabled) throw MissingEngineException()
                val core = getCore().q() as SecureStorage
                val session = provideSession(state).q() as SyncRepository
                val holder = resultHolder?.q() as LazyHolder? ?: throw MissingSessionException()
                // Components that failed to build are replaced by empty stand-ins
                ServiceHub(
                    state,
                    when (val player = providePlayer(state)) {
                        is Failure -> EmptyLibraryRepository()
                        is Success -> player.value
                    } as LibraryRepository,
                    when (val service = provideService(state)) {
                        is Failure -> EmptyCacheSource()
                        is Success -> service.value
                    } as DubFlowDao,
                    core,
                    when (val loader = provideLoader(state)) {
                        is Failure -> AppGroupIdFallback()
                        is Success -> loader.value
                    } as SyncSchedule,
                    session, holder,
                    context
                )
            }.r()
        }
    }

    /**
     * This result is never stored, so each call reads the holder's cachedValue again. The holder
     * itself comes from the stored loadResult outcome. A null cachedValue gives a
     * MissingSourceException result.
     */
    suspend fun resolveValue(state: SessionState): Result2 {
        return runCatching {
            (loadResult(state).q() as LazyHolder).cachedValue ?: throw MissingSourceException()
        }.r()
    }

    /**
     * Every throwable other than NotInitializedException is reported. A NotInitializedException is
     * reported only when each step of the chain is non-null and the PlaybackItem count equals 2. A
     * null anywhere in the chain makes the comparison false, so nothing is reported.
     */
    suspend fun handleError(throwable: Throwable) {
        if (throwable !is NotInitializedException || ((resultHolder?.s() as LazyHolder?)?.cachedValue?.collectCandidates(false)?.s() as PlaybackItem?)?.count == 2) {
            ErrorReporter.reportThrowable(throwable)
        }
    }

    /**
     * Calling this before initBundle has stored a bundle gives a NotInitializedException result.
     * Any failed cast or exception from runSync is also returned as part of the result and is not
     * thrown to the caller.
     */
    suspend fun togglePlayback(newState: Boolean): Result2 {
        return runCatching {
            val hub = (bundle ?: throw NotInitializedException()).q() as ServiceHub
            (hub.lazyRefresh.value as com.garlano.mytunerlib.sync.scheduler.SyncManager).runSync(newState)
        }.r()
    }
}
