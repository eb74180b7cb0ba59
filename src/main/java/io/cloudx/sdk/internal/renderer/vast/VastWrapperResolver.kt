/*
 * Follows a chain of VAST wrapper documents until an inline ad is reached, then merges the
 * wrappers' tracking data into that ad. resolve loops: it parses the current XML, and on a wrapper
 * it records the wrapper ad, counts the depth and fetches the next document over HTTPS with time
 * and size caps, then repeats. flatten folds the collected wrapper ads into the inline ad.
 * withWrapperErrors attaches the wrappers' error URLs to a failure. The wrapper list lives only
 * inside one resolve call.
 */
package io.cloudx.sdk.internal.renderer.vast

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

internal class VastWrapperResolver(
    private val parser: VastParser,
    client: OkHttpClient,
    fetchTimeout: Duration = WRAPPER_FETCH_TIMEOUT,
) {
    /**
     * Derived from the given client so it shares its settings, with a timeout covering the whole
     * call. Disabling SSL redirects stops a redirect from switching between HTTPS and HTTP, which
     * would get round the HTTPS-only check in fetch.
     */
    private val httpClient = client.newBuilder()
        .callTimeout(fetchTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        .followSslRedirects(false)
        .build()

    suspend fun resolve(rootXml: String): CXResult<VastResolvedAd> {
        var currentXml = rootXml
        var depth = 0
        val wrapperAds = mutableListOf<VastAd>()
        // The loop leaves only by returning: an inline ad, a parse or fetch failure, or the depth
        // limit.
        while (true) {
            when (val parsed = parser.parse(currentXml)) {
                is CXResult.Failure -> return parsed.withWrapperErrors(wrapperAds)
                is CXResult.Success -> when (val document = parsed.value) {
                    is VastDocument.Inline -> return VastResolvedAd(
                        ad = document.ad.flatten(wrapperAds),
                        wrapperDepth = depth,
                    ).toSuccess()
                    is VastDocument.Wrapper -> {
                        wrapperAds += document.wrapperAd
                        depth += 1
                        // Depth counts wrappers seen so far. Five wrappers followed by an inline
                        // ad succeed with wrapperDepth 5. A sixth wrapper makes depth 6 and fails
                        // with code 302 before any fetch.
                        if (depth > MAX_WRAPPER_DEPTH) {
                            return vastFailure(302, "VAST wrapper chain exceeds 5 levels.")
                                .withWrapperErrors(wrapperAds)
                        }
                        when (val fetched = fetch(document.adTagUri)) {
                            is CXResult.Failure -> return fetched.withWrapperErrors(wrapperAds)
                            is CXResult.Success -> currentXml = fetched.value
                        }
                    }
                }
            }
        }
    }

    private suspend fun fetch(adTagUri: String): CXResult<String> {
        // Both a non-HTTPS URI and an unparsable one fail with code 301 without any network call.
        if (!adTagUri.startsWith("https://", ignoreCase = true)) {
            return vastFailure(301, "VASTAdTagURI must be HTTPS: $adTagUri")
        }
        val url = adTagUri.toHttpUrlOrNull()
            ?: return vastFailure(301, "Invalid VASTAdTagURI: $adTagUri")
        return withIOContext {
            try {
                FirebasePerfOkHttpClient.execute(
                    httpClient.newCall(Request.Builder().url(url).get().build())
                ).use { response ->
                    if (!response.isSuccessful) {
                        return@use vastFailure(301, "Wrapper fetch returned HTTP ${response.code}.")
                    }
                    val body = response.body
                        ?: return@use vastFailure(301, "Wrapper fetch returned an empty body.")
                    val source = body.source()
                    // Buffering one byte past the limit tells whether the body is too large.
                    if (source.request(MAX_WRAPPER_RESPONSE_BYTES.toLong() + 1L)) {
                        return@use vastFailure(
                            301,
                            "Wrapper response exceeds $MAX_WRAPPER_RESPONSE_BYTES bytes.",
                        )
                    }
                    val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    // request returned false, so the source is exhausted and the buffer already
                    // holds the whole body.
                    source.buffer.readString(charset).toSuccess()
                }
            } catch (error: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of becoming a VAST
                // failure.
                throw error
            } catch (error: InterruptedIOException) {
                // Caught before IOException because it is a subclass of it, so call timeouts get
                // their own message.
                vastFailure(301, "Wrapper fetch timed out: $adTagUri", error)
            } catch (error: IOException) {
                vastFailure(301, "Wrapper fetch failed: ${error.message}", error)
            }
        }
    }

    private fun VastAd.flatten(wrapperAds: List<VastAd>): VastAd {
        if (wrapperAds.isEmpty()) return this
        // Events are gathered from the outermost wrapper down to the inline ad. Repeated URLs for
        // one event are dropped, keeping the first occurrence.
        val mergedTrackingEvents = buildMap<VastTrackingEvent, MutableList<String>> {
            wrapperAds.plus(this@flatten).forEach { ad ->
                ad.linear.trackingEvents.forEach { (event, urls) ->
                    getOrPut(event) { mutableListOf() }.addAll(urls)
                }
            }
        }.mapValues { (_, urls) -> urls.distinct() }
        // The inline ad's URLs come first in each list, except companions, where the wrappers'
        // entries come first. distinct compares by equals and keeps the first copy.
        return copy(
            impressionUrls = (impressionUrls + wrapperAds.flatMap { it.impressionUrls }).distinct(),
            errorUrls = (errorUrls + wrapperAds.flatMap { it.errorUrls }).distinct(),
            companions = (wrapperAds.flatMap { it.companions } + companions).distinct(),
            verifications = (verifications + wrapperAds.flatMap { it.verifications }).distinct(),
            linear = linear.copy(
                trackingEvents = mergedTrackingEvents,
                clickTrackingUrls = (linear.clickTrackingUrls + wrapperAds.flatMap {
                    it.linear.clickTrackingUrls
                }).distinct(),
            ),
        )
    }

    private fun CXResult.Failure.withWrapperErrors(wrapperAds: List<VastAd>): CXResult.Failure {
        // Only failures whose cause is a VastException are enriched. Any other failure is returned
        // as it is.
        val vastException = error.cause as? VastException
            ?: return this
        // The collected wrappers' error URLs come first, then those already carried by the
        // exception. If the merged list is empty, the original failure is kept.
        val errors = (wrapperAds.flatMap { it.errorUrls } + vastException.wrapperErrorUrls)
            .distinct()
        return if (errors.isEmpty()) {
            this
        } else {
            vastFailure(
                vastErrorCode = vastException.vastErrorCode,
                message = vastException.message ?: "VAST wrapper error",
                cause = vastException.cause,
                wrapperErrorUrls = errors,
            )
        }
    }

    companion object {
        const val MAX_WRAPPER_DEPTH: Int = 5
        const val MAX_WRAPPER_RESPONSE_BYTES: Int = 2 * 1024 * 1024

        val WRAPPER_FETCH_TIMEOUT: Duration = 5.seconds
    }
}
