package p.haeg.ads

import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Watches a loaded ad's paid events: puts its own listener on the ad (through [setListener]) that
 * reports each paid event's revenue to the ad's bus and hands it on to the app's listener read
 * through [getListener]; [cancel] puts the app's listener back.
 */
class AdTimeoutTask @JvmOverloads constructor(
    private val getListener: () -> OnPaidEventListener?,
    private val setListener: (OnPaidEventListener?) -> Unit,
    private val scope: CoroutineScope?,
    private val eventBus: Any?,
    private val timeoutMillis: Long? = null,
) {
    private val original: OnPaidEventListener? = getListener()

    init {
        setListener(OnPaidEventListener { value ->
            (eventBus as? EventBus)?.post(
                EventType.ON_REVENUE_EXTRACTED,
                JSONObject()
                    .put("revenue", value.valueMicros / 1_000_000.0)
                    .put("currency", value.currencyCode)
                    .put("precision", value.precisionType.toString())
            )
            original?.onPaidEvent(value)
        })
    }

    fun cancel() {
        setListener(original)
    }
}
