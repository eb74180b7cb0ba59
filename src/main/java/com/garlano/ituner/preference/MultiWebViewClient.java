package com.garlano.ituner.preference;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.navigation.internal.n;

import com.obrazo.sdk.ping.IPTools;
import com.obrazo.sdk.youtube.player.listeners.OnVideoServingUrlInterceptedListener;
import com.obrazo.sdk.youtube.player.q;
import com.tappx.ads.b7;
import com.tordato.countryradios.databinding.HomeTabItemBinding;

import io.bidmachine.iab.b;
import io.bidmachine.iab.mraid.k0;
import io.bidmachine.iab.mraid.l0;
import io.bidmachine.iab.mraid.n0;
import io.bidmachine.iab.mraid.u;
import io.bidmachine.iab.mraid.z;
import io.bidmachine.iab.utils.a0;
import io.bidmachine.iab.vast.activity.p_2;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class MultiWebViewClient extends WebViewClient {

    // WebViewDialog
    public static final int KIND_DEFAULT = 0;

    /**
     * Selects the branch in every callback. Only 0 through 5 have their own cases, and which
     * callbacks handle a given kind differs per method; any other value gets plain superclass
     * behaviour everywhere.
     */
    public final int kind;
    /**
     * Cast to the type that kind implies, but only when a callback that handles that kind runs, so
     * a mismatched owner fails with ClassCastException at that cast, not in the constructor.
     */
    public final Object owner;

    public MultiWebViewClient(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (kind) {
            case KIND_DEFAULT: {
                // WebViewDialog
                super.onPageFinished(webView, url);

                // The bar is hidden only if the dialog has one; super runs first for this kind.
                WebViewDialog webViewDialog = (WebViewDialog) owner;
                if (webViewDialog.progressBar != null) {
                    webViewDialog.progressBar.setVisibility(View.GONE);
                }

                break;
            }

            // Unlike kind 0, this branch never calls super and does not null-check the indicator.
            case 1: {
                // HomeTabItemBinding
                HomeTabItemBinding homeTabItemBinding = (HomeTabItemBinding) owner;
                ((ProgressBar) homeTabItemBinding.loadingIndicator).setVisibility(View.GONE);

                break;
            }

            case 4: {
                // n0
                super.onPageFinished(webView, url);

                u.b("MraidWebViewController", () -> "onPageFinished");

                n0 controller = (n0) owner;

                // compareAndSet lets only the first finished page for this controller run this
                // block; every later call finds d already true and skips it.
                if (controller.d.compareAndSet(false, true)) {
                    controller.a_3.p0(url);

                    k0 bridgeHandler = controller.c;
                    // The flag is set before c() is called, so that call already sees d as true.
                    bridgeHandler.d = true;
                    bridgeHandler.c();
                }

                break;
            }

            case 5: {
                // p_2
                webView.setBackgroundColor(0);
                // A background of 0 is the fully transparent ARGB colour; software rendering is
                // switched on after the page loads, and super is not called for this kind.
                webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

                break;
            }

            default: {
                super.onPageFinished(webView, url);

                break;
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (kind) {
            case 4: {
                // n0
                super.onPageStarted(webView, url, bitmap);

                u.b("MraidWebViewController", () -> "onPageStarted");

                break;
            }

            default: {
                super.onPageStarted(webView, url, bitmap);

                break;
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 4: {
                // n0
                u.b("MraidWebViewController", new l0(failingUrl, description, errorCode));

                // Only a description containing ERR_INTERNET_DISCONNECTED sets the controller's h
                // flag; the WebResourceRequest overload of onReceivedError applies the same test,
                // and both then call super.
                if (description != null && description.contains("ERR_INTERNET_DISCONNECTED")) {
                    ((n0) owner).h = true;
                }

                super.onReceivedError(webView, errorCode, description, failingUrl);

                break;
            }

            default: {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                break;
            }
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (kind) {
            case 4: {
                // n0
                u.b("MraidWebViewController", () -> "onRenderProcessGone");

                n0 controller = (n0) owner;

                // controller.g() runs before the error is built and delivered to a listener.
                controller.g();

                androidx.compose.runtime.tooling.b callbackHolder = controller.a_3;
                b error = b.a("WebViewClient - onRenderProcessGone");
                u.b("MraidAdView",
                        () -> "Callback - onError: " + error);

                io.bidmachine.iab.mraid.l adView = (io.bidmachine.iab.mraid.l) callbackHolder.b_3;
                int ignored = io.bidmachine.iab.mraid.l.t;
                io.bidmachine.iab.mraid.i listener = adView.n;
                // The error reaches exactly one listener method: w when d_3 and f are both set, r
                // when only d_3 is set, and n when d_3 is unset.
                if (adView.d_3.get()) {
                    if (adView.f.get()) {
                        listener.w(error);
                    } else {
                        listener.r(error);
                    }
                } else {
                    listener.n(error);
                }

                // Returning true tells WebView the app has handled the lost render process, so the
                // app is not terminated along with it.
                return true;
            }

            case 5: {
                // p_2
                p_2 bannerActivity = (p_2) owner;

                // The frame goes to a0.g and the field is cleared, so a second render-process loss
                // finds null and does nothing.
                FrameLayout frameLayout = bannerActivity.o;
                if (frameLayout != null) {
                    a0.g(frameLayout);
                    bannerActivity.o = null;
                }

                return true;
            }

            default: {
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        switch (kind) {
            case 2: {
                // q
                long currentTimeMillis = System.currentTimeMillis();

                String requestUrl = request.getUrl().toString();

                if (requestUrl.contains("/videoplayback")) {
                    Pattern pattern = IPTools.a;
                    String videoHost = null;

                    try {
                        Uri uri = Uri.parse(requestUrl);
                        videoHost = uri.getScheme() + "://" + uri.getHost();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    q player = (q) owner;

                    OnVideoServingUrlInterceptedListener onVideoServingUrlInterceptedListener = player.d;
                    if (onVideoServingUrlInterceptedListener != null) {
                        onVideoServingUrlInterceptedListener.e(currentTimeMillis, videoHost);
                    }
                }

                // The request is only observed; the superclass response is always returned.
                return super.shouldInterceptRequest(webView, request);
            }

            case 4: {
                // n0
                WebResourceResponse webResourceResponse;

                // Matching uses only the last path segment, so any path ending in mraid.js, on any
                // host, gets the script from z.c() encoded as UTF-8. This overload compares
                // case-sensitively, while the String overload lowercases first.
                if ("mraid.js".equals(request.getUrl().getLastPathSegment())) {
                    String script = z.c();
                    Charset charset = StandardCharsets.UTF_8;

                    ByteArrayInputStream data = new ByteArrayInputStream(script.getBytes(charset));
                    webResourceResponse = new WebResourceResponse("text/javascript", charset.name(), data);
                } else {
                    webResourceResponse = super.shouldInterceptRequest(webView, request);
                }

                return webResourceResponse;
            }

            default: {
                return super.shouldInterceptRequest(webView, request);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (kind) {
            case 5: {
                // p_2
                if (request.hasGesture()) {
                    ((p_2) owner).N.add(webView);
                }

                // A gesture adds this WebView to N, and the String overload checks N to decide on
                // a click. That overload's result is ignored: true is always returned, so the
                // WebView never loads the URL itself.
                shouldOverrideUrlLoading(webView, request.getUrl().toString());

                return true;
            }

            default: {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
        switch (kind) {
            case 4: {
                // n0
                Uri url = request.getUrl();
                // A request without a URL is passed on as null.
                String uri = url != null ? url.toString() : null;
                String description = webResourceError.getDescription().toString();
                int errorCode = webResourceError.getErrorCode();
                u.b("MraidWebViewController", new l0(uri, description, errorCode));

                if (description != null && description.contains("ERR_INTERNET_DISCONNECTED")) {
                    ((n0) owner).h = true;
                }

                super.onReceivedError(webView, request, webResourceError);

                break;
            }

            default: {
                super.onReceivedError(webView, request, webResourceError);

                break;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (kind) {
            case 3: {
                // b7
                b7 consentView = (b7) owner;
                // The three custom URLs are compared exactly, query included, so any variant with
                // extra parameters falls through to the external VIEW intent.
                if ("tappx://consent?yes".equals(url)) {
                    b7.a(consentView).g();
                } else if ("tappx://consent?no".equals(url)) {
                    b7.a(consentView).f();
                } else if ("tappx://close".equals(url)) {
                    b7.d(consentView);
                } else {
                    // Any other non-empty URL opens an external VIEW intent and returns true; an
                    // empty one returns super's result.
                    if (!TextUtils.isEmpty(url)) {
                        b7.c(consentView).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(webView, url);
                }
                return true;
            }

            case 4: {
                // n0
                n0 controller = (n0) owner;
                // z.e turns the URL into a parameter map. A null map or a missing "command"
                // returns early without nativeCallComplete, whereas an exception thrown inside the
                // try is caught and still reaches that call.
                if (url.startsWith("mraid://")) {
                    u.b("MraidWebViewController", new n(url, 10));

                    try {
                        HashMap params = z.e(url, z.d);
                        if (params == null) {
                            return true;
                        }

                        String command = (String) params.get("command");
                        if (command == null) {
                            u.g("MraidWebViewController", () -> "handleJsCommand not found");
                            return true;
                        } else {
                            controller.a(command, params);
                        }
                    } catch (Throwable th) {
                        u.d("MraidWebViewController", th);
                    }

                    controller.h("mraid.nativeCallComplete();");
                } else if (io.bidmachine.iab.bridge.a.a(url) != null) {
                    k0 bridgeHandler = controller.c;

                    u.b("JsBridgeHandler", new n(url, 2));

                    try {
                        io.bidmachine.iab.bridge.c bridge = io.bidmachine.iab.bridge.a.a(url);
                        if (bridge == null) {
                            return true;
                        }

                        HashMap params = z.e(url, bridge.a);
                        if (params == null) {
                            return true;
                        }

                        String command = (String) params.get("command");
                        if (command == null) {
                            u.g("JsBridgeHandler", () -> "handleJsCommand not found");
                            return true;
                        }

                        io.bidmachine.iab.bridge.c.a(bridgeHandler, command, params);
                    } catch (Throwable th) {
                        u.d("JsBridgeHandler", th);
                    }
                } else {
                    // Any other URL is handed to controller.f; every path of this kind returns
                    // true, so the WebView never navigates on its own.
                    controller.f(url);
                }

                return true;
            }

            case 5: {
                // p_2
                p_2 bannerActivity = (p_2) owner;

                // Only WebViews that recorded a gesture-backed request count as a banner click.
                // Others are still blocked, because both paths return true.
                if (bannerActivity.N.contains(webView)) {
                    io.bidmachine.iab.vast.c.a(bannerActivity.a_3, "banner clicked");

                    p_2.f(bannerActivity, bannerActivity.p, url);

                    return true;
                }

                return true;
            }

            default: {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        switch (kind) {
            case 4: {
                // n0
                WebResourceResponse webResourceResponse;

                // The URL is lowercased with Locale.US only for matching, so MRAID.JS also hits,
                // while super still receives the original string.
                Uri uri = Uri.parse(url.toLowerCase(Locale.US));
                if ("mraid.js".equals(uri.getLastPathSegment())) {
                    String script = z.c();
                    Charset charset = StandardCharsets.UTF_8;

                    ByteArrayInputStream data = new ByteArrayInputStream(script.getBytes(charset));
                    webResourceResponse = new WebResourceResponse("text/javascript", charset.name(), data);
                } else {
                    webResourceResponse = super.shouldInterceptRequest(webView, url);
                }

                return webResourceResponse;
            }

            default: {
                return super.shouldInterceptRequest(webView, url);
            }
        }
    }
}
