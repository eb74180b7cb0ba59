/*
 * Receives loaded AdMob native ads and handles them in two stages, chosen by the state field. A
 * state-0 instance is built by the constructor whose first parameter is the request. It either
 * hands the ad straight to a state-1 copy, or, when the request is enabled, first builds a
 * NativeAdBlockCheck that is given that copy. A state-1 instance installs a no-op paid-event
 * listener and posts the rest of the work to the main thread.
 */
package com.garlano.coreprovider.ads.natives.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class AdMobNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Fixed by the constructor that was used: 0 for the checking stage, 1 for the finishing stage.
     */
    public final int state;
    public final NativeAdRequest request;
    public final Context context;
    public final io.reactivex.internal.operators.maybe.c disposable;
    public final NativeAdViewInflater inflater;

    public AdMobNativeLoadListener(
        NativeAdRequest request,
        Context context,
        io.reactivex.internal.operators.maybe.c disposable,
        NativeAdViewInflater inflater) {
        this.state = 0;
        this.request = request;
        this.context = context;
        this.disposable = disposable;
        this.inflater = inflater;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        switch (state) {
            case 0:
                // The state-1 copy shares all four fields, so both stages work with the same
                // request, context, disposable and inflater.
                AdMobNativeLoadListener listener =
                    new AdMobNativeLoadListener(
                        this.disposable, this.context, this.inflater, this.request);
                NativeAdRequest request = this.request;
                // With the check disabled, the ad goes to the finishing stage synchronously on the
                // current thread.
                if (!request.enabled) {
                    listener.onNativeAdLoaded(ad);
                } else {
                    kotlinx.coroutines.scheduling.e dispatcher = p0.a;
                    kotlinx.coroutines.scheduling.d scheduler =
                        kotlinx.coroutines.scheduling.d.c;
                    // The block check gets the ad, request, disposable and the state-1 listener.
                    NativeAdBlockCheck blockCheck =
                        new NativeAdBlockCheck(
                            ad, request, this.disposable, listener, null);
                    b2 job = e0.D(c1.a, scheduler, null, blockCheck, 2);
                    // The job from e0.D is wrapped with the request and handed, together with
                    // this.disposable, to a.f.
                    NativeAdLoadJobHolder holder = new NativeAdLoadJobHolder(job, request);
                    io.reactivex.internal.disposables.a.f(
                        this.disposable, new io.reactivex.disposables.c(holder, 1));
                }
                return;
            default:
                // Replaces the ad's paid-event listener with one that ignores every event.
                ad.setOnPaidEventListener(new NoOpPaidEventListener());
                // Posting to the main looper means the final step runs on the main thread,
                // whatever thread delivered the ad.
                new Handler(Looper.getMainLooper())
                    .post(
                        new androidx.car.app.utils.d(
                            this.disposable, this.context, this.inflater, this.request, ad));
                return;
        }
    }

    /**
     * The parameter order differs from the other constructor so both can exist side by side; this
     * one always sets state to 1.
     */
    public AdMobNativeLoadListener(
        io.reactivex.internal.operators.maybe.c disposable,
        Context context,
        NativeAdViewInflater inflater,
        NativeAdRequest request) {
        this.state = 1;
        this.disposable = disposable;
        this.context = context;
        this.inflater = inflater;
        this.request = request;
    }
}
