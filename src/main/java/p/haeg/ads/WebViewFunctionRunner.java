package p.haeg.ads;

import android.webkit.WebView;

/** Hands a found web view to a function of one argument (CallbackDispatcher 3). */
public final class WebViewFunctionRunner {
    private WebViewFunctionRunner() {
    }

    @SuppressWarnings("unchecked")
    public static void invoke(kotlin.jvm.functions.l function, WebView webView) {
        function.invoke(webView);
    }
}
