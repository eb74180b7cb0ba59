/*
 * Function object whose behavior is chosen by variant. Variant 0 takes a Context and wraps the
 * held WebView in a full-size FrameLayout, making it transparent and visible. Any other variant
 * takes an r0 and returns a new b built from the same WebView with the argument 4.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.runtime.r0;

import kotlin.jvm.functions.Function1;

public final class WebViewHostFactory implements Function1 {
    public final int variant;
    public final WebView webView;

    public WebViewHostFactory(WebView webView, int variant) {
        this.variant = variant;
        this.webView = webView;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.variant) {
            case 0: {
                Context ctx = (Context) input;
                FrameLayout layout = new FrameLayout(ctx);
                WebView webView = this.webView;
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
                // The platform's addView throws if the WebView already has a parent, so it must be
                // detached before this variant runs again.
                layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return layout;
            }
            default: {
                r0 scope = (r0) input;
                return new androidx.activity.compose.b(this.webView, 4);
            }
        }
    }
}
