// Stand-in for androidx.webkit (not served here): the WebView package comes from the platform.
// Document-start scripts and web message listeners are kept per WebView; the host runs no page
// script, so a message reaches a listener only through postWebMessage (what the page's
// `<name>.postMessage(...)` does on a device).
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewCompat {
    private static final Map<WebView, List<String>> SCRIPTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<WebView, Map<String, WebMessageListener>> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

    private WebViewCompat() {}

    public interface WebMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
                JavaScriptReplyProxy replyProxy);
    }

    public static PackageInfo getCurrentWebViewPackage(Context context) {
        return WebView.getCurrentWebViewPackage();
    }

    public static void addWebMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules,
            WebMessageListener listener) {
        if (allowedOriginRules == null || allowedOriginRules.isEmpty()) throw new IllegalArgumentException("allowedOriginRules is empty");
        LISTENERS.computeIfAbsent(webView, v -> new HashMap<>()).put(jsObjectName, listener);
    }

    public static void removeWebMessageListener(WebView webView, String jsObjectName) {
        throw new UnsupportedOperationException("WEB_MESSAGE_LISTENER is not supported");
    }

    public static ScriptHandler addDocumentStartJavaScript(WebView webView, String script, Set<String> allowedOriginRules) {
        if (allowedOriginRules == null || allowedOriginRules.isEmpty()) throw new IllegalArgumentException("allowedOriginRules is empty");
        List<String> scripts = SCRIPTS.computeIfAbsent(webView, v -> new ArrayList<>());
        scripts.add(script);
        return () -> scripts.remove(script);
    }

    /** The views that document-start scripts were added to (the pages the host would run). */
    public static List<WebView> webViewsWithDocumentStartScripts() {
        synchronized (SCRIPTS) {
            return new ArrayList<>(SCRIPTS.keySet());
        }
    }

    /** The document-start scripts in force on the view. */
    public static List<String> documentStartScripts(WebView webView) {
        List<String> scripts = SCRIPTS.get(webView);
        return scripts == null ? Collections.emptyList() : new ArrayList<>(scripts);
    }

    /** Delivers a message posted by the page's main frame to the listener named jsObjectName. */
    public static boolean postWebMessage(WebView webView, String jsObjectName, String data, Uri sourceOrigin) {
        Map<String, WebMessageListener> byName = LISTENERS.get(webView);
        WebMessageListener listener = byName == null ? null : byName.get(jsObjectName);
        if (listener == null) return false;
        listener.onPostMessage(webView, new WebMessageCompat(data), sourceOrigin, true, null);
        return true;
    }
}
