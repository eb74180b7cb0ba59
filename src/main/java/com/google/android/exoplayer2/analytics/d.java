/*
 * Holds a kind number and two captured objects, and implements many single-method callback
 * interfaces by casting b and c back to the types each callback needs. Several methods ignore the
 * kind and always forward the same way, while then, accept, the track-group method a and get
 * switch on it, with the default branch taking every unlisted kind. The player callback b builds a
 * b from a flags map and the matching a entries stored in an f, then hands both to a c listener.
 * The track-group method builds one k or n per track; for kind 2 it first works out a pixel
 * ceiling from a limit box. A kind passed with the wrong pair of objects fails with
 * ClassCastException only when the callback runs.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.explorestack.protobuf.MessageOrBuilder;
import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.source.a1;
import com.google.android.exoplayer2.trackselection.l;
import com.google.android.exoplayer2.trackselection.n;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.f0;
import com.google.common.collect.f1;
import com.google.common.collect.j0;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.utility.POBImageDownloadManager;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.ApiRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;
import io.bidmachine.ads.networks.gam_dynamic.d0;
import io.bidmachine.f2;

import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

// Shared callback adapter: the first constructor argument selects which call is forwarded.
public final class d implements com.google.android.exoplayer2.util.j, com.google.android.exoplayer2.util.i, l, FirebaseInAppMessagingDisplay, Continuation, com.mbridge.msdk.config.component.load.downloader.database.c.a, com.google.android.exoplayer2.upstream.i, POBCacheManager.ProfileResultListener, POBImageDownloadManager.POBImageDownloadListener, NonNullConsumer, io.bidmachine.utils.lazy.b {
    /**
     * Kind selector, read only by then, accept, the track-group a and get; every other callback
     * ignores it.
     */
    public final int a;
    /**
     * First captured object, kept untyped; its real type depends on the kind and on which callback
     * runs, and in most methods it is the object that owns the work.
     */
    public final Object b;
    /**
     * Second captured object, also untyped and cast per callback.
     */
    public final Object c;

    /**
     * Nothing is checked here: a wrong kind or object type only surfaces as a cast failure when a
     * callback is invoked.
     */
    public d(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * Expects b to be an f and c to be a k1; the listener must be a c.
     */
    @Override // com.google.android.exoplayer2.util.j
    public final void b(Object listener, com.google.android.exoplayer2.util.f flags) {
        f collector = (f) this.b;
        k1 state = (k1) this.c;
        c analyticsListener = (c) listener;
        // Per-key a entries kept on the f; every key in flags is looked up here.
        SparseArray sparseArray = collector.e;
        b events = new b();
        events.a_3 = flags;
        SparseBooleanArray sparseBooleanArray = flags.a_3;
        // Sized to the number of flagged keys so each key gets exactly one entry.
        SparseArray sparseArray2 = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = flags.a(i);
            a eventTime = (a) sparseArray.get(key);
            // Calling getClass on a missing entry throws NullPointerException, so every flagged
            // key must already have an a stored.
            eventTime.getClass();
            sparseArray2.append(key, eventTime);
        }
        events.b_3 = sparseArray2;
        // The listener gets the state together with the events whose keys match the flags.
        analyticsListener.c(state, events);
    }

    /**
     * Passes b as the a and c as the g straight to the listener's abstract a callback.
     */
    @Override // com.google.android.exoplayer2.util.i
    public final void invoke(Object event) {
        ((c) event).a((a) this.b, (androidx.media3.exoplayer.rtsp.reader.g) this.c);
    }

    /**
     * Each call creates a new b from the string and the owner's c field and stores it in owner.q
     * before returning it, so the owner always keeps the most recently created one.
     */
    @Override // com.google.android.exoplayer2.upstream.i
    public final com.google.android.exoplayer2.upstream.j createDataSource_2() {
        String source = (String) this.b;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f owner = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f) this.c;
        owner.q = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b(source, owner.c);
        return owner.q;
    }

    /**
     * b must be the display implementation and c the Activity; the message and callbacks are
     * passed through unchanged.
     */
    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public final void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.b, (Activity) this.c, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    /**
     * Kind 5 forwards with a Date, kind 6 with a HashMap, and any other kind goes to the realtime
     * client with c as a second Task; the incoming task is always the last argument.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.a) {
            case 5:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.b, (Date) this.c, task);
            case 6:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.b, (HashMap) this.c, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.b, (Task) this.c, task);
        }
    }

    /**
     * Hands the entry to g.a along with the CountDownLatch held in c.
     */
    @Override // com.mbridge.msdk.config.component.load.downloader.database.c.a
    public final void a(com.mbridge.msdk.config.component.load.downloader.database.b entry) {
        com.mbridge.msdk.config.component.load.downloader.core.g.a((com.mbridge.msdk.config.component.load.downloader.core.g) this.b, (CountDownLatch) this.c, entry);
    }

    /**
     * Forwards the boolean result together with the cache manager in b and the Context in c.
     */
    @Override // com.pubmatic.sdk.common.cache.POBCacheManager.ProfileResultListener
    public final void onProfileResult(boolean result) {
        POBCacheManager.b((POBCacheManager) this.b, (Context) this.c, result);
    }

    /**
     * Here b is the String and c the handler, the reverse of most methods, where b holds the
     * owning object.
     */
    @Override // com.pubmatic.sdk.common.utility.POBImageDownloadManager.POBImageDownloadListener
    public final void onComplete(Map map) {
        POBCTAOverlayHandler.d((String) this.b, (POBCTAOverlayHandler) this.c, map);
    }

    /**
     * Kinds 14 to 16 and the default expect a builder in b, a List in c and a ParseResult as the
     * argument; kind 13 expects a VastResult; kind 12 chains two consumers.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 12:
                NonNullConsumerUtils.a((NonNullConsumer) this.b, (NonNullConsumer) this.c, obj);
                return;
            case 13:
                VastTreeBuilder.a((HashSet) this.b, (NonNullConsumer) this.c, (VastResult) obj);
                return;
            case 14:
                ExtensionParser.c((Extension.Builder) this.b, (List) this.c, (ParseResult) obj);
                return;
            case 15:
                IconParser.f((Icon.Builder) this.b, (List) this.c, (ParseResult) obj);
                return;
            case 16:
                VerificationParser.f((Verification.Builder) this.b, (List) this.c, (ParseResult) obj);
                return;
            default:
                VideoClicksParser.b((VideoClicks.Builder) this.b, (List) this.c, (ParseResult) obj);
                return;
        }
    }

    /**
     * Any kind except 2 builds one k per track with the string from c; kind 2 builds one n per
     * track, each carrying a flag for whether it fits under the pixel ceiling.
     */
    @Override // com.google.android.exoplayer2.trackselection.l
    public final f1 a(int groupIndex, a1 trackGroup, int[] formatSupport) {
        int maxPixels;
        int height;
        switch (this.a) {
            default: {
                com.google.android.exoplayer2.trackselection.h params = (com.google.android.exoplayer2.trackselection.h) this.b;
                String text = (String) this.c;
                f0 builder = j0.s();
                // Reads formatSupport by track index, so the array needs at least trackGroup.a_3
                // entries or this throws ArrayIndexOutOfBoundsException.
                for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
                    builder.a(new com.google.android.exoplayer2.trackselection.k(groupIndex, trackGroup, trackIndex, params, formatSupport[trackIndex], text));
                }
                return builder.g();
            }
            case 2: {
                com.google.android.exoplayer2.trackselection.h params = (com.google.android.exoplayer2.trackselection.h) this.b;
                // c holds one support value per group, indexed by groupIndex.
                int groupSupport = ((int[]) this.c)[groupIndex];
                int limitWidth = params.i;
                int limitHeight = params.j;
                boolean mayRotate = params.k;
                // An unbounded width or height disables the ceiling, and at the end every track is
                // then flagged true.
                if (limitWidth == Integer.MAX_VALUE || limitHeight == Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                } else {
                    // If no track qualifies, this stays at MAX_VALUE, which also disables the
                    // ceiling.
                    int smallestPixels = Integer.MAX_VALUE;
                    for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
                        b0 format = trackGroup.d_3[trackIndex];
                        int width = format.q;
                        // Tracks without a positive width and height are skipped; height is read
                        // only when width is positive.
                        if (width > 0 && (height = format.r) > 0) {
                            int boxWidth;
                            int boxHeight;
                            // When rotation is allowed, the limit box is turned to the track's orientation.
                            if (mayRotate && (width > height) != (limitWidth > limitHeight)) {
                                // Example: with a 1920x1080 limit and a 720x1280 track, the box
                                // becomes 1080x1920.
                                boxWidth = limitHeight;
                                boxHeight = limitWidth;
                            } else {
                                boxWidth = limitWidth;
                                boxHeight = limitHeight;
                            }
                            // Largest size with the track's aspect ratio that fits in the box.
                            Point point;
                            // Cross-multiplying compares aspect ratios without division. Example:
                            // a 1280x720 track in a 1920x1080 box gives 1382400 on both sides, so
                            // the first branch is taken with x 1920 and y from b0.f of 1382400 and
                            // 1280.
                            if (width * boxHeight >= height * boxWidth) {
                                point = new Point(boxWidth, com.google.android.exoplayer2.util.b0.f(height * boxWidth, width));
                            } else {
                                point = new Point(com.google.android.exoplayer2.util.b0.f(width * boxHeight, height), boxHeight);
                            }
                            int pixels = format.q * format.r;
                            // A track qualifies when both of its sides reach 98 percent of the
                            // fitted size, truncated. Example: a 1920x1080 point needs at least
                            // 1881 by 1058, so a 1920x1080 track qualifies with 2073600 pixels;
                            // the smallest qualifying pixel count becomes the ceiling.
                            if (width >= ((int) (point.x * 0.98f)) && height >= ((int) (point.y * 0.98f)) && pixels < smallestPixels) {
                                smallestPixels = pixels;
                            }
                        }
                    }
                    maxPixels = smallestPixels;
                }
                f0 builder = j0.s();
                for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
                    b0 format = trackGroup.d_3[trackIndex];
                    int width = format.q;
                    int pixels = -1;
                    // Only -1 in either dimension marks the size as unknown here, which leaves
                    // pixels at -1.
                    if (!(width == -1 || (height = format.r) == -1)) {
                        pixels = width * height;
                    }
                    // The last argument is true when there is no ceiling, or when the pixel count
                    // is known and at most the ceiling; with a ceiling set, an unknown size gives
                    // false.
                    builder.a(new n(groupIndex, trackGroup, trackIndex, params, formatSupport[trackIndex], groupSupport, maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels)));
                }
                return builder.g();
            }
        }
    }

    /**
     * Kinds 18 to 25 delegate to static helpers, while kinds 26 to 28 and the default build log
     * text here; an unlisted kind falls to the default.
     */
    @Override // io.bidmachine.utils.lazy.b
    public final Object get() {
        switch (this.a) {
            case 18:
                return AdRequest.a((String) this.b, (Double) this.c);
            case 19:
                return AdRequest.d((NetworkConfig) this.b, (String) this.c);
            case 20:
                return AdResponseAdProcessCallback.l((io.bidmachine.util.viewabilitytracker.model.a) this.b, (AdResponse) this.c);
            case 21:
                return AdResponseAdProcessCallback.i((AdResponseAdProcessCallback) this.b, (AdResponse) this.c);
            case 22:
                return AdResponseAdProcessCallback.g((io.bidmachine.util.viewabilitytracker.model.a) this.b, (io.bidmachine.utils.a) this.c);
            case 23:
                return ApiRequest.a((Throwable) this.b, (URLConnection) this.c);
            case 24:
                return BidMachine.c((String) this.b, (List) this.c);
            case 25:
                return BidMachineAd.c((BidMachineAd) this.b, (String) this.c);
            case 26:
                // Prefixes the text from f2.b of the message in c with the tag in b inside
                // brackets.
                return String.format("[%s] %s", (String) this.b, f2.b((MessageOrBuilder) this.c));
            case 27:
                // Includes the ad unit id from b and the string form of c.
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", ((NetworkAdUnit) this.b).getId(), (io.bidmachine.ads.networks.gam.l) this.c);
            case 28: {
                d0 network = (d0) this.b;
                String reason = (String) this.c;
                // Example: with network.d of X and reason Y, the result is "(X)
                // onWaterfallRequestFail - Y".
                return "(" + network.d + ") onWaterfallRequestFail - " + reason;
            }
            default: {
                // Produces display.c, then display.d in parentheses, then the fixed text and the
                // error's string form, separated by " - ".
                io.bidmachine.displays.e display = (io.bidmachine.displays.e) this.b;
                io.bidmachine.utils.a error = (io.bidmachine.utils.a) this.c;
                StringBuilder sb = new StringBuilder();
                sb.append(display.c);
                sb.append(" (");
                sb.append(display.d);
                sb.append(") - ");
                sb.append("Header bidding collect fail");
                sb.append(" - ");
                sb.append(error);
                return sb.toString();
            }
        }
    }
}
