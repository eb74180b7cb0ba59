/*
 * Hides the loading spinner of a widget layout once the WebView reports that a page has finished
 * loading. The binding's firstView is cast to ProgressBar, so that view must be one. The actionId
 * is fixed at construction and picks the branch that runs.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;

public final class NotGdprWebViewClient extends WebViewClient {
    public final int actionId;
    public final WidgetLayoutBinding binding;

    /**
     * The client keeps a reference to this binding, so the bar it hides later is the one in this
     * layout instance.
     */
    public NotGdprWebViewClient(WidgetLayoutBinding widgetLayoutBinding, int actionId) {
        this.actionId = actionId;
        this.binding = widgetLayoutBinding;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        // Every actionId does the same thing. GONE, so the bar also stops taking layout space.
        switch (this.actionId) {
            case 0:
                ((ProgressBar) this.binding.firstView).setVisibility(View.GONE);
                return;
            case 1:
                ((ProgressBar) this.binding.firstView).setVisibility(View.GONE);
                return;
            default:
                ((ProgressBar) this.binding.firstView).setVisibility(View.GONE);
                return;
        }
    }
}
