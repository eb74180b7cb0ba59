package com.tordato.countryradios.screens.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.MediaServiceConnection
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026View
import com.tordato.countryradios.databinding.MainActivityBinding
import com.tordato.countryradios.screens.common.tooltips.TooltipDisplayCoroutine
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.parsers.applinks.AppLinkParameter
import com.tordato.countryradios.parsers.model.PlayRadio
import com.tordato.countryradios.parsers.model.ShowPodcastEpisodes
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipParseResult
import com.tordato.countryradios.screens.datacollection.DataCollectionCallback
import com.tordato.countryradios.screens.marketing.MarketingPopupDialogFragment
import com.tordato.radios.egypt.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen: bottom tabs over the navigation graph cr_nav_graph_main (home, locals, world,
 * podcasts, favourites, settings), the mini player, the media service connection, and the deep
 * links that the splash hands on (countryradios://radio/ID, countryradios://podcasts/ID and the
 * website's /radio/SLUG form).
 */
class MainActivity : AppCompatActivity(), DataCollectionCallback {

    lateinit var binding: MainActivityBinding

    val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    val mainViewModel: MainActivityViewModel by lazy { ViewModelProvider(this)[MainActivityViewModel::class.java] }

    lateinit var mediaBrowserConnection: MyMediaBrowserConnection

    /** The media service connection under the name the play actions use. */
    val castManager: MyMediaBrowserConnection
        get() = mediaBrowserConnection

    val analyticsManager: AnalyticsDispatcher
        get() = ObfuscatedApplicationBase.instance.analyticsManager

    var isAutoPlaying = false

    var autoShowPlayer = true

    var skipStartupCheck = false

    var pendingMarketingPopup: ActiveMarketingPopupState? = null

    /** The mini player's controller: it follows the media service on its own connection. */
    lateinit var miniPlayerController: com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cr_activity_main)
        binding = MainActivityBinding(
            findViewById<CoordinatorLayout>(R.id.main_coordinator),
            findViewById<FrameLayout>(R.id.activity_root),
            findViewById<BottomNavigationView>(R.id.bottom_navigation),
            findViewById<LinearLayout>(R.id.main_linear_container),
            findViewById<MiniPlayer2026View>(R.id.mini_player),
            findViewById(R.id.main_top_gradient),
            findViewById<FrameLayout>(R.id.main_content)
        )

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHost.navController
        // Setting the graph also restores a saved back stack after a recreation.
        navController.graph = navController.navInflater.inflate(R.xml.cr_nav_graph_main)
        // Podcasts need a default country to query, so the tab is removed without one.
        val bottomNavigation = binding.bottomNavigation as BottomNavigationView
        if (!resources.getBoolean(R.bool.cr_podcasts_enabled) || getString(R.string.cr_default_country).isEmpty()) {
            bottomNavigation.menu.removeItem(R.id.tab_podcasts)
        }
        // Each tab is the graph's destination of the same id; the tabs keep their own back stacks.
        bottomNavigation.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.startDestinationId, false, true)
                .build()
            runCatching { navController.navigate(item.itemId, null, options) }.isSuccess
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            MainDestinationListener(this).a(androidx.navigation.d0(destination))
        }

        mediaBrowserConnection = MyMediaBrowserConnection(applicationContext, MediaService2::class.java)
        // Once connected, a radio that a deep link looked up plays (onMediaServiceConnected).
        mediaBrowserConnection.setConnectionListener(object : MyMediaBrowserConnection.ConnectionListener {
            override fun onConnected(controller: android.support.v4.media.session.MediaControllerCompat) = onMediaServiceConnected(this@MainActivity)
            override fun onDisconnected() {}
        })
        miniPlayerController = com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller(this, binding.miniPlayer as MiniPlayer2026View)
        miniPlayerController.stationLiveData.observe(this) { miniPlayerController.updateMiniPlayer() }

        // The handler reads the main screen's states: a list's click arrives as its ClickedItem, a
        // header's search bar tap as OpenSearch; the tooltip and home-tab actions are no work for it.
        mainViewModel.userActions.observe(this) { action ->
            if (action is MainActivityViewModel.UserAction.ClickedItem) {
                MainScreenActionHandler(this, 4).invoke(ClickedItem(action.item, action.statisticsOpenSource))
            } else if (action === MainActivityViewModel.UserAction.ClickedSearchBar) {
                MainScreenActionHandler(this, 4).invoke(OpenSearch)
            }
        }
        // The lists' taps and the first-session autoplay reach the main screen as the main view
        // model's messages.
        viewModel.messages.observe(this, androidx.lifecycle.Observer<Any?> { MainScreenActionHandler(this, 4).invoke(it) })
        // The deep link's lookups land in the main view model's events, which the observers
        // registered by handleDeepLink read.
        mainViewModel.deepLinkPlayRadio.observe(this) { viewModel.favoriteEventsSource.setValue(it) }
        mainViewModel.podcastInfo.observe(this) { viewModel.podcastEventsSource.setValue(it) }

        if (savedInstanceState == null) {
            handleDeepLink(intent)
        }
        lifecycleScope.launch(block = MainActivityStartupCoroutine(this, 2))
        StartupSyncCoroutine(this, 1).run()
        // The CMP popup: once the consent info is known, the form shows when the remote config's
        // CONSENT_CONFIGURATION says it is due.
        val consentManager = ObfuscatedApplicationBase.instance.consentManager
        consentManager.registerListener(
            ConsentListener(this, consentManager, System.currentTimeMillis(), CountryRadiosApplication.instance.remoteConfig.cmpPopupConfig)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
        showEpisodeTranscript(intent)
    }

    /** The full player's transcript preview (PlayerActionClickListener 1) opens the episode's detail on its transcript. */
    private fun showEpisodeTranscript(intent: Intent) {
        if (!intent.getBooleanExtra("extra_show_transcript", false)) return
        val args = Bundle(3).apply {
            putLong("argEpisodeId", intent.getLongExtra("extra_episode_id", -1L))
            putLong("argPodcastId", intent.getLongExtra("extra_podcast_id", -1L))
            putBoolean("argShowTranscript", true)
        }
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
            .navigate(R.id.podcastEpisodeDetailFragment, args)
    }

    override fun onStart() {
        super.onStart()
        mediaBrowserConnection.connect()
        miniPlayerController.castPlayer.connect()
    }

    override fun onStop() {
        mediaBrowserConnection.disconnect()
        miniPlayerController.castPlayer.disconnect()
        super.onStop()
    }

    /**
     * countryradios://radio/ID plays the radio, countryradios://podcasts/ID opens the podcast; the
     * website's https form names the radio or podcast by its slug (/radio/SLUG). add_favorite=1
     * asks to add it to the favourites. Any other link is left alone.
     */
    private fun handleDeepLink(intent: Intent?) {
        val data: Uri = intent?.data ?: return
        val segments = data.pathSegments
        val appScheme = data.scheme == "countryradios"
        val kind = if (appScheme) data.host else segments.firstOrNull()
        val value = if (appScheme) segments.firstOrNull() else segments.getOrNull(1)
        val addFavorite = AppLinkParameter(data, 0).invoke() as Boolean
        when (kind) {
            "radio" -> {
                val id = value?.toLongOrNull()
                val playRadio = PlayRadio(id, if (id == null) value else null, addFavorite)
                viewModel.favoriteEvents.observe(this, FavoriteObserver(this, playRadio))
                mainViewModel.loadRadioDeepLink(playRadio.eitherRadioID, playRadio.eitherWebsiteSlug, "DEEPLINK")
            }
            "podcasts", "podcast" -> {
                val episodes = ShowPodcastEpisodes(value?.toLongOrNull(), null, addFavorite)
                val id = episodes.eitherPodcastID ?: return
                viewModel.podcastEvents.observe(this, PodcastNavigationObserver(this, episodes.addFavorite))
                mainViewModel.loadPodcastInfo(id)
            }
        }
    }

    /** Selects the bottom tab at [index] in the menu order; an index past the menu is ignored. */
    fun openTab(index: Int) {
        val menu = (binding.bottomNavigation as BottomNavigationView).menu
        if (index in 0 until menu.size()) {
            (binding.bottomNavigation as BottomNavigationView).selectedItemId = menu.getItem(index).itemId
        }
    }

    /** True when the start-up tooltip must wait: a marketing popup is pending. */
    fun awaitReady(): Boolean = pendingMarketingPopup != null

    /** Asks the user once whether alarms may be scheduled; true when they already may. */
    fun showEnableAlarmsDialog(): Boolean =
        getSystemService(android.app.AlarmManager::class.java)?.canScheduleExactAlarms() != false

    fun showCmpForm() {
        ObfuscatedApplicationBase.instance.consentManager.showForm(this, false)
    }

    /** Shows the remote tooltip that is due for this session on the screen of [screenType]. */
    fun showTooltip(screenType: TooltipParseResult) {
        TooltipDisplayCoroutine(CountryRadiosApplication.instance.remoteConfig, this).start(lifecycleScope)
    }

    /**
     * The remote config's marketing popup for this session (MARKETING_POPUP), its items the stations
     * of those ids; MediaServiceConnection's result handler acts on the user's choice.
     */
    fun showMarketingPopup() {
        val session = ObfuscatedApplicationBase.getInstance().usageTracker.sessionsCount
        val popup = CountryRadiosApplication.instance.remoteConfig.marketingPopup.popups
            .firstOrNull { it.enabled && session in it.sessionNums } ?: return
        val items = LinkedHashMap<Long, MarketingResolvedItem>()
        popup.items.forEach { item ->
            Radio.get(ObfuscatedApplicationBase.instance.database, item.id)?.let {
                items[item.id] = MarketingResolvedItem(item.id, it.title, item.imageUrl ?: it.imageURL.orEmpty(), RadioMarketingPayload(it))
            }
        }
        pendingMarketingPopup = ActiveMarketingPopupState(popup, session, items)
        supportFragmentManager.setFragmentResultListener(MarketingPopupDialogFragment.FRAGMENT_RESULT_KEY, this, MediaServiceConnection(this, 0))
        MarketingPopupDialogFragment.newInstance(popup.popupId, popup.promotedFunction, popup.title, popup.subtitle,
            popup.actionButtonText, items.values.map { Triple(it.id, it.title, it.imageUrl) }).show(supportFragmentManager, "MARKETING_POPUP")
    }

    /**
     * The data-collection notice, once (its host is this screen, a DataCollectionCallback): a user
     * who needs no consent form reaches the resumed actions; the notice marks itself shown
     * (pref_tops_menu_dialog_displayed, which the consent start reads) and its dismissal goes on
     * with the geolocation and the start-up sync.
     */
    fun showDataCollectionNotice() {
        val prefs = getSharedPreferences(androidx.compose.runtime.snapshots.y.c(application), 0)
        if (prefs.getBoolean("pref_tops_menu_dialog_displayed", false)) return
        com.tordato.countryradios.screens.datacollection.DataCollectionWarningDialog().showNow(supportFragmentManager, "DATA_COLLECTION_WARNING")
    }

    fun showItem(item: Any, fromMarketing: Boolean) {
        MainScreenActionHandler(this, 4).invoke(ClickedItem(item as com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem, if (fromMarketing) "MARKETING_POPUP" else null))
    }

    suspend fun saveRecentRadio(radio: Radio) {
        withContext(Dispatchers.IO) {
            RecentFavoritesUseCase(
                mainViewModel.userContentRepository,
                PodcastsRepository,
                ObfuscatedApplicationBase.instance.analyticsManager2
            ).createRecent(radio)
        }
    }

    suspend fun refreshGeolocation(force: Boolean) {
        withContext(Dispatchers.IO) {
            com.garlano.ituner.application.AppSettingsManager.waitForGeolocation(if (force) 0L else 3000L)
        }
    }

    suspend fun launchStartupSyncActionsIfReady() {
        withContext(Dispatchers.Main) {
            StartupSyncCoroutine(this@MainActivity, 0).run()
            StartupSyncCoroutine(this@MainActivity, 1).run()
        }
    }

    companion object {
        @JvmField
        val STABILITY = 0

        @JvmField
        val requestCode = 0

        @JvmStatic
        fun onMediaServiceConnected(activity: MainActivity) {
            activity.viewModel.favoriteEvents.value?.let { onPlayerConnected(activity) }
        }

        /**
         * The media controller is connected: the radio a deep link looked up (the main view
         * model's favourite event: the open source and the radio's info) plays, once, as a click
         * on it would.
         */
        @JvmStatic
        fun onPlayerConnected(activity: MainActivity) {
            activity.autoShowPlayer = true
            val pending = activity.viewModel.favoriteEvents.value as? Pair<*, *> ?: return
            val radio = (pending.second as? RadioDeeplinkInfo)?.radio ?: return
            activity.viewModel.favoriteEventsSource.setValue(null)
            MainScreenActionHandler(activity, 4).invoke(ClickedItem(radio, pending.first as String?))
        }

        @JvmStatic
        fun runResumedActions(activity: MainActivity) {
            activity.showDataCollectionNotice()
            activity.showMarketingPopup()
            activity.lifecycleScope.launch(block = MainActivityStartupCoroutine(activity, 0))
            activity.lifecycleScope.launch(block = MainActivityStartupCoroutine(activity, 1))
        }

        @JvmStatic
        fun showFavoritePrompt(activity: MainActivity, message: String, onAccept: Function0<*>) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> onAccept.invoke() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        @JvmStatic
        fun onPrimaryAction(activity: MainActivity) {
            activity.openTab(0)
        }
    }
}
