package io.cloudx.sdk.internal.renderer.mraid

import android.net.Uri

/** Summarizes a URL as scheme and host only, leaving out its path and query. */
internal fun String.toMraidLogUrlSummary(): String {
    // Parse failures and blank or missing parts fall back to fixed markers, so both fields are
    // always present.
    val uri = runCatching { Uri.parse(this) }.getOrNull()
    val scheme = uri?.scheme?.takeIf { it.isNotBlank() } ?: "unknown"
    val host = uri?.host?.takeIf { it.isNotBlank() } ?: "none"
    return "scheme=$scheme, host=$host"
}
