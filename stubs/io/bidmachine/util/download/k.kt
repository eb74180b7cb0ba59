// Stand-in (the ad SDK is not served) for the minified name
// io.bidmachine.util.download.k: the SDK's downloader; a fetches a url into a file within the
// timeout and answers a Result of the download's info (b), for a caller that hands its
// continuation in.
package io.bidmachine.util.download

import java.io.File
import kotlin.coroutines.Continuation

interface k {
    fun a(url: String, file: File, timeout: kotlin.time.b, continuation: Continuation<*>): Any?
}
