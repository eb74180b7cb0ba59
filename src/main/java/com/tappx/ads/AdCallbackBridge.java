/*
 * Implements many unrelated callback interfaces in one class and acts on a single target object,
 * using the integer kind chosen at construction to pick a branch where callbacks differ. Each
 * callback casts target to the type its branch expects, so a bridge built for one role must only
 * receive that role's callbacks, or the cast throws ClassCastException. Callbacks that take target
 * as a c0 first report to its optional measurer o, then forward through the bridge stored in its
 * field n; that bridge's own kind picks between the kind-7 path and the default path, which acts
 * on a p_2. Other methods forward Tappx interstitial events to a CustomEventInterstitialListener,
 * relay AdListener events to an AdView's external listener, finish HLS track-group assembly and
 * answer segment queries with a fixed one-segment layout.
 */
package com.tappx.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tappx.sdk.adapters.AdmobInterstitialAdapter;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

import io.bidmachine.AdListener;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdView;
import io.bidmachine.IAd;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Shared callback implementation; {@code kind} selects which behavior a method runs
 * and {@code target} holds the object the callback acts on.
 */
public final class AdCallbackBridge implements ListenerHost.Listener, ResultCallback, TappxInterstitialListener, com.unity3d.scar.adapter.common.scarads.b, AdListener, InstallReferrerStateListener, io.bidmachine.iab.mraid.i, io.bidmachine.media3.exoplayer.dash.h, io.bidmachine.media3.exoplayer.source.v0, io.bidmachine.util.f, io.bidmachine.rendering.c, io.bidmachine.rendering.internal.view.j, io.bidmachine.rendering.internal.controller.f, io.reactivex.functions.c {
    /**
     * Selects the branch in the switch-based methods: the switches test 1, 3 and 7, and the
     * int-only constructor tests 17; any other value takes the default branch.
     */
    public final int kind;
    /**
     * Final, so one instance keeps a single role for its lifetime; each callback casts it to its
     * own expected type.
     */
    public final Object target;

    /**
     * Nothing checks that target matches kind, so a mismatch only shows up as a ClassCastException
     * in the first callback that casts it.
     */
    public AdCallbackBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignore(String message) {
    }

    private final void noOp() {
    }

