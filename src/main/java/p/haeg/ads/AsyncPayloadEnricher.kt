/*
 * Enriches ad content off the caller's thread. For both the tag and the HTML value it applies
 * FileUrlRewriter, then decodes the result from Base64 when it looks encoded, and passes each pair
 * to enrichWith with the callback.
 */
package p.haeg.ads

import android.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AsyncPayloadEnricher(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DataEnricherBase(coroutineDispatcher), DataEnricher {

    override fun enrich(
        params: AdContentParams,
        dataEnricherCallback: DataEnricherCallback
    ) {
        enrichWith(
            params,
            dataEnricherCallback,
            ContentType.TAG to {
                val rewrittenTag = FileUrlRewriter.applyIfMatches(params.getTagValue())
                decodeBase64Safely(rewrittenTag)
            },
            ContentType.HTML to {
                val rewrittenHtml = FileUrlRewriter.applyIfMatches(params.getHtmlValue())
                decodeBase64Safely(rewrittenHtml)
            },
        )
    }

    private fun decodeBase64Safely(data: String?): String? {
        // Null, empty or non-Base64 input comes back unchanged. A decode error is logged and also
        // returns the input, and decoded bytes are read as UTF-8.
        if (data.isNullOrEmpty() || !AndroidUtils.isBase64(data)) return data
        return try {
            String(Base64.decode(data, Base64.DEFAULT))
        } catch (ex: Exception) {
            logD(ex)
            data
        }
    }
}
