// Minified name androidx.webkit.internal.k: a holder R8 merged from several, built with its owner
// (a_3). The forms used: the ad manager's event stream, whose M posts the latest ad event
// (load finished, shown, clicked, paid, dismissed) to its observers, on the served MutableLiveData;
// the media coordinator's player route callback (the player's routeCallback) and the ad manager's
// web view helper, which keep only their owner; the billing manager's store
// connection listener, which has the purchases checked again once the store is connected;
// the web store's tables by key, D: SecureStorage.webStore, a stand-in over
// in-memory tables (w the playlist stamps, x the purchase events, B/K the usage and ads tables,
// sessionStates the one stored session state, dao().events every table for the clean-up; open,
// clear and refresh for the store's life), built with the app's Context as a_3; its Room DAOs
// (mediaDao, ratingDao, libraryDao, z) are in src/main/java/androidx/webkit/internal/WebStoreDaos.kt;
// open/clear/dao and the stored session state for the session SyncManager. N: a cast error
// that the player's route callback hears (code, extra, the route's tag); nothing in the tree
// shows more than that, so it goes to the device log.
package androidx.webkit.internal

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.garlano.coreprovider.billing.PurchasesRecheck

open class k(@JvmField val a_3: Any?) : MutableLiveData<Any?>(), BillingClientStateListener {
    private val tables = java.util.concurrent.ConcurrentHashMap<Any, com.garlano.mytunerlib.dao2.EventTable>()

    /** The web store's table of the states kept under [key]. */
    fun D(key: Any): com.garlano.mytunerlib.dao2.EventTable =
        tables.getOrPut(key) { com.garlano.mytunerlib.dao2.EventTable() }

    /** The table of the plays' usage counts, that the player's ad rate limit reads. */
    fun B(): com.garlano.mytunerlib.dao2.EventTable = D("usage")

    /** The table of the ads shown, that the player's ad rate limit counts. */
    fun K(): com.garlano.mytunerlib.dao2.EventTable = D("ads")

    /** The playlist stamps; `get(time)` the latest stamp stored by then. */
    fun w(): com.garlano.mytunerlib.dao2.EventTable = D(com.garlano.mytunerlib.storage.dao.PlaylistEvent.DEFAULT_TYPE)

    /** The purchase events' tables: recordStore the events by kind (purchase_failed, previous_radio). */
    fun x(): RecordTables = RecordTables(D(com.garlano.mytunerlib.radio.cell.CellInfo2.KEY))

    class RecordTables(@JvmField val recordStore: com.garlano.mytunerlib.dao2.EventTable)

    /** The session state rows. */
    val sessionStates = com.garlano.mytunerlib.dao2.SessionStateTable()

    /** The stored events that the session SyncManager prunes: every table's timed states. */
    val events: Events get() = Events(tables.values.toList())

    class Events(private val all: List<com.garlano.mytunerlib.dao2.EventTable>) {
        /** Removes the states older than [cutoff] from every table; gives how many went. */
        fun deleteBefore(cutoff: Long): Int = all.sumOf { it.deleteBefore(cutoff) }
    }

    /** The store kept in memory is ready at once: opening has nothing to load. */
    fun open() = Unit

    /** The store as its own DAO. */
    fun dao(): k = this

    /** Drops every table and the stored session state, as a logout does. */
    fun clear() {
        tables.clear()
        sessionStates.clear()
    }

    /** Has the store's observers see its current state again. */
    fun refresh() {
        postValue(value)
    }

    /** The store's Room database once its DAOs were asked for (WebStoreDaos.kt builds it). */
    @JvmField @Volatile var tunesDatabase: Any? = null

    /** The session config's view of the store's entries. */
    fun getEntryStore(): com.garlano.mytunerlib.store.local.entries.EntryStore =
        com.garlano.mytunerlib.store.local.entries.EntryStore(this)

    /** The timed entries (TrackRecord) as TimedCache reads and saves them. */
    fun entryStore(): com.garlano.mytunerlib.location2.storage.entries.EntryStore =
        com.garlano.mytunerlib.location2.storage.entries.EntryStore(
            com.garlano.mytunerlib.countrydao.StartDaoImpl(roomDatabase()))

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

    /** A cast error reported to the player's route callback: written to the device log under the tag. */
    fun N(code: Int, extra: Int, tag: String) {
        android.util.Log.w(tag, "route error $code ($extra)")
    }
}
