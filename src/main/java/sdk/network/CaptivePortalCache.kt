package sdk.network

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The Wi-Fi access points (by BSSID) that the system reported behind a captive portal, kept in the
 * SDK's preferences so the Wi-Fi snapshots can tell them after a restart.
 */
object CaptivePortalCache {
    /** The BSSID Android reports when the real one is withheld. */
    const val nullBssid = "02:00:00:00:00:00"
    private const val STORAGE_KEY = "captive_portal_bssids"
    private val BSSID = Regex("^[0-9a-f]{2}(:[0-9a-f]{2}){5}$")

    /** Checks run here, so the network callback does not wait for them. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val captive: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Lower case with colons; null for anything that is not a BSSID. */
    fun normalizeBssid(bssid: String?): String? {
        val normalized = bssid?.trim()?.lowercase()?.replace('-', ':') ?: return null
        return normalized.takeIf { BSSID.matches(it) }
    }

    fun isCaptivePortal(bssid: String?): Boolean {
        val normalized = normalizeBssid(bssid) ?: return false
        return normalized in captive
    }

    /** Called when the system flags the network of [bssid] as a captive portal: remembers it. */
    suspend fun checkCaptivePortal(bssid: String) {
        val normalized = normalizeBssid(bssid) ?: return
        if (normalized == nullBssid || !captive.add(normalized)) return
        val ctx = StandbyBucketProvider.appContext ?: return
        q.putStringPreference(CrowdDatabaseHelper.getInstance(ctx), STORAGE_KEY, captive.joinToString(","))
    }

    /** Reads the remembered BSSIDs back; nothing happens before the SDK has a context. */
    fun loadFromStorage() {
        val ctx = StandbyBucketProvider.appContext ?: return
        q.getStringPreference(CrowdDatabaseHelper.getInstance(ctx), STORAGE_KEY)
            ?.split(',')
            ?.mapNotNull { normalizeBssid(it) }
            ?.let { captive.addAll(it) }
    }
}
