package com.garlano.mytunerlib.http

import java.net.URL

/**
 * One upload request of the event batches: where it goes, its body and the API key it carries.
 * The uploader also reaches its work scheduler under this name: in that role the payload is the
 * scheduling step itself, which schedule hands the transport context and attempt number on to.
 */
class RequestHolder(
    @JvmField val url: URL,
    @JvmField val payload: Any?,
    @JvmField val apiKey: String?,
    @JvmField val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    fun schedule(transportContext: com.google.android.datatransport.runtime.j, attemptNumber: Int, force: Boolean) {
        (payload as (com.google.android.datatransport.runtime.j, Int, Boolean) -> Unit)(transportContext, attemptNumber, force)
    }
}
