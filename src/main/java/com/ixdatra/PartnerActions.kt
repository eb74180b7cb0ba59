/*
 * Extension functions that fan start, stop and consent-change calls out to an AdapterRegistry's
 * adapters. The Await variants join the returned jobs, so callers suspend until every adapter has
 * finished.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.models.ConsentData
import kotlinx.coroutines.joinAll

fun AdapterRegistry.notifyConsentChanges(
        context: Context,
        consent: ConsentData
) = getAdapters().map { it.notifyConsentChange(context, consent) }

/**
 * Only running adapters are stopped, while startAll targets only startable ones.
 */
fun AdapterRegistry.stopAll(
        context: Context
) = getRunningAdapters().map { it.stop(context) }

suspend fun AdapterRegistry.stopAllAwait(
        context: Context
) = stopAll(context).joinAll()

suspend fun AdapterRegistry.startAllAwait(
        context: Context
) = startAll(context).joinAll()

fun AdapterRegistry.startAll(
        context: Context
) = getStartableAdapters().map { it.start(context) }
