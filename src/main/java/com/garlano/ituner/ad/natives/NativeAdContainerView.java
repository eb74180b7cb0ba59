/*
 * Fills a FrameLayout with a native-ad layout. populateAd inflates layoutResource, shows a
 * creative from AdCreativeCatalog.APPS with its icon and an INSTALL label, and then either calls
 * loadAd with the AdManager delegate or registers a ConsentListener and waits. loadAd combines the
 * stored consent, the ArrayList held by the activity's nb and a NativeAdViewInflater into a
 * reactive chain, and subscribes three NativeAdCallback instances to it. Each subscription goes
 * into disposables, which populateAd acts on before every rebuild. Detaching from the window
 * unregisters the consent listener.
 */
package com.garlano.ituner.ad.natives;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.h0;
import androidx.navigation.internal.g;

import com.garlano.coreprovider.ads.natives.data.NativeAdViewBindings;
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater;
import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.tordato.radios.egypt.R;
import com.ironsource.adqualitysdk.sdk.resolver.nb;
import com.squareup.picasso.Picasso;

import io.reactivex.internal.operators.maybe.o;
import io.reactivex.internal.operators.maybe.s;
import io.reactivex.internal.operators.observable.i;
import io.reactivex.internal.operators.observable.j;
import io.reactivex.m;
import io.reactivex.q;

import java.util.ArrayList;
import java.util.UUID;

public final class NativeAdContainerView extends FrameLayout {
    public final io.reactivex.disposables.a disposables;
    /**
     * Read when populateAd or loadAd runs, so setLayoutResource must be called before them to
     * change the ad. The default is R.layout.native_ad.
     */
    public int layoutResource;
    /**
     * Non-null only while this view has a listener registered with the consent manager.
     * removeConsentListener clears it.
     */
    public ConsentListener consentListener;
    public final long instanceId;
    public boolean attached;
    public boolean adLoaded;

    public NativeAdContainerView(Context context) {
        super(context);
        // Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative. For
        // example, 0x8000000000000001 becomes 1.
        instanceId = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        layoutResource = R.layout.native_ad;
        disposables = new io.reactivex.disposables.a(0);
    }

