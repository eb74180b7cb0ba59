/*
 * A single adapter whose constructors each fix a numeric kind and store one collaborator in
 * target, and whose other methods cast target to the type their role needs, so a method called on
 * an adapter built for another role fails at the cast. Only onItemLongClick, onItemButtonClick and
 * onItemClick branch on kind, treating 27 as the favorites fragment and every other value as the
 * near-me fragment. Several constructors do setup work: building an SdkManager and optionally
 * launching its start, publishing the endpoint provider and client for the configured environment,
 * creating an XML parser factory, and copying a long array into a growable list. The player
 * callbacks read the LocalRemotePlayer's listener, log to Crashlytics and pass state to the
 * MediaPlaybackCoordinator by launching coroutines on its playback contexts. getValue, setValue
 * and requireBinding store and return a ViewBinding through target.
 */
package com.garlano.android.fragment

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.i0
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.a1
import androidx.collection.a0
import androidx.collection.l0
import androidx.compose.animation.core.p_2
import androidx.compose.runtime.e1
import androidx.compose.runtime.l1
import androidx.compose.runtime.x3
import androidx.compose.ui.graphics.s0
import androidx.compose.ui.text.platform.h
import androidx.core.view.f0
import androidx.emoji2.text.j
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.i
import androidx.media3.exoplayer.upstream.v
import androidx.media3.exoplayer.upstream.w
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.webkit.d
import com.garlano.coreprovider.ads.banners.BannerManager
import com.garlano.coreprovider.ads.domain.AdLoadResult
import com.garlano.coreprovider.ads.domain.AdRevenue
import com.garlano.ituner.managers.analytics.events.PodcastPlaySuccess
import com.garlano.ituner.managers.analytics.events.RadioPlaySuccess
import com.garlano.ituner.media.player.LocalRemotePlayer
import com.garlano.ituner.media.service2.CompletionLambda
import com.garlano.ituner.media.service2.MediaPlaybackCoordinator
import com.garlano.ituner.media.service2.PlaybackContexts
import com.garlano.ituner.media.service2.PlayerStateLambda
import com.garlano.ituner.media.service2.PreparedLambda
import com.garlano.ituner.media.service2.PreparedProgressLambda
import com.garlano.ituner.media.service2.ProgressLambda
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytunerlib.api.gateway.EndpointProvider
import com.garlano.mytunerlib.di.ServiceLocator
import com.garlano.mytunerlib.files.LocalStorage
import com.garlano.mytunerlib.helpers.ApiClient
import com.garlano.mytunerlib.helpers.Scopes
import com.garlano.mytunerlib.helpers.coroutines.internal.scope.SdkScope
import com.garlano.mytunerlib.library.listeners.jobs.SdkListener
import com.garlano.mytunerlib.managers.sdk.SdkManager
import com.garlano.mytunerlib.managers.tracking.TrackingManager
import com.garlano.mytunerlib.network.NetworkConfig
import com.garlano.mytunerlib.network.hosts.Environment
import com.garlano.mytunerlib.network.hosts.EnvironmentType
import com.garlano.mytunerlib.sdk.config.handlers.SdkConfig
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.home.nearme.NearMeFragment
import com.tordato.countryradios.screens.home.tabitem.TabItemListener
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.radios.egypt.R
import com.facebook.appevents.codeless.k
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.ironsource.adqualitysdk.sdk.i.sf
import java.io.IOException
import java.io.InputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// One adapter serving several callback roles; `kind` selects the behaviour where roles share a method.
class CallbackAdapter : ReadWriteProperty<Fragment, ViewBinding?>, MenuPresenter.Callback, a1, p_2, v<Any>, i, w<Any>,
    androidx.core.view.accessibility.p_2, d, OnSuccessListener<Any?>, TabItemListener, ConnectionCallbacks, BannerCallback {
    /**
     * Role selector fixed at construction: the dedicated constructors set 25, 24, 30, 9, 15, 5 and
     * 4, and the item callbacks treat 27 as the favorites role.
     */
    val kind: Int
    /**
     * The collaborator the current role works on; its type depends on kind, and setValue replaces
     * it, so a binding delegate keeps its ViewBinding here.
     */
    var target: Any? = null

    /**
     * Role-only constructor: target stays null until setValue or a direct assignment, so methods
     * that cast target fail before then.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(
        context: Context,
        config: SdkConfig,
        widget: androidx.appcompat.widget.w,
        listener: SdkListener,
        startImmediately: Boolean,
        options: androidx.compose.foundation.s
    ) {
        kind = 25
        // Storage, network client and app helper are created fresh from the context for each
        // adapter and handed only to the SdkManager.
        val storage = LocalStorage(context)
        val networkClient = com.airbnb.lottie.network.c(context)
        val appHelper = androidx.appcompat.app.h0(context)
        target = SdkManager(context, config, widget, storage, networkClient, appHelper, listener, options)
        val scope = Scopes.getDefault()
        // When startImmediately is false nothing is launched on the default scope here, and the
        // manager is only stored.
        if (startImmediately) {
            SdkScope.launch(scope, null, androidx.compose.foundation.w(this, null, 16), 3)
        }
    }

    constructor(config: NetworkConfig, manager: TrackingManager) {
        kind = 24
        target = manager
        val settings = config.environmentSettings
        val production = Environment.PRODUCTION
        val staging = Environment.STAGING
        val development = Environment.DEVELOPMENT
        val custom = Environment.CUSTOM
        // The four environments are checked in a fixed order and the first whose id equals the
        // configured environmentId wins; e.g. an id matching STAGING selects the staging provider.
        for (type in org.chromium.support_lib_boundary.util.a.t(production, staging, development, custom) as List<EnvironmentType>) {
            if (type.id() == settings.environmentId) {
                // Each environment maps to its own EndpointProvider, and the custom one is the
                // only one built from the settings object.
                val provider: EndpointProvider = when (type) {
                    production -> sf()
                    staging -> io.valnetra.c(27)
                    development -> com.google.android.material.shape.e(28)
                    custom -> androidx.appcompat.app.h0(settings)
                    else -> throw NoWhenBranchMatchedException()
                }
                val client = ApiClient(config.endpoint, l0(this, 27))
                // Provider and client overwrite whatever ServiceLocator held, and the constructor
                // returns at once so later environments are not checked.
                ServiceLocator.provider = provider
                ServiceLocator.client = client
                return
            }
        }
        // Reached only when no environment id matches, so an unknown environmentId makes
        // construction throw.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /** LazyComponents' notifier: it keeps the session state and the storage it was built with. */
    constructor(state: com.garlano.mytunerlib.callbacks.SessionState, storage: com.garlano.mytunerlib.alarmsync.SecureStorage) {
        kind = 30
        // Both values are kept together as a Pair in target.
        target = state to storage
    }

    /**
     * General constructor for roles that need a collaborator up front, such as the fragment for
     * kind 27, a Messenger, a player or a banner manager.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(view: View) {
        kind = 9
        // On API 30 and later the view goes into one wrapper type and is also assigned to its b
        // field; earlier versions wrap it in a different type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = androidx.core.view.h0(view)
            impl.b = view
            target = impl
        } else {
            target = f0(view)
        }
    }

    constructor() {
        kind = 15
        // A factory creation failure is rethrown unchecked, so construction never leaves target
        // null for this kind.
        try {
            target = XmlPullParserFactory.newInstance()
        } catch (e: XmlPullParserException) {
            throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
        }
    }

    constructor(values: LongArray?) {
        kind = 5
        val list: a0
        // A null array yields an empty list with initial capacity 16; otherwise the values are
        // appended at the list's current size.
        if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // list.
            val copy = values.copyOf(values.size)
            list = a0(copy.size)
            val index = list.b
            // A negative insertion index is reported before any copying takes place.
            if (index < 0) {
                androidx.collection.internal.a.d("")
            }
            if (copy.size != 0) {
                val newSize = copy.size + index
                val content = list.a
                // Capacity grows to the larger of the needed size and 1.5 times the current
                // capacity; e.g. capacity 4 needing 5 grows to 6, while capacity 2 needing 5 grows
                // to 5.
                if (content.size < newSize) {
                    list.a = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val grown = list.a
                val size = list.b
                if (index != size) {
                    kotlin.collections.p_2.S(grown, grown, copy.size + index, index, size)
                }
                // The copied values are placed from index onward and the size grows by their
                // count, e.g. three values raise it by three.
                System.arraycopy(copy, 0, grown, index, copy.size)
                list.b += copy.size
            }
        } else {
            list = a0(16)
        }
        target = list
    }

    constructor(stiffness: Float) {
        kind = 4
        // The fixed 0.01f goes in with the stiffness, and get returns this same object for every
        // index.
        target = androidx.compose.animation.core.w(stiffness, 0.01f)
    }

    private fun noOp() {
    }

    // The pivot packs x in the high 32 bits and y in the low 32 bits.
    fun transformAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as io.ktor.client.plugins.api.c).w()
        // The pivot is decoded from raw float bits, e.g. high bits of 10f and low bits of 20f give
        // the point (10, 20).
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        // The pivot goes to the first call and its negation to the last, with the scale factors
        // between, so the two outer calls cancel each other's offset around the scaling.
        canvas.b(pivotX, Float.fromBits(pivotYBits))
        canvas.i(scaleX, scaleY)
        canvas.b(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    @Throws(RemoteException::class)
    fun sendRequest(what: Int, data: Bundle?) {
        // Every message carries arg1 = 2 beside the caller's code and bundle; a dead receiver
        // surfaces as RemoteException to the caller.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 2
        message.data = data
        (target as Messenger).send(message)
    }

    /**
     * Makes the same offset call as the pivot steps in transformAround, without any scaling.
     */
    fun moveBy(dx: Float, dy: Float) {
        (target as io.ktor.client.plugins.api.c).w().b(dx, dy)
    }

    override fun a(value: Int) {}

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as i0).s(menu)
    }

    override fun c(value: Int) {}

    /**
     * Only the favorites role reacts, opening the reorder-favorites destination through the
     * fragment's NavController; every other kind ignores long clicks.
     */
    override fun onItemLongClick() {
        when (kind) {
            27 -> {
                val navController: NavController = androidx.media3.common.audio.b.i(target as FavoritesFragment)
                val args = k.l()
                navController.navigate(R.id.action_global_to_reorder_favorites, args, null)
            }
            else -> {}
        }
    }

    /**
     * Kind 27 launches in the fragment's lifecycleScope, so the work is cancelled when that
     * lifecycle is destroyed; other kinds cast the item to Radio and launch in the near-me view
     * model's scope, so a non-Radio item fails the cast.
     */
    override fun onItemButtonClick(item: MediaItem) {
        when (kind) {
            27 -> {
                val fragment = target as FavoritesFragment
                fragment.lifecycleScope.launch(
                    block = androidx.compose.animation.f(fragment, item, this, null, 27) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val radio = item as Radio
                val viewModel = (target as NearMeFragment).nearMeViewModel
                viewModel.viewModelScope.launch(
                    block = androidx.datastore.core.r(viewModel, radio, null, 19) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun f(position: Int, offset: Float) {}

    @Throws(IOException::class)
    fun openSnapshot(): coil.disk.i? {
        // Both calls run while holding the lock on the shared object in editor.e, so no other
        // thread holding that lock can interleave between them; a missing entry makes this return
        // null.
        val editor = target as e1
        val cache = editor.e as coil.disk.f
        val snapshot = synchronized(cache) {
            editor.i(true)
            cache.d((editor.c as coil.disk.b).a)
        }
        if (snapshot != null) {
            return coil.disk.i(snapshot, 0)
        }
        return null
    }

    override fun get(index: Int): androidx.compose.animation.core.v {
        return target as androidx.compose.animation.core.w
    }

    /**
     * Delegate read: fails through requireBinding when no binding is stored, instead of returning
     * null.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding? {
        return requireBinding()
    }

    /**
     * Kind 27 plays the item with the source tag FAVORITES; other kinds cast it to Radio and use
     * the formatted tag HOMETAB:NEAR_ME.
     */
    override fun onItemClick(item: MediaItem) {
        when (kind) {
            27 -> (target as FavoritesFragment).mainViewModel.playMediaItem(item, "FAVORITES")
            else -> {
                val radio = item as Radio
                val source = String.format("HOMETAB:%s", *arrayOf<Any?>("NEAR_ME"))
                (target as NearMeFragment).mainViewModel.playMediaItem(radio, source)
            }
        }
    }

    /**
     * Moves the pager held in target's d field to one past the given pager's current page, e.g.
     * page 2 to page 3 with animation; when user input is disabled nothing moves, yet true is
     * still returned.
     */
    override fun i(view: View): Boolean {
        val pager = view as ViewPager2
        val owner = target as ob
        val nextItem = pager.currentItem + 1
        val targetPager = owner.d as ViewPager2
        if (targetPager.isUserInputEnabled) {
            targetPager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * When the emoji instance reports state 1, a fixed true state is returned at once; otherwise a
     * mutable state starting at false is returned and a callback holding that state and this
     * adapter is registered.
     */
    fun getEmojiLoadingState(): x3 {
        val emojiCompat = j.a()
        if (emojiCompat.b() == 1) {
            return androidx.compose.ui.text.platform.l(true, 0)
        }
        val loaded: l1<Boolean> = androidx.compose.runtime.l.u(false)
        emojiCompat.g(h(loaded, this))
        return loaded
    }

    /**
     * A null target means no binding is stored, e.g. before setValue or after null was set, and
     * the call throws IllegalStateException naming this class.
     */
    fun requireBinding(): ViewBinding {
        return target as ViewBinding?
            ?: error(CallbackAdapter::class.java.simpleName.plus(" must only be used while the view isn't destroyed"))
    }

    // The size packs width in the high 32 bits and height in the low 32 bits.
    fun setBounds(leftBound: Float, topBound: Float, rightBound: Float, bottomBound: Float) {
        val drawContext = target as io.ktor.client.plugins.api.c
        val canvas = drawContext.w()
        // Width shrinks by left plus right and height by top plus bottom; e.g. a 100×80 size with
        // bounds 10, 5, 20, 15 gives 70×60.
        val width = Float.fromBits((drawContext.C() shr 32).toInt()) - (rightBound + leftBound)
        val height = Float.fromBits((drawContext.C() and 0xffffffffL).toInt()) - (bottomBound + topBound)
        val widthBits = width.toRawBits().toLong()
        // Height's bits are masked to 32 bits so a sign-extended negative value cannot spill into
        // the width half.
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // A negative width or height, from bounds larger than the size, goes to s0.a with the
        // message before the new size is stored.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            s0.a("Width and height must be greater than or equal to zero")
        }
        // The reduced size is stored before the offset by left and top, so later drawing sees
        // both.
        drawContext.U(size)
        canvas.b(leftBound, topBound)
    }

    override fun onControllerReady(media: android.support.v4.media.i) {
        // Connection to the media controller is relayed to the MainActivity held in target.
        MainActivity.onMediaServiceConnected(target as MainActivity)
    }

    @Throws(IOException::class)
    override fun maybeThrowError() {
        // The loader's own error is checked first, then a stored manifest error is rethrown, so a
        // loader failure takes precedence.
        val source = target as DashMediaSource
        source.loader.maybeThrowError()
        if (source.manifestFatalError != null) {
            throw source.manifestFatalError
        }
    }

    override fun logMessage(message: String) {
        io.valnetra.c.x(message)
    }

    /**
     * The event is reported together with the manager's ad type.
     */
    override fun notifyAdEvent(result: AdLoadResult) {
        val manager = target as BannerManager
        io.valnetra.c.y(manager.adType, result)
    }

    override fun onDisconnected() {}

    /**
     * Target must be a one-argument function; each result, null included, is passed straight to
     * it.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    fun onBufferingChanged2(buffering: Boolean) {
        val listener = (target as LocalRemotePlayer).playerListener
        // With no listener the buffering change is dropped without logging.
        if (listener != null) {
            val coordinator = listener.delegate as MediaPlaybackCoordinator
            val crashlytics = FirebaseCrashlytics.getInstance()
            val playable: MediaItem? = coordinator.currentItem
            crashlytics.log("onBufferingChanged($buffering)   playable=${playable?.mediaID}")
            val favorite = coordinator.isFavorite(coordinator.currentItem)
            // The final 0 separates this update from the play/pause one, which passes 1 to the
            // same lambda type.
            coordinator.launch(
                PlaybackContexts.state,
                block = PlayerStateLambda(coordinator, buffering, favorite, null, 0) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): Any {
        // XML parse failures are rethrown through ParserException.b, while IOException passes
        // through unchanged.
        return try {
            com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser().parse(uri, inputStream)
        } catch (e: XmlPullParserException) {
            throw ParserException.b(null, e)
        }
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val callback = (target as i0).l.callback
        // A missing callback means nobody is notified, yet true is still returned.
        callback?.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu)
        return true
    }

    fun onCompletion2() {
        val listener = (target as LocalRemotePlayer).playerListener
        if (listener != null) {
            val coordinator = listener.delegate as MediaPlaybackCoordinator
            FirebaseCrashlytics.getInstance().log("onCompletion()   playable=${coordinator.currentItem}")
            // streamStarted is cleared synchronously, before the completion coroutine is even
            // launched.
            coordinator.streamStarted.set(false)
            coordinator.launch(
                PlaybackContexts.events,
                block = CompletionLambda(coordinator, null, 0) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: ViewBinding?) {
        // Storing null releases the binding, after which getValue fails until a new one is set.
        target = value
    }

    @Throws(RemoteException::class)
    fun onLoadChildren(options: Bundle?, mediaId: String?, list: List<Parcelable>?) {
        // The reply carries the media id, the options and an explicit null for the
        // changed-children options, and goes out as request 3.
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", options)
        data.putBundle("data_notify_children_changed_options", null)
        // A null list leaves the item-list key out of the bundle entirely.
        if (list != null) {
            data.putParcelableArrayList(
                "data_media_item_list",
                if (list is ArrayList<Parcelable>) list else ArrayList(list)
            )
        }
        sendRequest(3, data)
    }

    override fun onAdStateChanged(result: AdLoadResult) {
        val manager = target as BannerManager
        if (result.success) {
            // A success resets the failure count whether or not the banner can be shown.
            manager.failureCount = 0
            val activity: Activity? = manager.activity
            // Without an activity, a container or the active flag, the manager detaches and
            // restarts from network index 0.
            if (activity != null && manager.container != null && manager.active) {
                val bannerAd = manager.currentBanner
                if (bannerAd != null) {
                    val banner = bannerAd.getBanner()
                    if (banner != null) {
                        bannerAd.getName()
                        // The banner is taken out of any old parent before the post, since a view
                        // can have only one parent.
                        val parent: ViewParent? = banner.parent
                        val group = if (parent is ViewGroup) parent else null
                        group?.removeView(banner)
                        Handler(Looper.getMainLooper()).post(com.amazon.aps.ads.util.adview.b(3, manager, banner))
                    } else {
                        // A success that brought no banner view moves on to the next network with
                        // cause 5.
                        manager.tryNextNetwork(5)
                    }
                }
            } else {
                manager.detach()
                manager.networkIndex = 0
            }
            // Holding a banner view after these steps also resets the network index to 0.
            if (manager.currentBanner?.getBanner() != null) {
                manager.networkIndex = 0
            }
        } else {
            manager.tryNextNetwork(result.errorCause)
        }
        // Every state change is reported with the ad type, whether it succeeded or failed.
        io.valnetra.c.A(manager.adType, result)
    }

    override fun notifyAdLoadFailed(result: AdLoadResult, revenue: AdRevenue?) {
        val manager = target as BannerManager
        // Failures are reported only when revenue data comes with them; otherwise nothing happens.
        if (revenue != null) io.valnetra.c.B(manager.adType, result, revenue)
    }

    fun onPlayPauseChanged2() {
        val player = target as LocalRemotePlayer
        val listener = player.playerListener
        if (listener != null) {
            val coordinator = listener.delegate as MediaPlaybackCoordinator
            // The playing flag is read from the player in target, while onPrepared2 and
            // onProgressUpdated query coordinator.player.
            val playing = player.isPlaying2()
            val crashlytics = FirebaseCrashlytics.getInstance()
            val playable: MediaItem? = coordinator.currentItem
            crashlytics.log("onPlayPauseChanged($playing)   playable=${playable?.mediaID}")
            val favorite = coordinator.isFavorite(coordinator.currentItem)
            coordinator.launch(
                PlaybackContexts.state,
                block = PlayerStateLambda(coordinator, playing, favorite, null, 1) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    fun onPrepared2() {
        val listener = (target as LocalRemotePlayer).playerListener
        if (listener != null) {
            val coordinator = listener.delegate as MediaPlaybackCoordinator
            val playable: Playable? = coordinator.currentItem
            val analyticsManager = coordinator.analytics
            val player = coordinator.player
            val crashlytics = FirebaseCrashlytics.getInstance()
            val current: MediaItem? = coordinator.currentItem
            crashlytics.log("onPrepared() => ${current?.mediaID}")
            // Radios and podcast episodes dispatch different success events; other item types
            // dispatch none.
            if (playable is Radio) {
                analyticsManager.dispatchEvent(RadioPlaySuccess)
            } else if (playable is PodcastEpisode) {
                analyticsManager.dispatchEvent(PodcastPlaySuccess)
                val preferences = coordinator.usageTracker.app
                // The value from n under the podcast play-count key, defaulting to 0, plus one is
                // passed to D under the same key; e.g. 4 becomes 5.
                _COROUTINE.a.D(
                    preferences, R.string.pref_key_other_podcast_play_count,
                    _COROUTINE.a.n(preferences, R.string.pref_key_other_podcast_play_count, 0L) + 1L
                )
            }
            // Position, duration and playing flag are read once and shared by both launches, so
            // the prepared event and the progress update agree.
            val position = player.getPosition()
            val duration = player.getDuration2()
            val playing = player.isPlaying2()
            // The prepared event goes to the events context first, then the progress update goes
            // to the progress context.
            coordinator.launch(
                PlaybackContexts.events,
                block = PreparedLambda(playing, coordinator, playable, null, 1) as suspend CoroutineScope.() -> Unit
            )
            val favorite = coordinator.isFavorite(coordinator.currentItem)
            coordinator.launch(
                PlaybackContexts.progress,
                block = PreparedProgressLambda(playing, coordinator, position, favorite, duration, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }

    fun onRoutesChanged(
        controller: androidx.mediarouter.media.n,
        groupRoute: androidx.mediarouter.media.k?,
        dynamicRoutes: Collection<*>
    ) {
        val router = target as androidx.mediarouter.media.d
        // For the controller in router.z with a group route, a route is built from the provider
        // and route id; when it differs from router.d, j is called and y_2 and z are cleared,
        // while an equal route changes nothing.
        if (controller === router.z && groupRoute != null) {
            val provider = router.y_2.a
            val routeId = groupRoute.d()
            val descriptorId = router.b(provider, routeId)
            val newRoute: androidx.mediarouter.media.z = androidx.mediarouter.media.v(provider, routeId, descriptorId)
            newRoute.i(groupRoute)
            if (router.d != newRoute) {
                router.j(router, newRoute, router.z, 3, true, router.y_2, dynamicRoutes)
                router.y_2 = null
                router.z = null
                return
            }
        } else if (controller === router.e) {
            if (groupRoute != null) {
                router.p(router.d, groupRoute)
            }
            val selectedRoute = router.d.a()
            if (selectedRoute != null) {
                selectedRoute.p(dynamicRoutes)
            }
        }
    }

    /** The stream's in-stream (ICY) title: the player's metadata channel takes it while the coordinator listens. */
    @Suppress("UNCHECKED_CAST")
    fun onStreamTitleChanged2(title: String) {
        // Without a metadata channel the title is dropped, and trySend returns without suspending,
        // so a title the channel cannot take is dropped as well.
        val holder = (target as LocalRemotePlayer).metadataChannel ?: return
        (holder.channel as kotlinx.coroutines.channels.u<Any?>).trySend(title)
    }

    fun onProgressUpdated() {
        val listener = (target as LocalRemotePlayer).playerListener
        if (listener != null) {
            val coordinator = listener.delegate as MediaPlaybackCoordinator
            val player = coordinator.player
            val position = player.getPosition()
            val duration = player.getDuration2()
            val playing = player.isPlaying2()
            // State 4 is sent while playing and 5 otherwise, e.g. a paused player reports 5.
            val state = if (playing) 4 else 5
            val favorite = coordinator.isFavorite(coordinator.currentItem)
            coordinator.launch(
                PlaybackContexts.progress,
                block = ProgressLambda(coordinator, state, position, favorite, duration, playing, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
