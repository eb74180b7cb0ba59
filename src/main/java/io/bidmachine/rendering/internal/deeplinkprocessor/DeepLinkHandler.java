/*
 * Resolves a deep link and reports a Boolean result through a ResultCallback. onResponse reads a
 * response's status code and Location header and launches the redirect. Any failure goes to a
 * second handler built on the same uri and callback. That handler's execute fires the request for
 * the uri's primaryTrackingUrl on true, and tries the uri's fallbackUrl on false before reporting
 * failure.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import com.facebook.appevents.p_2;

import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHost;
import io.bidmachine.rendering.utils.HandlerUtils;
import io.bidmachine.rendering.utils.IntentLauncher;
import io.bidmachine.util.Callback;
import io.bidmachine.util.CommonUtils;
import io.bidmachine.util.MiscUtils;
import io.bidmachine.util.ResultCallback;

import java.util.List;
import java.util.Map;

import kotlin.collections.s;

public final class DeepLinkHandler implements Callback {

    public final Uri uri;
    public final ResultCallback callback;
    public final Context context;

    public DeepLinkHandler(Context context, Uri uri, ResultCallback callback, int variant) {
        // Both variants initialise the handler the same way.
        switch (variant) {
            case 1:
                this.uri = uri;
                this.callback = callback;
                // Keeps the application context, not the passed one, so the handler does not hold
                // a short-lived context such as an Activity.
                this.context = context.getApplicationContext();
                return;
            default:
                this.uri = uri;
                this.callback = callback;
                this.context = context.getApplicationContext();
                return;
        }
    }

    public void onResponse(MeanBackgroundHost response) {
        // Unboxing requires statusCode to be a non-null Integer; a null throws here.
        Integer statusCode = (Integer) response.statusCode;
        int code = statusCode;
        // 204 (No Content) carries no redirect, so the outer callback gets false directly and
        // fallbackUrl is never tried.
        if (code == 204) {
            HandlerUtils.postCallback(Boolean.FALSE, callback);
            return;
        }
        // Failures from here on go to this copy, whose execute(false) tries fallbackUrl before
        // reporting false.
        DeepLinkHandler redirectHandler = new DeepLinkHandler(context, uri, callback, 1);
        if (p_2.H(400, 600).d(statusCode)) {
            HandlerUtils.postCallback(Boolean.FALSE, redirectHandler);
            return;
        }
        Map headers = (Map) response.headers;
        Uri redirectUri = null;
        List locations;
        String location;
        if (headers != null && (locations = (List) headers.get("Location")) != null) {
            location = (String) s.i0(locations);
        } else {
            location = null;
        }
        if (location != null) {
            redirectUri = CommonUtils.parseUriOrFallback(location);
        }
        if (redirectUri == null) {
            HandlerUtils.postCallback(Boolean.FALSE, redirectHandler);
            return;
        }
        // The launch reports to redirectHandler, so its outcome drives execute.
        IntentLauncher.launch(context, redirectUri, redirectHandler);
    }

    @Override
    public void execute(Object result) {
        boolean bool = (Boolean) result;
        if (bool) {
            String primaryTrackingUrl = uri.getQueryParameter("primaryTrackingUrl");
            // primaryTrackingUrl is null when the query lacks it; it is passed on unchecked.
            IntentLauncher.startRequest(primaryTrackingUrl);
            HandlerUtils.postCallback(Boolean.TRUE, callback);
        } else {
            String fallbackUrl = uri.getQueryParameter("fallbackUrl");
            if (fallbackUrl == null || fallbackUrl.length() == 0) {
                HandlerUtils.postCallback(Boolean.FALSE, callback);
            } else {
                Uri parsedUri = null;
                // Decoding or parsing failures are swallowed and end in a false result, like a
                // missing fallbackUrl.
                try {
                    parsedUri = Uri.parse(MiscUtils.decodeUrl(fallbackUrl));
                } catch (Throwable th) {
                }
                if (parsedUri == null) {
                    HandlerUtils.postCallback(Boolean.FALSE, callback);
                } else {
                    IntentLauncher.launch(context, parsedUri,
                            new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b(28, uri, callback));
                }
            }
        }
    }
}
