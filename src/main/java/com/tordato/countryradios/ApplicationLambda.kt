package com.tordato.countryradios

import kotlinx.coroutines.CoroutineScope

/**
 * Written for ConsentResultHandler (kind 0, an application-wide consent listener that nothing in
 * the app's sources creates): the block it launches with (the application, selector 2). Its body
 * is in no source file; it keeps what it is built with (plainest form).
 */
class ApplicationLambda(
    val application: CountryRadiosApplication,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val selector: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
