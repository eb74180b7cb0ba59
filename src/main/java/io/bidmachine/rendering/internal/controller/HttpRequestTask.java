/*
 * Background task with two modes, fixed by the constructor used: built from an AdformAd it loads
 * that ad, and built from a UrlRequest it performs the HTTP request and reports the outcome back
 * to it. In request mode, a 200 response is parsed by the request's player when one is present and
 * dispatched as a URL, and 204 dispatches null. Any other code or thrown error is dispatched as an
 * AdException2. The connection is passed to a static helper on each request path, even when it is
 * still null.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.model.ErrorMapper;
import io.bidmachine.rendering.model.AdException2;
import io.bidmachine.rendering.utils.UrlRequest;
import io.bidmachine.rendering.utils.taskmanager.BackgroundTask;

import java.net.HttpURLConnection;

public final class HttpRequestTask extends BackgroundTask {
    public final int kind;
    public final Object source;

    public HttpRequestTask(AdformAd adformAd) {
        super(0);
        this.kind = 0;
        this.source = adformAd;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                try {
                    ((AdformAd) this.source).load();
                    return;
                } catch (Throwable error) {
                    com.bumptech.glide.d.f(error);
                    return;
                }
            default:
                UrlRequest urlRequest = (UrlRequest) this.source;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Query parameters are appended to the URL before the connection is opened
                    // with redirect following.
                    httpURLConnection = urlRequest.openFollowingRedirects(UrlRequest.appendQueryParams(urlRequest.url, urlRequest.queryParams));
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == 200) {
                        io.bidmachine.media3.exoplayer.f responseParser = urlRequest.player;
                        // Without a parser, a 200 response dispatches null, just like 204.
                        if (responseParser == null) {
                            urlRequest.dispatchUrl(null);
                        } else {
                            try {
                                urlRequest.dispatchUrl(responseParser.g(httpURLConnection));
                            } catch (Throwable error) {
                                AdException2.Companion.getClass();
                                // A parse failure is reported as an error result instead of a URL.
                                urlRequest.dispatchResult(ErrorMapper.fromThrowable(error));
                            }
                        }
                    } else if (responseCode != 204) {
                        urlRequest.dispatchResult(new AdException2("Server response code - " + responseCode + " " + httpURLConnection.getResponseMessage()));
                    } else {
                        urlRequest.dispatchUrl(null);
                    }
                } catch (Throwable error) {
                    // The finally block still hands the connection to the helper if dispatching
                    // the error throws.
                    try {
                        AdException2.Companion.getClass();
                        urlRequest.dispatchResult(ErrorMapper.fromThrowable(error));
                    } finally {
                        com.facebook.appevents.internal.d.j(httpURLConnection);
                    }
                    return;
                }
                com.facebook.appevents.internal.d.j(httpURLConnection);
                return;
        }
    }

    public HttpRequestTask(UrlRequest urlRequest) {
        super(0);
        this.kind = 1;
        this.source = urlRequest;
    }
}
