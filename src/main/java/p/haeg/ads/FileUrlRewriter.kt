/*
 * Enriches ad request parameters by rewriting local file URLs in the tag and HTML fields to the
 * SDK's own scheme, with the work run on the dispatcher handed to EnrichmentDispatcher (Default
 * unless one is given).
 */
package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class FileUrlRewriter(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : EnrichmentDispatcher(dispatcher), AdParamsEnricher {
    override fun enrich(params: AdRequestParams, dataEnricherCallback: EnrichedParamsListener) {
        enrich(
            params, dataEnricherCallback,
            EnrichedDataField.TAG to {
                params.getTag().rewriteFileUrls()
            },
            EnrichedDataField.HTML to {
                params.getHtml().rewriteFileUrls()
            },
        )
    }

    companion object {
        // Rewrites local file URLs to the SDK's own file scheme.
        fun String?.rewriteFileUrls(): String? {
            if (this == null) return null
            return replace("file:///[\\w\\d./_-]+\\.".toRegex()) {
                it.value.replace("file:///", "mobile-sdk-file://")
            }
        }
    }
}
