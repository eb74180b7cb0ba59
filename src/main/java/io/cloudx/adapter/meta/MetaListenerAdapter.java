/*
 * Lets one small object stand in for many listener interfaces: each instance holds an owner and an
 * integer kind, and each interface method casts the owner to the type it expects and forwards the
 * call. Where one method serves several owner types, the kind selects the branch and so the cast.
 * Methods without a switch ignore the kind. The node-visiting method z uses the owner as a
 * StringBuilder that collects text.
 */
package io.cloudx.adapter.meta;

import android.app.Application;
import android.webkit.WebView;

import com.facebook.ads.AdClosedListener;
import com.google.android.gms.ads.nativead.NativeAd;

import io.cloudx.sdk.internal.httpclient.MetricsEventListener;
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector;
import io.ipinfo.device.network.c;
import io.ktor.util.pipeline.k;

import java.util.List;

import kotlin.h0;

import net.premiumads.sdk.admob.PremiumNativeAd;
import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jsoup.nodes.d;
import org.jsoup.nodes.e;
import org.jsoup.nodes.o;
import org.jsoup.select.r;

import p.haeg.ads.ab;
import p.haeg.ads.ao;
import p.haeg.w.b2$a;
import p.haeg.ads.bo;
import p.haeg.ads.g5;
import p.haeg.w.ij$c;
import p.haeg.ads.m8;
import p.haeg.ads.mg;
import p.haeg.ads.o8;
import p.haeg.ads.q8;
import p.haeg.ads.ve;
import p.haeg.ads.x8;
import p.haeg.ads.za;

/**
 * Routes the callbacks of several listener types to the owner chosen by kind.
 */
public final class MetaListenerAdapter implements
        AdClosedListener,
        EventListener.Factory,
        HttpLoggingInterceptor.Logger,
        NativeAd.OnNativeAdLoadedListener,
        HyBidAdvertisingId.Listener,
        OnDatabaseResetListener,
        TopicProvider.Callback,
        AdRequestFactory.Callback,
        MRAIDView.OnExpandCreativeFailListener,
        BrowserActivity.WebViewCloseListener,
        r,
        g5.a,
        za,
        m8.a,
        mg.a,
        ve.a {

    /**
     * Fixed at construction, so one instance sends a given callback down the same branch on every
     * call.
     */
    public final int kind;
    public final Object owner;

    /**
     * Nothing is checked here. The owner must match the type that the called method's branch casts
     * it to, or that call throws ClassCastException.
     */
    public MetaListenerAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public h0 a(WebView view) {
        // For example, kind 18 sends the view to an m8 owner and 19 to an mg owner. Any other
        // value, including 20, goes to a ve owner.
        switch (this.kind) {
            case 18:
                return ((m8) this.owner).a(view);
            case 19:
                return ((mg) this.owner).a(view);
            default:
                return ((ve) this.owner).a(view);
        }
    }

    @Override
    public okhttp3.EventListener create(Call call) {
        // Kind 1 builds a metrics listener for the call from a TelemetryMetricsCollector owner.
        // Every other kind treats the owner as an okhttp3 EventListener.
        switch (this.kind) {
            case 1:
                return MetricsEventListener.Companion.createListener((TelemetryMetricsCollector) this.owner, call);
            default:
                return Util.a((okhttp3.EventListener) this.owner, call);
        }
    }

    /**
     * The message text is ignored and only the owner is passed on, so every log line leads to the
     * same call.
     */
    @Override
    public void log(String str) {
        k.q((c) this.owner);
    }

    @Override
    public void onAdClosed() {
        MetaNativeAdapter$createAdListener$1.handleAdClosed((MetaNativeAdapter) this.owner);
    }

    @Override
    public void onDatabaseReset() {
        // Kind 5 passes an Application owner on. Every other kind calls nukePrefs on a
        // SessionImpressionPrefs owner.
        switch (this.kind) {
            case 5:
                HyBid.b((Application) this.owner);
                break;
            default:
                ((SessionImpressionPrefs) this.owner).nukePrefs();
        }
    }

    @Override
    public void onExpandFailed() {
        // Kind 8 targets an AdFeedbackActivity owner, and any other kind targets an AdFeedbackView
        // owner.
        switch (this.kind) {
            case 8:
                AdFeedbackActivity.a((AdFeedbackActivity) this.owner);
                break;
            default:
                AdFeedbackView.a((AdFeedbackView) this.owner);
        }
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        DeviceInfo.a((DeviceInfo) this.owner, str, bool);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        PremiumNativeAd.a((PremiumNativeAd) this.owner, nativeAd);
    }

    @Override
    public void onRequestCreated(AdRequest adRequest) {
        RequestManager.a((RequestManager) this.owner, adRequest);
    }

    @Override
    public void onResult(List list) {
        TopicManager.a((TopicManager) this.owner, list);
    }

    @Override
    public void onWebViewCloseRequested() {
        BrowserActivity.b((BrowserActivity) this.owner);
    }

    @Override
    public void run() {
        // Kinds 14, 15, 17 and 20 each select their own owner type. Any other kind, such as 16 or
        // 18, falls to the q8 branch.
        switch (this.kind) {
            case 14:
                ao.c((ao) this.owner);
                break;
            case 15:
                b2$a.a((b2$a) this.owner);
                break;
            case 17:
                ij$c.a((ij$c) this.owner);
                break;
            case 20:
                o8.b((o8) this.owner);
                break;
            default:
                q8.f((q8) this.owner);
                break;
        }
    }

    @Override
    public void z(o node, int i) {
        // The owner is the buffer being built. Nodes of types e, d and c append the result of
        // their I() method, and nodes of any other type add nothing.
        StringBuilder sb = (StringBuilder) this.owner;
        if (node instanceof e) {
            sb.append(((e) node).I());
        } else if (node instanceof d) {
            sb.append(((d) node).I());
        } else if (node instanceof org.jsoup.nodes.c) {
            sb.append(((org.jsoup.nodes.c) node).I());
        }
    }

    @Override
    public void a(ab result, String str, Object obj) {
        // Kind 16 passes the owner, typed as za, to a static helper along with the result. Any
        // other kind calls a directly on an x8 owner.
        switch (this.kind) {
            case 16:
                bo.a((za) this.owner, result, str, obj);
                break;
            default:
                ((x8) this.owner).a(result, str, obj);
        }
    }
}
