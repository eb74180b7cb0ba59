// Minified coroutine body androidx.compose.animation.core.z that the merged com/cyleren/
// ResourceHolder runs on the IO dispatcher (kind 9: the Moloco ad renderer's icon download into
// its media cache); kind 2 is the data store's migration update (datastore.core.g), the form
// without a kind the buy-premium screen's price load. Ad services are not rebuilt: kind 9 loads
// nothing and answers with a result that is not a loaded file (media.h), so the caller reports the
// icon as not loaded and keeps the ad as it was. Kind 3 is a0's mutate (the block under its mutex).
package androidx.compose.animation.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock

class z(
    private val a: Any?,
    private val b: Any?,
    private val c: Continuation<*>?,
    private val kind: Int
) : (Any?, Continuation<Any?>) -> Any? {
    constructor(a: Any?, c: Continuation<*>?) : this(a, null, c, -1)

    /** kind 3: a0's mutate, the block run holding the a0's mutex */
    constructor(mutex: a0, block: kotlin.jvm.functions.l<*, *>, c: Continuation<*>?) : this(mutex, block, c, 3)

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        when (kind) {
            // datastore.core.g.a (runMigrations): the update the stored data goes through (the
            // first argument): each migration that should run migrates it and leaves its clean-up
            // in b, which g.a runs afterwards.
            2 -> kotlinx.coroutines.callSuspend(continuation) {
                var data = scope
                for (migration in a as List<androidx.datastore.core.DataMigration<Any?>>) {
                    if (migration.shouldMigrate(data)) {
                        val cleanUp: suspend () -> Unit = { migration.cleanUp() }
                        (b as MutableList<Any?>).add(cleanUp)
                        data = migration.migrate(data)
                    }
                }
                data
            }
            // BuyPremiumViewModel's start (on IO): the plans' prices from billing, the lifetime
            // purchase ("pro_upgrade") and the subscription offer; posted once the lifetime price
            // is known (the screen needs it; the offer may be missing).
            -1 -> kotlinx.coroutines.callSuspend(continuation) {
                val model = a as com.tordato.countryradios.screens.buypremium.BuyPremiumViewModel
                val lifetime = model.billing.restorePurchases("pro_upgrade") as com.garlano.coreprovider.billing.model.AppSkuPrice?
                if (lifetime != null) {
                    val sku = com.tordato.countryradios.SubscriptionSkus.subscriptionSku
                    val offer = if (sku != null) model.billing.fetchProductDetails(sku) else null
                    model.state.postValue(
                        com.tordato.countryradios.screens.buypremium.PremiumPlanPriceData(
                            offer as com.garlano.coreprovider.billing.model.AppSubscriptionOffer?, lifetime,
                        )
                    )
                }
                Unit
            }
            // a0.a (mutate): the block (a suspend block in its compiled form) runs holding a0's
            // mutex b, so two mutations never overlap; its result is the call's.
            3 -> kotlinx.coroutines.callSuspend(continuation) {
                (a as a0).b.withLock { (b as suspend () -> Any?).invoke() }
            }
            9 -> NotLoaded(a)
            else -> throw UnsupportedOperationException("animation.core.z: kind $kind is not written")
        }

    private class NotLoaded(val uri: Any?) : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i() {
        override fun toString() = "not loaded"
    }
}
