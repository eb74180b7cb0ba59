package p.haeg.ads;

import android.webkit.WebView;

import org.json.JSONArray;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Hears what BannerWebViewManager finds in a banner's web view: the page's location, the urls and
 * entries its scripts report, and the banner's life (loaded, refreshed, reset, destroyed).
 * reportUrls answers whether the urls were taken.
 */
public interface BannerWebViewListener {
    void onRefresh();

    void onLocation(WeakReference<WebView> webView, String location, boolean fromScript);

    boolean reportUrls(WeakReference<WebView> webView, Object adInfo, Set urls);

    void reportEntries(WeakReference<WebView> webView, Object adInfo, JSONArray entries);

    void reportMessage(WeakReference<WebView> webView, Object adInfo, String message);

    void onReset();

    void onAdDestroyed();

    void onAdLoaded();

    void release();
}
