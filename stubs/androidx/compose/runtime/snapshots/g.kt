// Stand-in for the minified name androidx.compose.runtime.snapshots.g: a class R8 merged from
// several two-value holders told apart by their kind (a_3 the value, b_3 the second value where a
// form keeps one). Written here: kind 29, the billing manager's purchases listener, which has the
// purchases checked again whenever the store reports a change; kind 1, the handle of an observer
// that h.b registers (a_3 the served handle), which f() stops; kind 28, NativeAdContainerView's RxJava
// mapper, which applies its function (a_3) to each value.
package androidx.compose.runtime.snapshots

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garlano.coreprovider.billing.PurchasesRecheck

class g(@JvmField val a_3: Any?, @JvmField val kind: Int) : PurchasesUpdatedListener, io.reactivex.functions.Function<Any?, Any?> {
    @JvmField
    var b_3: Any? = null

    /** Stops the observer whose handle this is. */
    fun f() {
        check(kind == 1) { "snapshots.g kind $kind is no observer handle" }
        (a_3 as ObserverHandle).dispose()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        check(kind == 29) { "snapshots.g kind $kind is no purchases listener" }
        (a_3 as PurchasesRecheck).recheckPurchases()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        check(kind == 28) { "snapshots.g kind $kind is no mapper" }
        return (a_3 as (Any?) -> Any?).invoke(value)
    }
}
