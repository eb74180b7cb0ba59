package com.garlano.mytunerlib.continuations2

/**
 * One holder class that several roles share (as R8 merged them); each caller reads its own
 * fields: the nearby scan's stop job (nearbyScanner, whose receiver it unregisters), the in-app
 * update's loading view (activity, loadingView, windowManager, which lays it out), and the video
 * test's resolver factory (resourceHolder, typedHolder, eventDispatcher handed to each resolver),
 * and the secure storage's hasher (built from the app's context: storeDelegate its web store,
 * lazyPreferenceStore its preference store, made on first use).
 */
class CodecAdapter(
    @JvmField var nearbyScanner: Any? = null,
    @JvmField var activity: Any? = null,
    @JvmField var loadingView: Any? = null,
    @JvmField var windowManager: Any? = null,
    @JvmField var resourceHolder: Any? = null,
    @JvmField var typedHolder: Any? = null,
    @JvmField var eventDispatcher: Any? = null,
) {
    /** The track syncs' download manager (an offline `e`: the web store's media DAO in b_3), that ListSyncLambda inserts through. */
    @JvmField var storage: Any? = null
    @JvmField var storeDelegate: Any? = null
    @JvmField var lazyPreferenceStore: Any? = null

    constructor(context: android.content.Context) : this() {
        storeDelegate = androidx.webkit.internal.k(context.applicationContext ?: context)
        lazyPreferenceStore = kotlin.s<Any> {
            // PreferenceStore is reached by name, as the app's start code builds it.
            Class.forName("com.garlano.mytunerlib.core.settings.PreferenceStore")
                .getConstructor(android.content.SharedPreferences::class.java)
                .newInstance(context.getSharedPreferences("secure_storage", android.content.Context.MODE_PRIVATE))
        }
    }
}
