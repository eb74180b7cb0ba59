package com.ironsource.adqualitysdk.sdk.resolver;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

/**
 * <p>
 * Handler returning the web view that {@link TapjoyHelper} takes from a
 * {@code com.tapjoy.TJSplitWebView}.
 * </p>
 */
public final class WebViewExtractor implements ApiCallHandler {

    /**
     * <p>
     *     Returns the web view held by the split web view.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return encapsulated webview
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        TJSplitWebView view = (TJSplitWebView) args.get(0);
        int i = TapjoyHelper.prevIndex + 21;
        TapjoyHelper.index = i % 128;
        if (i % 2 == 0) {
            TapjoyHelper.toWebView(view);
            throw null;
        }
        return TapjoyHelper.toWebView(view);
    }
}
