// Minified name androidx.webkit.internal.k: a holder R8 merged from several, built with its owner
// (a_3). The forms used so far: the ad manager's event stream, whose M posts the latest ad event
// (load finished, shown, clicked, paid, dismissed) to its observers, on the served MutableLiveData;
// the media coordinator's player route callback (the player's routeCallback) and the ad manager's
// web view helper, which keep only their owner (minified part); the billing manager's store
// connection listener, which has the purchases checked again once the store is connected (ads part);
// the web store's tables by key, D (playback part); open/clear/dao, the events table and the stored
// session state that the session SyncManager uses (catalogue part).
package androidx.webkit.internal

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.garlano.coreprovider.billing.PurchasesRecheck

open class k(@JvmField val a_3: Any?) : MutableLiveData<Any?>(), BillingClientStateListener {
    private val tables = java.util.concurrent.ConcurrentHashMap<Any, com.garlano.mytunerlib.dao2.EventTable>()

    /** The web store's table of the states kept under [key] (playback part). */
    fun D(key: Any): com.garlano.mytunerlib.dao2.EventTable =
        tables.getOrPut(key) { com.garlano.mytunerlib.dao2.EventTable() }

    /** The table of the plays' usage counts, that the player's ad rate limit reads (playback part). */
    fun B(): com.garlano.mytunerlib.dao2.EventTable = D("usage")

    /** The table of the ads shown, that the player's ad rate limit counts (playback part). */
    fun K(): com.garlano.mytunerlib.dao2.EventTable = D("ads")

    /** The session state rows (catalogue part). */
    val sessionStates = com.garlano.mytunerlib.dao2.SessionStateTable()

    /** The table of the stored events that the session SyncManager prunes (catalogue part). */
    val events: com.garlano.mytunerlib.dao2.EventTable get() = D("events")

    /** The store kept in memory is ready at once: opening has nothing to load (catalogue part). */
    fun open() = Unit

    /** The store as its own DAO (catalogue part). */
    fun dao(): k = this

    /** Drops every table and the stored session state, as a logout does (catalogue part). */
    fun clear() {
        tables.clear()
        sessionStates.clear()
    }

    fun M(event: Any?) {
        postValue(event)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (a_3 as PurchasesRecheck).recheckPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
