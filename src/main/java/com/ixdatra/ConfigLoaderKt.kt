package com.ixdatra

import android.content.Context

/**
 * Exceptions from building the report, from the request or from resultOrThrow are returned as a
 * failed Result, not thrown.
 */
internal suspend fun IxdatraApi.loadConfig(context: Context, assetKey: String): Result<Config> = runCatching {
    val report = ReportBuilder.buildReport(context, assetKey)
    ixdatraApi.fetchConfig(report).resultOrThrow
}
