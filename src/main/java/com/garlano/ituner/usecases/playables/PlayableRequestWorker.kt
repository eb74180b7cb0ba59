/*
 * Helpers for sending and checking network requests and for delegating playable storage and
 * lookups. validateResponse turns a response with status 300 or above into a typed ktor exception,
 * marking the saved call so the same response is not validated twice. sendNonPersistentRequest
 * retries a send while checking network availability first, and returns normally even when every
 * attempt fails. The remaining functions forward to a repository or store, and the IP lookup runs
 * on the IO dispatcher.
 */
package com.garlano.ituner.usecases.playables

import com.garlano.mytunerlib.data.repository.PlayableRepository
import com.garlano.mytunerlib.models.api.params.RequestParams
import com.cyleren.nk
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o1
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.charsets.MalformedInputException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun validateResponse(response: HttpResponse) {
    // Validation runs only when the call holds true under this attribute key; otherwise it logs
    // and returns without reading the body.
    if (!response.call.attributes[io.ktor.client.plugins.u.c]) {
        io.ktor.client.plugins.f.b.i("Skipping default response validation for ${response.call.request.url}")
        return
    }
    val status = response.status.value;
    val call = response.call
    // Statuses below 300 pass, and a call that already holds this key was handled before, so it is
    // not checked again.
    if (status < 300 || call.attributes.contains(io.ktor.client.plugins.f.a)) {
        return
    }
    val savedCall = org.chromium.support_lib_boundary.util.a.A(call)
    // Mark the saved call so it is not validated again
    savedCall.attributes.put(io.ktor.client.plugins.f.a, Unit)
    val savedResponse = savedCall.response
    // A body that is not valid UTF-8 is replaced by a placeholder, so the exception can still be
    // built.
    val body = try {
        _COROUTINE.a.g(savedResponse, Charsets.UTF_8)
    } catch (e: MalformedInputException) {
        "<body failed decoding>"
    }
    val exception: ResponseException
    // Example: 302 gives RedirectResponseException, 404 gives ClientRequestException, 503 gives
    // ServerResponseException, and 600 or higher gives the plain ResponseException.
    if (status !in 300..399) {
        if (status !in 400..499) {
            if (status !in 500..599) {
                exception = ResponseException(savedResponse, body);
            } else {
                exception = ServerResponseException(savedResponse, body);
            }
        } else {
            exception = ClientRequestException(savedResponse, body);
        }
    } else {
        exception = RedirectResponseException(savedResponse, body);
    }
    io.ktor.client.plugins.f.b.i("Default response validation for ${response.call.request.url} failed with $exception")
    throw exception;
}

// Up to five attempts, waiting ten seconds after each one that did not succeed
internal suspend fun sendNonPersistentRequest(request: h, url: String) {
    repeat(5) {
        val networkAvailable = h.b(com.android.billingclient.ktx.a.a(null))
        MolocoLogger.info("NonPersistentRequest", "Network available: $networkAvailable for non persistent request")
        // Sending is tried only when the check reports a network; otherwise the attempt counts as
        // failed.
        val sent = if (networkAvailable) o1.f(request.a, url) else false
        if (sent) {
            return
        }
        // The wait also follows the fifth failure, so total failure takes about fifty seconds
        // before returning without error.
        delay(10000L)
    }
}

internal suspend fun PlayableRepository.saveById(id: Int) =
    store.save(com.google.common.util.concurrent.f.z(source, id))

internal suspend fun PlayableRepository.loadPlayables(id: Int, params: RequestParams) =
    load(id, params)

internal suspend fun nk.fetchIpInfo(id: Int): Any? {
    // The cast throws ClassCastException if the field holds another type.
    val holder = b_3 as io.bidmachine.b
    return withContext(Dispatchers.IO) {
        (holder.a_3 as io.ipinfo.device.data.b).a(id)
    }
}
