/*
 * Routes one ResultCallback result to the handler chosen by the integer tag given at construction,
 * casting the target and the result to the types that handler expects. ChildHierarchyListener's
 * tree scan uses tag 6. Every tag from 15 up, and any negative tag, falls to the default branch. A
 * tag that does not match its target fails with ClassCastException only when onResult runs, not at
 * construction.
 */
package p.haeg.ads;

import android.view.TextureView;
import android.webkit.WebView;

import java.util.Set;

public final class CallbackDispatcher implements ResultCallback {
    /**
     * Fixed at construction. It must match the type of target and of the result that onResult will
     * receive.
     */
    public final int tag;
    public final Object target;

    public CallbackDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onResult(Object p0) {
        // Each branch casts p0 without checking it, so a null result reaches the handler as null.
        switch (this.tag) {
            case 0:
                WebViewScanner.onWebViewFound((WebViewScanner) target, (WebView) p0);
                break;
            case 1:
                ObjectResultHandler.handleResult((ObjectResultHandler) target, p0);
                break;
            case 2:
                AdResultReceiver.onResult((AdResultReceiver) target, p0);
                break;
            case 3:
                WebViewFunctionRunner.invoke((kotlin.jvm.functions.l) target, (WebView) p0);
                break;
            case 4:
                UrlSetReceiver.onUrls((UrlSetReceiver) target, (Set) p0);
                break;
            case 5:
                SurfaceListenerHolder.applySurfaceListener((SurfaceListenerHolder) target, (TextureView.SurfaceTextureListener) p0);
                break;
            case 6:
                ((BannerWebViewManager.ChildHierarchyListener) target).reportSet((Set) p0);
                break;
            case 7:
                TextureViewHandler.applySurfaceListener((TextureViewHandler) target, (TextureView.SurfaceTextureListener) p0);
                break;
            case 8:
                FyberRewardedAdapter.callShowWebView((FyberRewardedAdapter) target, (WebView) p0);
                break;
            case 9:
                BigoBannerAdNetwork.attachWebView((BigoBannerAdNetwork) target, (WebView) p0);
                break;
            case 10:
                AdMobRewardedInterstitialAdNetwork.onWebViewReady((AdMobRewardedInterstitialAdNetwork) target, (WebView) p0);
                break;
            case 11:
                ResultForwarder.forward((ResultForwarder) target, p0);
                break;
            case 12:
                WebViewHandler.onWebView((WebViewHandler) target, (WebView) p0);
                break;
            case 13:
                ((WebViewConsumer) target).onWebView((WebView) p0);
                break;
            case 14:
                AdHandler.onUrls((AdHandler) target, (Set) p0);
                break;
            // Reached by every tag not listed above, not only by 15.
            default:
                UnityBannerAdapter.applyPendingSetBridge((UnityBannerAdapter) target, (Set) p0);
                break;
        }
    }
}
