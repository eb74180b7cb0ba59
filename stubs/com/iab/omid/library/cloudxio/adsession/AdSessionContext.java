// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps the partner, web view, script, resources, content URL and reference data only in
 * package-private fields. The OM SDK class exposes each of them through public getters.
 */
public final class AdSessionContext {
    final Partner partner;
    final WebView webView;
    final String omidJsScript;
    final List<VerificationScriptResource> verificationScriptResources;
    final String contentUrl;
    final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScript, List<VerificationScriptResource> resources,
            String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScript = omidJsScript;
        this.verificationScriptResources = resources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) throw new IllegalArgumentException("partner and web view are required");
        return new AdSessionContext(partner, webView, null, new ArrayList<>(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScript, List<VerificationScriptResource> resources,
            String contentUrl, String customReferenceData) {
        if (partner == null || omidJsScript == null || resources == null) throw new IllegalArgumentException("partner, script and resources are required");
        return new AdSessionContext(partner, null, omidJsScript, new ArrayList<>(resources), contentUrl, customReferenceData);
    }
}