    public final void loadAd(h0 activity) {
        NativeAdViewInflater adViewInflater;
        ObfuscatedApplicationBase app;
        ObfuscatedApplicationBase.Companion.getClass();
        app = ObfuscatedApplicationBase.instance;

        BaseConsentManager consentManager;
        consentManager = app.consentManager;
        // The Boolean is passed unchanged into the mapper below. If the application has no consent
        // manager, this call throws NullPointerException.
        Boolean consentStored = (consentManager != null ? consentManager : null).getStoredConsent();
        adViewInflater = new NativeAdViewInflater(layoutResource, R.id.ad_icon_container, R.id.appinstall_app_icon,
                R.id.ad_media_view_container, R.id.appinstall_headline, R.id.appinstall_call_to_action, R.id.appinstall_price);
        Context context = getContext();
        // The activity's a_3 must hold an nb whose b_3 is an ArrayList, or these casts throw
        // ClassCastException.
        nb selected = (nb) activity.a_3;
        ArrayList addresses;
        s source;
        addresses = (ArrayList) selected.b_3;

        source = new s(addresses, 1);
        g mapper = new g(activity, context, consentStored, adViewInflater, 1);
        androidx.compose.runtime.snapshots.g prefetch = new androidx.compose.runtime.snapshots.g(mapper, 28);
        io.reactivex.internal.functions.a.b(2, "prefetch");
        m publisher;
        // A source of type fuseable.f is read once at once through call(). A null result selects
        // j.a, any other value is wrapped with prefetch, and every other source goes through
        // observable.g.
        if ((Object) source instanceof io.reactivex.internal.fuseable.f) {
            Object value;
            value = ((io.reactivex.internal.fuseable.f) (Object) source).call();
            if (value == null) {
                publisher = j.a;
            } else {
                publisher = new io.reactivex.internal.operators.mixed.a(value, prefetch, 1);
            }
        } else {
            publisher = new io.reactivex.internal.operators.observable.g(source, prefetch);
        }
        i observableSource = new i(publisher);

        q scheduler = io.reactivex.schedulers.f.b;
        io.reactivex.internal.functions.a.a(scheduler, "scheduler is null");
        io.reactivex.android.schedulers.e getMainScheduler = io.reactivex.android.schedulers.b.a_3;
        // Fails before any callback is built if that scheduler field is unset.
        if (getMainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        // The three callbacks differ only in their selector (2, 0, 1) and are passed to the
        // observer in that order.
        NativeAdCallback successOb = new NativeAdCallback(this, 2);
        NativeAdCallback errorOb = new NativeAdCallback(this, 0);
        NativeAdCallback completeOb = new NativeAdCallback(this, 1);
        io.reactivex.internal.operators.maybe.b observer = new io.reactivex.internal.operators.maybe.b(successOb, errorOb, completeOb);

        // Both try levels rethrow a NullPointerException unchanged. Any other Throwable is first
        // passed to f.G and then rethrown as a NullPointerException "subscribeActual failed" with
        // the original as its cause.
        try {
            io.reactivex.j mainTransform = new o(observer, getMainScheduler);
            try {
                io.reactivex.internal.operators.completable.a observeLogic = new io.reactivex.internal.operators.completable.a(mainTransform);
                mainTransform.a(observeLogic);
                io.reactivex.disposables.c delay = (io.reactivex.disposables.c) observeLogic.b;
                io.reactivex.disposables.b subtask = scheduler.b(new io.bidmachine.ads.networks.adaptiverendering.measurer.a(observeLogic, observableSource, false, 9));

                // getClass() serves as a null check: a null delay throws NullPointerException
                // before e() runs.
                delay.getClass();
                io.reactivex.internal.disposables.a.e(delay, subtask);

            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable crashlytics) {
                com.google.common.util.concurrent.f.G(crashlytics);
                NullPointerException exception = new NullPointerException("subscribeActual failed");
                exception.initCause(crashlytics);
                throw exception;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable originalThrowable) {
            com.google.common.util.concurrent.f.G(originalThrowable);
            NullPointerException exception = new NullPointerException("subscribeActual failed");
            exception.initCause(originalThrowable);
            throw exception;
        }

        // The observer is kept in the same container that populateAd acts on before it rebuilds
        // the view.
        disposables.a(observer);
    }

    /**
     * Clears the field before touching the manager, so a second call returns at once. If the
     * application has no consent manager, this throws NullPointerException.
     */
    public final void removeConsentListener() {
        ConsentListener listener;
        if ((listener = consentListener) == null) {
            return;
        } else {
            consentListener = null;
            ObfuscatedApplicationBase.Companion.getClass();
            ObfuscatedApplicationBase base = ObfuscatedApplicationBase.instance;

            BaseConsentManager baseConsentManager = base.consentManager;
            (baseConsentManager != null ? baseConsentManager : null).listeners.remove(listener);
        }
    }

    public final void populateAd() {
        // Without a context nothing can be inflated, so only the log call runs and the current
        // children stay.
        if (getContext() == null) {
            timber.log.e.a.getClass();
            return;
        }

        // Runs before the old views are removed, acting on the subscriptions that earlier loadAd
        // calls added.
        disposables.b();
        removeAllViews();
        // attachToRoot is false, so the root is added only after its views are filled.
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResource, this, false);
        NativeAdViewBindings bindings = new NativeAdViewBindings(
                root,
                (ViewGroup) root.findViewById(R.id.ad_icon_container),
                (ImageView) root.findViewById(R.id.appinstall_app_icon),
                (ViewGroup) root.findViewById(R.id.ad_media_view_container),
                (TextView) root.findViewById(R.id.appinstall_headline),
                root.findViewById(R.id.appinstall_call_to_action),
                (TextView) root.findViewById(R.id.appinstall_price));

        AdCreativeCatalog.Companion.getClass();
        AdCreativeCatalog creative;
        creative = AdCreativeCatalog.APPS[kotlin.random.e.b.h(3)];
        // No null check here: a custom layoutResource without appinstall_headline throws
        // NullPointerException.
        bindings.getHeadlineView().setText(creative.name);

        View buttonView = bindings.getCallToActionView();
        if (buttonView != null) {
            if ((buttonView instanceof Button)) {
                ((Button)buttonView).setText("INSTALL");
            }

            // A non-clickable button lets taps reach the root, whose AdClickListener is set below.
            buttonView.setClickable(false);
        }

        ImageView iconView = bindings.getIconView();
        if (iconView != null) {
            // Clear any previous icon before loading the new one
            iconView.setImageResource(0);
            Picasso.get().load(creative.iconRes).into(iconView);
        }

        removeAllViews();
        View view = bindings.getRoot();
        this.addView(view);
        view.setOnClickListener(new AdClickListener(0, creative, this));
        adLoaded = true;
        AdManager adManager = AdManager.INSTANCE;
        h0 delegate;

        // Consent still needed, or no delegate, both lead to the listener branch.
        if (AdManager.INSTANCE.getNeedsConsent()) {
            delegate = null;
        } else {
            delegate = AdManager.INSTANCE.getDelegate();
        }

        if (delegate == null) {
            ObfuscatedApplicationBase.Companion.getClass();

            ObfuscatedApplicationBase base = ObfuscatedApplicationBase.instance;
            BaseConsentManager manager = base.consentManager;
            // Removing any earlier listener first keeps at most one ConsentListener from this view
            // registered. Assigning the field in the same expression lets removeConsentListener
            // find the new one later.
            removeConsentListener();
            (manager != null ? manager : null).addListener(consentListener = new ConsentListener(this, 0));
        } else {
            loadAd(delegate);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only instanceId, so two views with the same content still hash differently.
        return Long.valueOf(instanceId).hashCode();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the listener that was built with this view once it leaves the window.
        removeConsentListener();
    }

    /**
     * Takes effect on the next populateAd or loadAd, not on views already shown.
     */
    public final void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }
}
