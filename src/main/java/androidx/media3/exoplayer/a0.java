/*
 * Runs one of several deferred callbacks, chosen by the kind code, over a flag and three untyped
 * slots. Kind 0 and the default kind create a media-metrics listener for a Context, may attach it
 * to the player's analytics, and pass its log session id to a session holder while holding that
 * holder's lock. Kinds 1 to 9 hand the flag and the three objects to a single static helper each.
 * The three constructors differ only in parameter order, so callers must put each object in the
 * slot that its kind casts it to.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.metrics.LogSessionId;

import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Map;

public final class a0 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 9 takes the default branch.
     */
    public final int a_3;
    /**
     * Its meaning depends on the kind: for the metrics kinds it decides whether the listener is
     * added to the player.
     */
    public final boolean b_3;
    public final Object c;
    public final Object d;
    public final Object e;

    @Override // java.lang.Runnable
    public final void run() {
        MediaMetricsListener metricsListener;
        switch (this.a_3) {
            case 0:
                Context context = (Context) this.c;
                boolean registerListener = this.b_3;
                f0 player = (f0) this.d;
                androidx.media3.exoplayer.analytics.o0 sessionOwner = (androidx.media3.exoplayer.analytics.o0) this.e;
                metricsListener = MediaMetricsListener.create(context);
                // A null result means no metrics listener could be created; the task then only
                // logs, so no listener is added and no session id is set.
                if (metricsListener == null) {
                    androidx.media3.common.util.b.C("MediaMetricsService unavailable.");
                    return;
                } else {
                    // The flag gates only the analytics registration; the session id below is set
                    // whether or not the listener receives events.
                    if (registerListener) {
                        player.t.addListener(metricsListener);
                    }
                    LogSessionId logSessionId = metricsListener.getLogSessionId();
                    // Locking on the owner orders this write against any other block that
                    // synchronises on the same owner object.
                    synchronized (sessionOwner) {
                        androidx.media3.exoplayer.analytics.n0 sessionHolder = sessionOwner.b;
                        // getClass acts as a null check, so a missing holder throws
                        // NullPointerException here instead of inside the call.
                        sessionHolder.getClass();
                        sessionHolder.a(logSessionId);
                    }
                    return;
                }
            case 1:
                // Kinds 1 to 9 pass the stored objects straight through; the casts fix the type
                // each slot must hold, so a mismatched constructor call fails with
                // ClassCastException only when the task runs.
                EventServiceImpl.a((EventServiceImpl) this.c, (String) this.d, (Map) this.e, this.b_3);
                return;
            case 2:
                v2.o(this.b_3, (MaxRewardedAdListener) this.c, (MaxAd) this.d, (MaxReward) this.e);
                return;
            case 3:
                v2.N(this.b_3, (MaxNativeAdListener) this.c, (MaxNativeAdView) this.d, (MaxAd) this.e);
                return;
            case 4:
                v2.f(this.b_3, (MaxAdListener) this.c, (String) this.d, (MaxError) this.e);
                return;
            case 5:
                v2.K(this.b_3, (MaxAdExpirationListener) this.c, (MaxAd) this.d, (MaxAd) this.e);
                return;
            case 6:
                v2.g(this.b_3, (MaxAdListener) this.c, (MaxAd) this.d, (MaxError) this.e);
                return;
            case 7:
                v2.B(this.b_3, (MaxNativeAdListener) this.c, (String) this.d, (MaxError) this.e);
                return;
            case 8:
                SessionReportingCoordinator.a((SessionReportingCoordinator) this.c, (CrashlyticsReport.Session.Event) this.d, (EventMetadata) this.e, this.b_3);
                return;
            case 9:
                com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r) this.c, (com.vungle.ads.internal.network.q) this.d, (String) this.e, this.b_3);
                return;
            // Mirrors kind 0 for the parallel player classes, but adds the listener through the
            // collector's f field and reads the session id through i().
            default:
                Context context2 = (Context) this.c;
                boolean registerListener2 = this.b_3;
                io.bidmachine.media3.exoplayer.p_2 player2 = (io.bidmachine.media3.exoplayer.p_2) this.d;
                io.bidmachine.media3.exoplayer.analytics.h sessionOwner2 = (io.bidmachine.media3.exoplayer.analytics.h) this.e;
                io.bidmachine.media3.exoplayer.analytics.g metricsListener2 = io.bidmachine.media3.exoplayer.analytics.g.g(context2);
                if (metricsListener2 == null) {
                    io.bidmachine.media3.common.util.a.A("MediaMetricsService unavailable.");
                    return;
                } else {
                    if (registerListener2) {
                        // The collector is null-checked by getClass before its f field is used to
                        // add the listener.
                        io.bidmachine.media3.exoplayer.analytics.d collector = player2.t_3;
                        collector.getClass();
                        collector.f.a(metricsListener2);
                    }
                    LogSessionId logSessionId2 = metricsListener2.i();
                    synchronized (sessionOwner2) {
                        androidx.media3.exoplayer.analytics.n0 sessionHolder2 = sessionOwner2.b;
                        sessionHolder2.getClass();
                        sessionHolder2.a(logSessionId2);
                    }
                    return;
                }
        }
    }

    /**
     * Flag-first order; the stored fields are identical to the other constructors, only the
     * argument order differs.
     */
    public a0(boolean flag, Object first, Object second, Object third, int kind) {
        this.a_3 = kind;
        this.b_3 = flag;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    /**
     * Flag-last order, used where the flag follows the three objects.
     */
    public a0(Object first, Object second, Object third, boolean flag, int kind) {
        this.a_3 = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b_3 = flag;
    }

    /**
     * Context-first order, matching the metrics kinds, which cast slot c to Context.
     */
    public a0(Context context, boolean flag, Object second, Object third, int kind) {
        this.a_3 = kind;
        this.c = context;
        this.b_3 = flag;
        this.d = second;
        this.e = third;
    }
}
