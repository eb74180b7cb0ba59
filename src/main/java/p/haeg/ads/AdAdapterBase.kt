package p.haeg.ads

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * The engine's wrapper of one full-screen ad slot of a mediation (AdMob, GAM, MAX): it keeps the
 * slot the app handed over (weakly), its bus and scope, the listeners it subscribes, and reports
 * ads that could not be verified. The adapters name the same things differently; each name is
 * kept here for the adapters that read it.
 */
abstract class AdAdapterBase<T>(@JvmField val mediationParams: MediationParams) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var adRef: WeakReference<T?> = WeakReference(mediationParams.adObject as? T)

    @JvmField
    var adReference: WeakReference<T?> = adRef

    @JvmField
    var adObjectRef: WeakReference<T?> = adRef

    @JvmField
    var adUnitId: String? = mediationParams.mediationUnitId

    @JvmField
    var adIdentifier: String? = mediationParams.mediationUnitId

    @JvmField
    val scope: CoroutineScope = AppCoroutines.createScope()

    @JvmField
    val coroutineScope: CoroutineScope = scope

    @JvmField
    val eventBus: EventBus = EventBus(scope)

    @JvmField
    val eventDispatcher: EventBus = eventBus

    @JvmField
    val eventTracker: EventBus = eventBus

    /** The listeners [initialize] subscribes to the bus. */
    @JvmField
    val eventListeners: MutableList<EventBusListener<*>> = mutableListOf()

    @JvmField
    val listeners: MutableList<EventBusListener<*>> = eventListeners

    @JvmField
    var ahListener: AHListener? = mediationParams.publisherEvents

    /** Reports the ads that could not be verified, and incidents, to the app's listener. */
    @JvmField
    val mediationTracker: AdIncidentReporter = AdIncidentReporter()

    @JvmField
    val adMonitor: AdIncidentReporter = mediationTracker

    @JvmField
    val incidentReporter: AdIncidentReporter = mediationTracker

    /** What the engine made of the loaded ad, and who follows it. */
    @JvmField
    var adStateHolder: AdLoadState? = null

    @JvmField
    var adResult: AdLoadState? = null

    @JvmField
    var adapterBase: AdLoadState? = null

    @JvmField
    var adDetails: AdLoadState? = null

    @JvmField
    var stateListener: AdLifecycleListener? = null

    @JvmField
    var adHandler: AdLifecycleListener? = null

    /** The loaded ad's follower that the full-screen callbacks tell of clicks, shows and closes. */
    @JvmField
    var adObject: AdLifecycleListener? = null

    @JvmField
    var adapter: AdNetworkAdapter? = null

    private var loadCallbackNotified = false
    private var showCallbackNotified = false
    private var dismissCallbackNotified = false

    /** Reads the format's config for the slot; the adapters that need one override it. */
    open fun initAdapter() {}

    /** Lets the adapter list its listeners, subscribes them, and attaches its callbacks. */
    fun initialize() {
        registerBlockingListener()
        registerEvents()
        eventBus.subscribeAll(eventListeners)
        onPrepare()
        prepare()
    }

    open fun registerBlockingListener() {}

    open fun registerEvents() {}

    open fun onPrepare() {}

    open fun prepare() {}

    open fun attachCallback() {}

    open fun attachCallbacks() {}

    open fun attachFullScreenCallback() {}

    /** The load callback the adapter hands the mediation in place of the app's. */
    open fun getLoadCallbackValue(): Any? = null

    open fun getCallbackObject(): Any? = getLoadCallbackValue()

    open fun getLoadCallback(): Any? = getCallbackObject()

    open fun getAdListener(): Any? = getLoadCallback()

    /** The ad is loaded and the engine follows it: the state it made and its listener. */
    fun startTracking(ad: Any?, adData: MediatorExtraData?, networkName: String?) {
        val listener = object : AdLifecycleListener {
            override fun onAdLoaded(ad: Any?) = eventBus.post(EventType.ON_AD_LOADED, ad)
            override fun onAdShown(data: Any?) = eventBus.post(EventType.ON_AD_DISPLAYED, data)
            override fun onAdDisplayed(ad: Any?) = eventBus.post(EventType.ON_AD_DISPLAYED, ad)
            override fun onAdClicked() = eventBus.post(EventType.ON_AD_CLICKED, ad)
            override fun onAdClosed() = eventBus.post(EventType.ON_AD_CLOSED, ad)
        }
        adStateHolder = AdLoadState(ad, adData, listener)
        adResult = adStateHolder
        adapterBase = adStateHolder
        adDetails = adStateHolder
        adData?.let { AdCacheRegistry.addAdUnitId(it.adFormat, it.unitId) }
        if (networkName != null) adData?.networkName = networkName
    }

    fun registerAd(ad: Any?, adData: MediatorExtraData?, networkName: String?) = startTracking(ad, adData, networkName)

    /** True when the engine does not follow this ad: nothing was tracked, or the format is off. */
    fun isAdBlocked(state: AdLoadState?, adFormat: AdFormat): Boolean =
        state == null || !SdkManager.isFormatEnabled(adFormat)

    fun shouldSkipAd(state: AdLoadState?, adFormat: AdFormat): Boolean = isAdBlocked(state, adFormat)

    fun isAdValid(state: AdLoadState?, adFormat: AdFormat): Boolean = !isAdBlocked(state, adFormat)

    fun isFormatLoaded(state: AdLoadState?, adFormat: AdFormat): Boolean = isAdBlocked(state, adFormat)

    fun onLoadCallbackNotified() {
        loadCallbackNotified = true
    }

    fun onLoadCallbackDelivered() = onLoadCallbackNotified()

    fun onLoadSucceeded() = onLoadCallbackNotified()

    fun onLoadFinished() = onLoadCallbackNotified()

    fun onLoadDone() = onLoadCallbackNotified()

    fun onShowCallbackNotified() {
        showCallbackNotified = true
    }

    fun onShowCallbackDelivered() = onShowCallbackNotified()

    fun onDismissCallbackNotified() {
        dismissCallbackNotified = true
    }

    fun onDismissCallbackDelivered() = onDismissCallbackNotified()

    /** The app's full-screen callback was told the ad showed, or failed to show (the names the full-screen listeners call). */
    fun onAdShown() = onShowCallbackNotified()

    fun onShowDone() = onShowCallbackNotified()

    fun onShowFailed() = onShowCallbackNotified()

    fun onShowDismissedInternal() = onShowCallbackNotified()

    /** The app's full-screen callback was told the ad was dismissed. */
    fun onAdDismissed() = onDismissCallbackNotified()

    fun onShowDismissed() = onDismissCallbackNotified()

    /** The ad is closed: the slot's state is cleared for the next load. */
    open fun resetState() {
        adStateHolder = null
        adResult = null
        adapterBase = null
        adDetails = null
        stateListener = null
        adHandler = null
        adapter = null
        loadCallbackNotified = false
        showCallbackNotified = false
        dismissCallbackNotified = false
        mediationTracker.resetState()
    }

    fun resetAdState() = resetState()

    open fun onAdBlocked(reasons: Array<AdBlockReason>?): Any? {
        eventBus.post(EventType.ON_AD_BLOCKED, reasons)
        return Unit
    }

    open fun onStartInternal() {}

    open fun onStopInternal() {}

    open fun refresh() {
        initAdapter()
    }

    open fun onCleanup() {
        resetState()
    }

    open fun onRelease() {}

    open fun onAdRelease() = onRelease()

    /** Unsubscribes the listeners and ends the slot's scope. */
    open fun releaseResources2() {
        eventBus.unsubscribeAll(eventListeners)
        eventListeners.clear()
        mediationTracker.release()
        AppCoroutines.cancelScope(scope)
    }

    open fun release() {
        onAdRelease()
        onCleanup()
        releaseResources2()
    }

    open fun destroy() = release()
}
