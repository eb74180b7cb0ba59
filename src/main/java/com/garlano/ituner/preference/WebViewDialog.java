/*
 * Shows a WebViewPreference's url in a WebView with JavaScript enabled, using a kind-0
 * MultiWebViewClient that hides the progress bar once a page finishes. Closing the dialog,
 * positive or not, changes nothing.
 */
package com.garlano.ituner.preference;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.preference.o;

import com.tordato.radios.egypt.R;

public class WebViewDialog extends o {
    /**
     * Kind 0 makes the client cast this dialog back and hide progressBar in onPageFinished.
     */
    public final MultiWebViewClient webViewClient = new MultiWebViewClient(this, MultiWebViewClient.KIND_DEFAULT);
    public ProgressBar progressBar;

    @Override
    public final void d(View view) {
        super.d(view);
        
        // Assigned before the client is attached and the load starts, so onPageFinished can find
        // it set.
        progressBar = view.findViewById(R.id.progress_bar);

        WebViewPreference preference = (WebViewPreference) c();

        WebView webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(preference.url);
    }

    @Override
    public final void f(boolean positiveResult) {

    }
}