    /**
     * Part of a one-segment layout: segment 0 starts at time 0, matching getFirstSegmentNum and
     * getSegmentNum, which both return 0.
     */
    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getTimeUs(long segmentNum) {
        return 0L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final boolean isExplicit() {
        return true;
    }

    /**
     * Kind 7 ignores the close; the default path treats target as a p_2, sets c, runs p_2.b, then
     * notifies once and optionally calls d().
     */
    public final void handleClose() {
        switch (this.kind) {
            case 7:
                return;
            default:
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onClose");
                io.bidmachine.iab.mraid.p_2 interstitial = (io.bidmachine.iab.mraid.p_2) this.target;
                interstitial.c.set(true);
                io.bidmachine.iab.mraid.p_2.b(interstitial);
                // h makes notification one-shot: a second close still sets c and runs b but
                // returns here, so l(interstitial) never runs twice.
                if (interstitial.h) {
                    return;
                }
                interstitial.h = true;
                io.bidmachine.iab.mraid.q interstitialListener = interstitial.f;
                if (interstitialListener != null) {
                    interstitialListener.l(interstitial);
                }
                // d() runs after the listener only when j is set; otherwise the close ends with
                // the notification.
                if (interstitial.j) {
                    interstitial.d();
                    return;
                }
                return;
        }
    }

    /**
     * Expiry path: the measurer hears the error first, then kind 7 calls m0 on the listener's
     * target while the default path calls n(error) on the p_2's listener f.
     */
    @Override
    public final void r(io.bidmachine.iab.b error) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.p0(error);
        }
        // n holds another AdCallbackBridge, and its kind and target, not this one's, decide the
        // forwarding; a null n drops the event after the measurer call.
        AdCallbackBridge listener = view.n;
        if (listener != null) {
            switch (listener.kind) {
                case 7:
                    ((androidx.compose.runtime.tooling.b) (io.bidmachine.unified.f) listener.target).m0();
                    return;
                default:
                    io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onExpired (%s)", error);
                    io.bidmachine.iab.mraid.q interstitialListener = ((io.bidmachine.iab.mraid.p_2) listener.target).f;
                    if (interstitialListener != null) {
                        interstitialListener.n(error);
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Load-failure path with the same measurer-then-forward order as r.
     */
    @Override
    public final void n(io.bidmachine.iab.b error) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.p0(error);
        }
        AdCallbackBridge listener = view.n;
        if (listener != null) {
            switch (listener.kind) {
                case 7:
                    io.bidmachine.unified.f callback = (io.bidmachine.unified.f) listener.target;
                    // Kind 7 converts the error with w.x into an io.bidmachine.utils.a before
                    // handing it to n0.
                    io.bidmachine.utils.a adError = com.google.android.play.core.hsdp.service.w.x(error);
                    ((androidx.compose.runtime.tooling.b) callback).n0(adError);
                    return;
                default:
                    io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onLoadFailed (%s)", error);
                    io.bidmachine.iab.mraid.p_2 interstitial = (io.bidmachine.iab.mraid.p_2) listener.target;
                    io.bidmachine.iab.mraid.p_2.b(interstitial);
                    // g is cleared and i set on the p_2 before notifying, so the failure is
                    // recorded even when f is null.
                    interstitial.g = false;
                    interstitial.i = true;
                    io.bidmachine.iab.mraid.q interstitialListener = interstitial.f;
                    if (interstitialListener != null) {
                        interstitialListener.j(error);
                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public final void g(io.bidmachine.iab.mraid.w position) {
        ((io.bidmachine.iab.mraid.c0) this.target).h(position);
    }

    /**
     * Show failure shares the measurer-first order but leaves the kind switch to handleShowFailed
     * on the bridge in n.
     */
    @Override
    public final void w(io.bidmachine.iab.b error) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.p0(error);
        }
        AdCallbackBridge listener = view.n;
        if (listener != null) {
            listener.handleShowFailed(error);
        }
    }

    /**
     * Called on the bridge from the view's n, so this.kind is that listener's kind. The default
     * path resets g and sets i like a load failure, but passes the error to p_2.c instead of
     * calling f directly.
     */
    public final void handleShowFailed(io.bidmachine.iab.b error) {
        switch (this.kind) {
            case 7:
                io.bidmachine.unified.f callback = (io.bidmachine.unified.f) this.target;
                io.bidmachine.utils.a adError = com.google.android.play.core.hsdp.service.w.x(error);
                ((androidx.compose.runtime.tooling.b) callback).o0(adError);
                return;
            default:
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onShowFailed (%s)", error);
                io.bidmachine.iab.mraid.p_2 interstitial = (io.bidmachine.iab.mraid.p_2) this.target;
                io.bidmachine.iab.mraid.p_2.b(interstitial);
                interstitial.g = false;
                interstitial.i = true;
                interstitial.c(error);
                return;
        }
    }

    /**
     * Shown event: the measurer's i0 runs first; kind 7 reports processShown to the
     * AdProcessCallback held in its target's b_3.
     */
    @Override
    public final void A() {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.i0();
        }
        AdCallbackBridge listener = view.n;
        if (listener != null) {
            switch (listener.kind) {
                case 7:
                    ((AdProcessCallback) ((androidx.compose.runtime.tooling.b) (io.bidmachine.unified.f) listener.target).b_3).processShown();
                    return;
                default:
                    io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onShown");
                    io.bidmachine.iab.mraid.p_2 interstitial = (io.bidmachine.iab.mraid.p_2) listener.target;
                    // b is raised before onShown is called, and is raised even when f is null.
                    interstitial.b.set(true);
                    io.bidmachine.iab.mraid.q interstitialListener = interstitial.f;
                    if (interstitialListener != null) {
                        interstitialListener.onShown();
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Every segment number maps to the same target, which in this role must be a manifest j.
     */
    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final io.bidmachine.media3.exoplayer.dash.manifest.j getSegmentUrl_2(long segmentNum) {
        return (io.bidmachine.media3.exoplayer.dash.manifest.j) this.target;
    }

    @Override
    public final boolean l() {
        return false;
    }

    /**
     * The result is unboxed from Boolean, so a null result throws NullPointerException; click
     * verification is reported only for true, but h.d runs in both cases.
     */
    @Override
    public final void E(Object result) {
        Boolean verified = (Boolean) result;
        io.bidmachine.nativead.h nativeAd = (io.bidmachine.nativead.h) this.target;
        if (verified) {
            nativeAd.getAdProcessCallback().processClickVerified();
        }
        io.bidmachine.nativead.h.d(nativeAd);
    }

    @Override
    public final void d() {
    }

    /**
     * Page-loaded handling: hides the loading indicator, re-applies visibility only when i.f()
     * holds, hands the WebView to the measurer, then may call o().
     */
    @Override
    public final void x(WebView webView, String url, boolean visible) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        view.setLoadingVisible(false);
        if (view.i.f()) {
            view.i(view, visible);
        }
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.j0(webView);
        }
        // o() runs only in FullLoad mode and not for the blank data:text/html,<html></html> page;
        // url must be non-null here or equals throws.
        if (view.p == io.bidmachine.iab.a.FullLoad && !url.equals("data:text/html,<html></html>")) {
            view.o();
        }
    }

    @Override
    public final void h() {
        ((io.bidmachine.iab.mraid.c0) this.target).m();
    }

    /**
     * Expand handling: lazily builds the container j under a parent found by z.d; with no
     * ViewGroup parent it logs and returns false without touching webView.
     */
    @Override
    public final boolean i(io.bidmachine.iab.mraid.k0 webView, io.bidmachine.iab.mraid.w position, boolean visible) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        View expandedView = view.j;
        // A j that exists but was detached from its parent is replaced with a new container rather
        // than reused.
        if (expandedView == null || expandedView.getParent() == null) {
            // The context from q() is preferred; the view's own context is used only when q()
            // returns null.
            Context context = view.q();
            View parent = io.bidmachine.iab.mraid.z.d(context == null ? view.getContext() : context, view);
            if (!(parent instanceof ViewGroup)) {
                io.bidmachine.iab.mraid.u.c("MraidView", "Can't add expanded view because can't find required parent");
                return false;
            }
            (view.j = new io.bidmachine.iab.view.c(view.getContext())).setCloseClickListener(view);
            ((ViewGroup) parent).addView(view.j);
        }
        io.bidmachine.iab.utils.a0.g(webView);
        view.j.addView(webView);
        // Visibility is applied to the container j, not the root view, and then the position is
        // set through h.
        view.i(view.j, visible);
        view.h(position);
        return true;
    }

    @Override
    public final void j() {
        ((io.bidmachine.iab.mraid.c0) this.target).o();
    }

    /**
     * Only the default kind logs the play-video URL; kind 7 or a null n does nothing.
     */
    @Override
    public final void B(String url) {
        AdCallbackBridge listener = ((io.bidmachine.iab.mraid.c0) this.target).n;
        if (listener != null) {
            switch (listener.kind) {
                case 7:
                    return;
                default:
                    io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onPlayVideo (%s)", url);
                    return;
            }
        }
    }

    /**
     * Ignored while t is set; D latches true on the first visible call and is never cleared here,
     * and j(visible) receives every other change.
     */
    @Override
    public final void q(boolean visible) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        if (view.t) {
            return;
        }
        if (visible && !view.D) {
            view.D = true;
        }
        view.j(visible);
    }

    /**
     * Wraps the single value in a one-element Object array for the zipper in the target's c,
     * passes the result to a.a with the null-value message, then returns it.
     */
    @Override // io.reactivex.functions.c
    public final Object apply(Object value) {
        Object result = ((io.bidmachine.media3.common.util.g) ((io.reactivex.internal.operators.maybe.h) this.target).c).apply(new Object[]{value});
        io.reactivex.internal.functions.a.a(result, "The zipper returned a null value");
        return result;
    }

    /**
     * Decrements r_3 and builds the merged track groups only when it falls to 0 or below; for
     * example, with r_3 at 3 the first two calls return early and the third does the work.
     */
    public final void onPrepared() {
        io.bidmachine.media3.exoplayer.hls.h mediaPeriod = (io.bidmachine.media3.exoplayer.hls.h) this.target;
        int pending = mediaPeriod.r_3 - 1;
        mediaPeriod.r_3 = pending;
        if (pending > 0) {
            return;
        }
        io.bidmachine.media3.exoplayer.hls.n[] wrappers = mediaPeriod.t;
        int totalGroupCount = 0;
        for (io.bidmachine.media3.exoplayer.hls.n wrapper : wrappers) {
            // d() is called before every read of I, in both passes.
            wrapper.d();
            totalGroupCount += wrapper.I.a_3;
        }
        io.bidmachine.media3.common.l0[] trackGroups = new io.bidmachine.media3.common.l0[totalGroupCount];
        int groupIndex = 0;
        // Second pass copies in wrapper order, then group order; in the 2 + 1 example, slots 0 and
        // 1 come from the first wrapper and slot 2 from the second.
        for (io.bidmachine.media3.exoplayer.hls.n wrapper : mediaPeriod.t) {
            wrapper.d();
            int groupCount = wrapper.I.a_3;
            int index = 0;
            while (index < groupCount) {
                wrapper.d();
                trackGroups[groupIndex] = wrapper.I.a(index);
                index++;
                groupIndex++;
            }
        }
        // s is assigned before q.a is called, so that callback already sees the finished groups.
        mediaPeriod.s = new io.bidmachine.media3.exoplayer.source.b1(trackGroups);
        mediaPeriod.q.a(mediaPeriod);
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Work is moved to a new thread built from v1 with this bridge and the response code, so
        // the referrer callback returns at once.
        new Thread(new io.bidmachine.v1(this, responseCode)).start();
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Tappx interstitial events map one-to-one onto the CustomEventInterstitialListener in target:
     * clicked to onAdClicked, dismissed to onAdClosed, loaded to onAdLoaded, shown to onAdOpened.
     */
    @Override // com.tappx.sdk.android.TappxInterstitialListener
    public final void onInterstitialClicked(TappxInterstitial tappxInterstitial) {
        ((CustomEventInterstitialListener) this.target).onAdClicked();
    }

    @Override // com.tappx.sdk.android.TappxInterstitialListener
    public final void onInterstitialDismissed(TappxInterstitial tappxInterstitial) {
        ((CustomEventInterstitialListener) this.target).onAdClosed();
    }

    @Override // com.tappx.sdk.android.TappxInterstitialListener
    public final void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError) {
        Objects.toString(tappxAdError);
        ((CustomEventInterstitialListener) this.target).onAdFailedToLoad(AdmobInterstitialAdapter.a(tappxAdError));
    }

    @Override // com.tappx.sdk.android.TappxInterstitialListener
    public final void onInterstitialLoaded(TappxInterstitial tappxInterstitial) {
        ((CustomEventInterstitialListener) this.target).onAdLoaded();
    }

    @Override // com.tappx.sdk.android.TappxInterstitialListener
    public final void onInterstitialShown(TappxInterstitial tappxInterstitial) {
        ((CustomEventInterstitialListener) this.target).onAdOpened();
    }

    /**
     * Kind 3 stores holder.b in the ConcurrentHashMap under the a key of holder.c, replacing any
     * earlier entry with that key; any other kind treats target as a CountDownLatch and releases
     * one count.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 3:
                androidx.core.provider.m holder = (androidx.core.provider.m) this.target;
                ((ConcurrentHashMap) ((com.unity3d.scar.adapter.v2100.a) holder.d_3).c).put(((com.unity3d.scar.adapter.common.scarads.c) holder.c).a, (com.unity3d.scar.adapter.v2300.scarads.c) holder.b);
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * Each AdView callback passes adView, not the IAd argument, to externalListener and does
     * nothing when that listener is null.
     */
    @Override // io.bidmachine.AdListener
    public final void onAdClicked(IAd iAd) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override // io.bidmachine.AdListener
    public final void onAdExpired(IAd iAd) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    @Override // io.bidmachine.AdListener
    public final void onAdImpression(IAd iAd) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override // io.bidmachine.AdListener
    public final void onAdLoadFailed(IAd iAd, io.bidmachine.utils.a adError) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, adError);
        }
    }

    @Override // io.bidmachine.AdListener
    public final void onAdLoaded(IAd iAd) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }
        // performShow runs even when externalListener is null, so a loaded AdView is always shown.
        adView.performShow();
    }

    @Override // io.bidmachine.AdListener
    public final void onAdShowFailed(IAd iAd, io.bidmachine.utils.a adError) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, adError);
        }
    }

    /**
     * Forwards to q.f with the media period itself, not the w0 source that raised the event.
     */
    @Override
    public final void f(io.bidmachine.media3.exoplayer.source.w0 source) {
        io.bidmachine.media3.exoplayer.hls.h mediaPeriod = (io.bidmachine.media3.exoplayer.hls.h) this.target;
        mediaPeriod.q.f(mediaPeriod);
    }

    /**
     * Kind 1 completes the PrivacyManagerImpl target with true and ignores result; any other kind
     * needs a Uri result and posts the video target and uri through c.b as a TaskRunnable.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 1:
                ((PrivacyManagerImpl) this.target).complete(true);
                return;
            default:
                Uri uri = (Uri) result;
                io.bidmachine.rendering.internal.adform.video.c videoAd = (io.bidmachine.rendering.internal.adform.video.c) this.target;
                io.bidmachine.rendering.utils.c.b(new io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable(11, videoAd, uri));
                return;
        }
    }

    /**
     * Browser-open event: a null n returns before the loading indicator is shown; otherwise the
     * indicator is shown before forwarding.
     */
    @Override
    public final void u(String url) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        if (view.n == null) {
            return;
        }
        view.setLoadingVisible(true);
        AdCallbackBridge listener = view.n;
        switch (listener.kind) {
            case 7:
                // Kind 7 opens the url itself through d.b, with a d wrapping the listener's target
                // and the view.
                io.bidmachine.rendering.utils.d.b(view.getContext(), url, new io.bidmachine.utils.d((io.bidmachine.unified.f) listener.target, view));
                return;
            default:
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url);
                io.bidmachine.iab.mraid.q interstitialListener = ((io.bidmachine.iab.mraid.p_2) listener.target).f;
                if (interstitialListener != null) {
                    interstitialListener.h(url, view);
                    return;
                }
                return;
        }
    }

    /**
     * Click-type event: the loading indicator and the measurer's onAdClicked both come before
     * forwarding; the default branch calls o on f.
     */
    @Override
    public final void F(io.bidmachine.iab.mraid.l source, String url) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        if (view.n == null) {
            return;
        }
        view.setLoadingVisible(true);
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.onAdClicked();
        }
        AdCallbackBridge listener = view.n;
        switch (listener.kind) {
            case 7:
                ((androidx.compose.runtime.tooling.b) (io.bidmachine.unified.f) listener.target).l0();
                Context context = view.getContext();
                com.cyleren.nk callback = new com.cyleren.nk(view, 9);
                io.bidmachine.rendering.internal.deeplinkprocessor.d processor = io.bidmachine.rendering.utils.d.b_3;
                // Throws NullPointerException here when b_3 is null, before a is called.
                processor.getClass();
                processor.a(context, io.bidmachine.rendering.utils.d.c(url), callback);
                return;
            default:
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", url);
                io.bidmachine.iab.mraid.q interstitialListener = ((io.bidmachine.iab.mraid.p_2) listener.target).f;
                if (interstitialListener != null) {
                    interstitialListener.o(url, view);
                    return;
                }
                return;
        }
    }

    /**
     * Same flow as F, but kind 7 uses the processor in d.c_3 with a v2300.a callback, and the
     * default branch calls g instead of o; both default branches log the same onCalendarEvent
     * text.
     */
    @Override
    public final void m(io.bidmachine.iab.mraid.l source, String url) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        if (view.n == null) {
            return;
        }
        view.setLoadingVisible(true);
        io.bidmachine.iab.measurer.a measurer = view.o;
        if (measurer != null) {
            measurer.onAdClicked();
        }
        AdCallbackBridge listener = view.n;
        switch (listener.kind) {
            case 7:
                ((androidx.compose.runtime.tooling.b) (io.bidmachine.unified.f) listener.target).l0();
                Context context = view.getContext();
                com.unity3d.scar.adapter.v2300.a callback = new com.unity3d.scar.adapter.v2300.a(view, 5);
                io.bidmachine.rendering.internal.deeplinkprocessor.b processor = io.bidmachine.rendering.utils.d.c_3;
                processor.getClass();
                processor.a(context, io.bidmachine.rendering.utils.d.c(url), callback);
                return;
            default:
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", url);
                io.bidmachine.iab.mraid.q interstitialListener = ((io.bidmachine.iab.mraid.p_2) listener.target).f;
                if (interstitialListener != null) {
                    interstitialListener.g(url, view);
                    return;
                }
                return;
        }
    }

    /**
     * Privacy sheet: kind 7 shows it through the companion, while the default path passes the p_2
     * and the params to f.
     */
    @Override
    public final void t(io.bidmachine.rendering.model.o1 privacySheetParams) {
        io.bidmachine.iab.mraid.c0 view = (io.bidmachine.iab.mraid.c0) this.target;
        AdCallbackBridge listener = view.n;
        if (listener == null) {
            return;
        }
        switch (listener.kind) {
            case 7:
                io.bidmachine.rendering.view.a companion = io.bidmachine.rendering.view.c.Companion;
                Context context = view.q();
                // Context comes from j.c, built from q() or, when q() is null, the view's own
                // context.
                Context sheetContext = io.bidmachine.core.j.c(context == null ? view.getContext() : context, view);
                companion.getClass();
                io.bidmachine.rendering.view.a.a(sheetContext, privacySheetParams);
                return;
            default:
                // toString() is evaluated for the log even with no listener, so null params throw
                // here.
                io.bidmachine.iab.mraid.u.a("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", privacySheetParams.toString());
                io.bidmachine.iab.mraid.p_2 interstitial = (io.bidmachine.iab.mraid.p_2) listener.target;
                io.bidmachine.iab.mraid.q interstitialListener = interstitial.f;
                if (interstitialListener != null) {
                    interstitialListener.a(interstitial, privacySheetParams);
                    return;
                }
                return;
        }
    }

    @Override
    public final void notifyReady() {
        // Target must be an AdRenderer, which is passed to the static onReady.
        AdRenderer.onReady((AdRenderer) this.target);
    }

    @Override
    public final void c(io.bidmachine.rendering.model.h0 error) {
        ((io.bidmachine.rendering.internal.adform.video.c) this.target).z(error);
    }

    /**
     * Logs with the container's a_3 tag, then calls s() on the failed phase itself.
     */
    @Override
    public final void e(io.bidmachine.rendering.internal.controller.z phase, io.bidmachine.rendering.model.h0 error) {
        com.bumptech.glide.d.e(((io.bidmachine.rendering.internal.view.k) this.target).a_3, "onAdPhaseFailToLoad (%s) - %s", phase, error);
        phase.s();
    }

    /**
     * Order matters: c attaches the container to the phase, i_3 receives an m0 over the container,
     * and only then is an i runnable posted through c.b.
     */
    @Override
    public final void k(io.bidmachine.rendering.internal.controller.z phase) {
        io.bidmachine.rendering.internal.view.k container = (io.bidmachine.rendering.internal.view.k) this.target;
        io.bidmachine.rendering.internal.meanbackground.q logTag = container.a_3;
        com.bumptech.glide.d.e(logTag, "onAdPhaseLoaded (%s)", phase);
        phase.c(container, container);
        phase.i_3 = new io.bidmachine.iab.mraid.m0(container, 8);
        com.bumptech.glide.d.e(logTag, "notifyPlaceholderLoaded");
        io.bidmachine.rendering.utils.c.b(new io.bidmachine.rendering.internal.view.i(container, 0));
    }

    /**
     * Fixed one-segment index: one segment is available for any time window, it covers the whole
     * period and it is numbered 0.
     */
    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        // The single segment lasts the whole period; for example, a periodDurationUs of 30000000
        // returns 30000000.
        return periodDurationUs;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        // The same constant is returned for every input; with one fixed segment, no later segment
        // becomes available.
        return -9223372036854775807L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getSegmentCount(long periodDurationUs) {
        return 1L;
    }

    @Override // io.bidmachine.media3.exoplayer.dash.h
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        return 0L;
    }

    /**
     * builder.a(flag) runs only when condition is true; on false, getClass only null-checks the
     * builder.
     */
    public final void addIf(int flag, boolean condition) {
        androidx.media3.common.m builder = (androidx.media3.common.m) this.target;
        if (condition) {
            builder.a(flag);
            return;
        }
        builder.getClass();
    }

    /**
     * Requires a CountDownLatch target, like the default branch of onAdLoaded.
     */
    public final void countDown() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Logs the error, then posts it to the dispatcher's handler through d(..., 1); with a null
     * handler the error is only logged.
     */
    public final void onAudioSinkError(Exception error) {
        io.bidmachine.media3.common.util.a.o("Audio sink error", error);
        io.bidmachine.media3.exoplayer.audio.e eventDispatcher = ((io.bidmachine.media3.exoplayer.audio.n) this.target).D0;
        Handler handler = eventDispatcher.a;
        if (handler != null) {
            handler.post(new io.bidmachine.media3.exoplayer.audio.d(eventDispatcher, error, 1));
        }
    }

    /**
     * Creates its own target: kind 17 gets a new single-thread executor, and any other kind gets a
     * new androidx.media3.common.m(2), which is the type addIf casts target to.
     */
    public AdCallbackBridge(int kind) {
        this.kind = kind;
        if (kind != 17) {
            this.target = new androidx.media3.common.m(2);
        } else {
            this.target = Executors.newSingleThreadExecutor();
        }
    }
}
