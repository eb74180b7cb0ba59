/*
 * Turns a completion Throwable into a runnable that is posted on the Handler from adSettings.e.
 * The runnable is built from the WebView, the finished flag and the URL holders, and the throwable
 * itself is not used.
 */
package sdk.network

import android.os.Handler
import android.webkit.WebView
import com.ironsource.adqualitysdk.sdk.resolver.eh
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class WebViewFailureHandler(
    private val webView: WebView,
    private val finishedFlag: AtomicBoolean,
    private val pageUrlRef: Ref.ObjectRef<String?>,
    private val urlRef: Ref.ObjectRef<String?>,
    private val adSettings: eh
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        // Throws ClassCastException if adSettings.e is not a Handler. The posted runnable runs on
        // that handler's thread, not the caller's.
        val handler = adSettings.e as Handler
        handler.post(
            androidx.media.p_2(
                webView,
                finishedFlag,
                pageUrlRef,
                urlRef,
                adSettings
            )
        )
    }
}
