package io.cloudx.sdk.internal.renderer

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a creative's click-through URL outside the ad. */
fun interface ExternalLinkHandler {
    operator fun invoke(url: String): Result<Unit>
}

/** Hands the URL to the app that views it (the browser, or the store for a store link). */
internal class ExternalLinkHandlerImpl(private val context: Context) : ExternalLinkHandler {
    override fun invoke(url: String): Result<Unit> = runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
