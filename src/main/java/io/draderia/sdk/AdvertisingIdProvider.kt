package io.draderia.sdk

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.draderia.sdk.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdvertisingIdProvider : ContextSuspendAction {
    override suspend fun runForContext(context: Context): Identifier {
        // The Play services lookup blocks and must not run on the main thread.
        return withContext(Dispatchers.IO) {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = advertisingIdInfo.id
            // Empty or all-zero IDs fail here.
            require(!advertisingId.isNullOrEmpty() && !advertisingId.isZeroUuid())
            // Throws rather than returning an ID when the user has limited ad tracking.
            require(!advertisingIdInfo.isLimitAdTrackingEnabled)
            Identifier(advertisingId, IdentifierType.GOOGLE)
        }
    }
}
