package com.garlano.mytunerlib.http

import java.net.URL

/** One upload request of the event batches: where it goes, its body and the API key it carries. */
class RequestHolder(
    @JvmField val url: URL,
    @JvmField val payload: Any?,
    @JvmField val apiKey: String?,
    @JvmField val kind: Int,
)
