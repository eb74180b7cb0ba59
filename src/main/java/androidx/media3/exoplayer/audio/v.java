/*
 * Serves three roles, picked by constructor, over the same loosely typed fields. The
 * scope-and-flag constructor makes an a0 web view and drives it with MRAID bridge JavaScript: b
 * and c build script text and e runs it in the view, while destroy releases the view. The
 * extractors-and-parser constructor sets up two HashMaps so f can build, configure and cache a
 * MediaSource.Factory for each content type. The context-and-int constructor only stores a context
 * and three preset objects.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;

import com.garlano.mytunerlib.core.EventLink;
import com.ironsource.adqualitysdk.sdk.i.sf;
import com.cyleren.nk;

import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.p0;

import org.json.JSONObject;

public final class v implements com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l {

    public Object e;
    public Object g;
    /**
     * Holds the derived coroutine scope, the context or the extractors factory, depending on the
     * constructor used.
     */
    public final Object b_3;
    public final Object c;
    public Object d;

    public v(android.content.Context context, kotlinx.coroutines.c0 coroutineScope, boolean parseSubtitlesDuringExtraction) {
        super();
        this.a = parseSubtitlesDuringExtraction;
        kotlinx.coroutines.scheduling.e scheduler = p0.a;
        this.b_3 = kotlinx.coroutines.e0.E(coroutineScope, kotlinx.coroutines.internal.n.a);
        this.c = j1.b(0, 0, 7);
        // d refers to the same object as c, not a copy.
        this.d = this.c;
        // The view gets a callback built with this, so it can reach this instance.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0 webView = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0(context, new nk(this, 1));
        this.e = webView;
        this.f = webView;
        this.g = webView.getUnrecoverableError();
    }

    /**
     * Parse-subtitles-during-extraction setting, applied to every factory f configures.
     */
    public boolean a;

    /**
     * Formats left, top, width and height with commas; a Rect(10, 20, 110, 70) gives
     * "10,20,100,50".
     */
    public static java.lang.String a(android.graphics.Rect rect) {
        java.lang.String str;
        str = "," + rect.top + "," + rect.width() + "," + rect.height();
        // Left is prepended last, so it still leads the string.
        return rect.left + str;
    }

    /**
     * Formats width then height; a Rect(10, 20, 110, 70) gives "100,50".
     */
    public static java.lang.String d(android.graphics.Rect rect) {
        java.lang.String str;
        str = "," + rect.height();
        return rect.width() + str;
    }

    /**
     * Reads four Rect values out of the EventLink fields by cast and pushes them to the page as
     * one script, then fires a size-change event.
     */
    public void b(EventLink eventLink) {
        java.lang.String screenSize;
        screenSize = d((android.graphics.Rect) eventLink.connectivityManager);
        java.lang.String maxSize;
        maxSize = d((android.graphics.Rect) eventLink.permissionChecker);
        android.graphics.Rect currentPosition;
        currentPosition = (android.graphics.Rect) eventLink.ipv6Resolver;
        e("\n                mraidbridge.setScreenSize(" + screenSize + ");\n                mraidbridge.setMaxSize(" + maxSize + ");\n                mraidbridge.setCurrentPosition(" + a(currentPosition) + ");\n                mraidbridge.setDefaultPosition(" + a((android.graphics.Rect) eventLink.holder) + ")\n            ");

        // The size-change event carries the current position's width and height, not the screen
        // size.
        java.lang.String rectString = d(currentPosition);
        e(new java.lang.StringBuilder("mraidbridge.notifySizeChangeEvent(").append(rectString).append(")").toString());
    }

    public void c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u error, java.lang.String message) {
        // JSONObject.quote turns each value into a quoted, escaped JavaScript string literal, so
        // quotes or newlines in the message cannot break the call.
        e("mraidbridge.notifyErrorEvent(" + JSONObject.quote(error.a) + ", " + JSONObject.quote(message) + ")");
    }

    @Override
    public void destroy() {
        ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0) e).destroy();
    }

    /**
     * Prefixing "javascript:" makes loadUrl run the text as script in the page already loaded; e
     * must hold the a0 view.
     */
    public void e(java.lang.String str) {
        ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0) e).loadUrl("javascript:" + str);
    }

    // Returns the cached factory for the content type, creating its supplier on first use.
    public androidx.media3.exoplayer.source.MediaSource.Factory f(int i) {
        // d caches configured factories by content type; a hit returns early without reapplying
        // the settings below.
        androidx.media3.exoplayer.source.MediaSource.Factory factoryMaybe = (androidx.media3.exoplayer.source.MediaSource.Factory) ((java.util.HashMap) d).get(i);
        if (factoryMaybe != null) {
            return factoryMaybe;
        }
        // c caches the suppliers, so a later miss in d can reuse one.
        com.google.common.base.Supplier factory = (com.google.common.base.Supplier) ((java.util.HashMap) c).get(i);
        if (factory == null) {
            androidx.media3.datasource.e dataSourceFactory = (androidx.media3.datasource.e) e;
            // Dereferences e so a missing data source factory fails here with
            // NullPointerException.
            dataSourceFactory.getClass();
            // Types 0 to 2 map to DASH, SmoothStreaming and HLS, 3 to RTSP, 4 to a supplier
            // holding this; anything else throws IllegalArgumentException.
            if (i != 0) {
                if (i == 1) {
                    factory = new androidx.media3.exoplayer.source.n(SsMediaSource$Factory.class.asSubclass(androidx.media3.exoplayer.source.MediaSource.Factory.class), dataSourceFactory, 1);
                } else if (i == 2) {
                    factory = new androidx.media3.exoplayer.source.n(HlsMediaSource.Factory.class.asSubclass(androidx.media3.exoplayer.source.MediaSource.Factory.class), dataSourceFactory, 2);
                } else if (i == 3) {
                    // The RTSP supplier is built without the data source factory.
                    factory = new androidx.media3.exoplayer.source.o(0, RtspMediaSource$Factory.class.asSubclass(androidx.media3.exoplayer.source.MediaSource.Factory.class));
                } else if (i == 4) {
                    factory = new androidx.media3.exoplayer.source.p_2(0, this, dataSourceFactory);
                } else {
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.m.i(i, "Unrecognized contentType: "));
                }
            } else {
                factory = new androidx.media3.exoplayer.source.n(DashMediaSource.Factory.class.asSubclass(androidx.media3.exoplayer.source.MediaSource.Factory.class), dataSourceFactory, 0);
            }
            ((java.util.HashMap) c).put(i, factory);
        }
        // The new factory gets the optional load-error policy, the subtitle parser factory from f
        // and the flag in a, and is then cached in d.
        androidx.media3.exoplayer.source.MediaSource.Factory mediaSourceFactory = (androidx.media3.exoplayer.source.MediaSource.Factory) factory.get();

        // The load-error policy is applied only when g has been set.
        if (g != null) {
            mediaSourceFactory.setLoadErrorHandlingPolicy((androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy) g);
        }
        mediaSourceFactory.setSubtitleParserFactory((sf) f);
        mediaSourceFactory.experimentalParseSubtitlesDuringExtraction(a);
        mediaSourceFactory.experimentalSetCodecsToParseWithinGopSampleDependencies(0);

        ((java.util.HashMap) d).put(i, mediaSourceFactory);
        return mediaSourceFactory;
    }

    /**
     * Holds the subtitle parser factory, the web view or a preset, depending on the constructor.
     */
    public Object f;

    /**
     * Type 3 picks the io.bidmachine presets; any other value picks the presets from this package,
     * including u.a.
     */
    public v(android.content.Context context, int i) {
        switch (i) {
            case 3:
                this.b_3 = context;
                this.c = io.bidmachine.media3.exoplayer.audio.b.c;
                this.e = io.bidmachine.media3.exoplayer.audio.l.a;
                this.f = io.bidmachine.media3.exoplayer.audio.i.a;
                return;
            default:
                this.b_3 = context;
                this.c = b.c;
                this.e = e0.a;
                this.f = u.a;
                return;
        }
    }

    /**
     * Starts both caches empty and turns subtitle parsing during extraction on.
     */
    public v(androidx.media3.extractor.p_2 extractorsFactory, sf subtitleParserFactory) {
        super();
        this.b_3 = extractorsFactory;
        this.f = subtitleParserFactory;
        this.c = new java.util.HashMap();
        this.d = new java.util.HashMap();
        this.a = true;
    }
}
