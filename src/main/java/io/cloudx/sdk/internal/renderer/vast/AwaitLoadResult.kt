/*
 * Suspends until the ad's load pipeline finishes and returns its result.
 */
package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.util.CXResult

internal suspend fun awaitLoadResult(ad: VastFullscreenAd): CXResult<Unit> = ad.loadPipeline()
