// Stand-in for the minified name androidx.webkit.internal.k: a class R8 merged from several
// one-value holders (a_3). Written here: the billing manager's connection listener, which checks
// the purchases once the store is connected; and (minified part) the ad manager's event stream,
// whose M posts the latest ad event (load finished, shown, clicked, paid, dismissed) to its
// observers, on the served MutableLiveData; the media coordinator's forms keep only their owner.
// Written for the knot: it names the knot's billing manager.
package androidx.webkit.internal

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.garlano.coreprovider.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class k(@JvmField val a_3: Any?) : MutableLiveData<Any?>(), BillingClientStateListener {
    fun M(event: Any?) {
        postValue(event)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val manager = a_3 as BillingManager
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            GlobalScope.launch(Dispatchers.Default) {
                BillingManager.checkPurchases(manager)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
