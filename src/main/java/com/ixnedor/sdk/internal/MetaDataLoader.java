/*
 * Loads remote ad configuration for one request. loadMetaData builds request parameters and
 * fetchFromHosts tries the configured hosts; the returned body is then turned into a MetaData
 * object plus four section objects (common, banner, cache, ad information), which are kept in
 * fields. applyMetaData saves each section that differs from its current instance and records that
 * in changed. commit later passes metaData, reason and changed to MetaData.update, or reports
 * failure. Both steps run under MetaData.getLock() and only while requestId equals gate.current(),
 * so a loader whose id no longer matches changes nothing; fetch runs the load on the calling
 * thread and posts the Boolean outcome to the main-thread handler.
 */
package com.ixnedor.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.inmobi.media.mq;
import com.ixnedor.sdk.ads.banner.BannerMetaData;
import com.ixnedor.sdk.adsbase.AdsCommonMetaData;
import com.ixnedor.sdk.adsbase.DispatchRunnable;
import com.ixnedor.sdk.adsbase.adinformation.AdInformationMetaData;
import com.ixnedor.sdk.adsbase.cache.CacheMetaData;
import com.ixnedor.sdk.adsbase.model.AdPreferences;
import com.ixnedor.sdk.adsbase.remoteconfig.HttpClientConfig;
import com.ixnedor.sdk.adsbase.remoteconfig.MetaData;
import com.ixnedor.sdk.adsbase.remoteconfig.MetaDataRequest$RequestReason;
import com.ixnedor.sdk.common.SDKException;
import com.ixnedor.sdk.components.ComponentRegistry;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class MetaDataLoader {
    // input data
    public final Context appContext;
    public final ServiceProvider components;
    public final MetaDataRequest$RequestReason reason;
    public final AdPreferences preferences;
    /**
     * Optional; when null, every request counts as current and is always applied.
     */
    public final RequestSequence gate;
    /**
     * Compared against gate.current() before any saved state is touched, in both applyMetaData and
     * commit.
     */
    public final int requestId;
    // loaded data
    public MetaData metaData;
    /**
     * Each section field stays null unless the fetched body produced a non-null object for it.
     */
    public AdsCommonMetaData adsCommonMetaData;
    public BannerMetaData bannerMetaData;
    public CacheMetaData cacheMetaData;
    public AdInformationMetaData adInformationMetaData;
    /**
     * Set by applyMetaData when at least one section differed from its stored instance; commit
     * forwards it to MetaData.update, so it is only meaningful after loadMetaData has run.
     */
    public boolean changed;

    public MetaDataLoader(Context context,
                    ServiceProvider components,
                    AdPreferences preferences,
                   MetaDataRequest$RequestReason reason,
                   RequestSequence gate,
                   int requestId) {
        this.appContext = context;
        this.components = components;
        this.preferences = preferences;
        this.reason = reason;
        this.gate = gate;
        this.requestId = requestId;
    }

    /**
     * Hands res to the main-thread handler together with this loader, so the outcome is delivered
     * off the worker thread that produced it.
     */
    public final void postResult(Boolean res) {
        ((MainThreadHandler) ComponentRegistry.of(appContext).mainThreadHandler.get()).handler.post(new mq(24, this, res));
    }

    /**
     * Non-blocking entry point: the loader is handed to the shared executor instead of running on
     * the caller.
     */
    public final void fetchAsync() {
        ((Executor) ComponentRegistry.of(appContext).executor.get()).execute(new DispatchRunnable(this, 2));
    }

    /**
     * Blocks the calling thread for the whole network fetch, then posts the result.
     */
    public final void fetch() { postResult(loadMetaData()); }

    /**
     * Holds the MetaData lock for the whole comparison and save, so a commit for another loader
     * cannot interleave with these writes.
     */
    public final void applyMetaData() {
        synchronized (MetaData.getLock()) {
            // Nothing is saved when no metadata was parsed or when this request is no longer the
            // current one.
            if ((gate == null ? true : Integer.valueOf(requestId).equals(gate.current())) &&
                    metaData != null) {
                WeakHashMap commonMetaDataCache = Utils.weakCache;
                if (adsCommonMetaData == null) {
                } else {
                    // A failure saving one section is logged and does not stop the remaining
                    // sections or the component config from being applied.
                    try {
                        // Saving only on inequality keeps changed false when the server returned
                        // the same settings as are already stored.
                        if (!Utils.areEqual((Object) AdsCommonMetaData.getInstance(), (Object) adsCommonMetaData)) {
                            this.changed = true;
                            AdsCommonMetaData.save(appContext, adsCommonMetaData);
                        }
                    } catch (Throwable th) {
                        Logger2.logError(th);
                    }
                }
                WeakHashMap bannerMetaDataCache = Utils.weakCache;
                if (bannerMetaData == null) {
                } else {
                    try {
                        if (!Utils.areEqual((Object) BannerMetaData.getInstance(), (Object) bannerMetaData)) {
                            this.changed = true;
                            BannerMetaData.save(appContext, bannerMetaData);
                        }
                    } catch (Throwable th) {
                        Logger2.logError(th);
                    }
                }
                WeakHashMap cacheMetaDataCache = Utils.weakCache;
                if (cacheMetaData == null) {
                } else {
                    try {
                        if (!Utils.areEqual((Object) CacheMetaData.getInstance(), (Object) cacheMetaData)) {
                            this.changed = true;
                            CacheMetaData.save(appContext, cacheMetaData);
                        }
                    } catch (Throwable th) {
                        Logger2.logError(th);
                    }
                }
                WeakHashMap adInformationMetaDataCache = Utils.weakCache;
                if (adInformationMetaData == null) {
                } else {
                    try {
                        if (!Utils.areEqual((Object) AdInformationMetaData.getInstance(), (Object) adInformationMetaData)) {
                            this.changed = true;
                            AdInformationMetaData.save(appContext, adInformationMetaData);
                        }
                    } catch (Throwable th) {
                        Logger2.logError(th);
                    }
                }
                try {
                    // Exceptions here are swallowed without logging; the section saves above have
                    // already happened.
                    MetaData.applyComponentConfig(appContext, this.metaData.getComponentConfig());
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Runs the same gate check as applyMetaData; a stale request does nothing at all, not even a
     * failure notification.
     */
    public void commit(Boolean res) {
        WeakHashMap cache = Utils.weakCache;
        synchronized (MetaData.getLock()) {
            if (gate == null ? true : Integer.valueOf(requestId).equals(gate.current())) {
                // Success needs res to be exactly TRUE and a parsed metaData; a null res counts as
                // failure and reaches notifyFailure.
                if (Boolean.TRUE.equals(res) && this.metaData != null) {
                    try {
                        MetaData.update(
                            appContext, this.metaData, reason, changed);
                    } catch (Throwable th) {
                        Logger2.logError(th);
                    }
                    // Returning here keeps notifyFailure from also firing after a successful
                    // update, even if the update itself threw.
                    return;
                }
                MetaData.notifyFailure(reason);
            }
        }
    }

    /**
     * Never throws: an empty body, a null MetaData result, or any Throwable along the way all end
     * as FALSE.
     */
    public Boolean loadMetaData() {
        try {
            SdkPreferences prefs = ((SdkPreferences) ComponentRegistry.of(appContext).preferences.get());
            final RequestParams params = new RequestParams(appContext, prefs);
            // Adds the caller's ad preferences to the parameters before any host is contacted.
            params.fill(appContext, preferences);
            String json = fetchFromHosts(appContext, params);
            if (TextUtils.isEmpty(json)) {
                return Boolean.FALSE;
            }
            this.metaData = (MetaData) io.bidmachine.media3.common.audio.b.t(json, MetaData.class);
            if (this.metaData == null) {
                return Boolean.FALSE;
            }
            // The geoip value is stored trimmed, written synchronously with commit, under the
            // GeoipInfo lock so concurrent writers do not interleave.
            if (this.metaData.getGeoip() != null) {
                   GeoipInfo geoipInfo = (GeoipInfo) ComponentRegistry.of(appContext).geoipInfo.get();
                   String geoip = this.metaData.getGeoip();
                   if (geoip != null) {
                       geoip = geoip.trim();
                   }
                   synchronized (geoipInfo.lock) {
                       SdkPreferencesEditor editor = geoipInfo.preferences.edit();
                       editor.remember("31721150b470a3b9", geoip);
                       editor.editor.putString("31721150b470a3b9", geoip);
                       editor.editor.commit();
                   }
            }
            WeakHashMap cache = Utils.weakCache;
            // The same body is read once per section type; a null result leaves that field as it
            // was.
            AdsCommonMetaData adsCommonMetaData =
                    (AdsCommonMetaData) io.bidmachine.media3.common.audio.b.t(json, AdsCommonMetaData.class);
            if (adsCommonMetaData != null) {
                this.adsCommonMetaData = adsCommonMetaData;
            }
            BannerMetaData bannerMetaData =
                    (BannerMetaData) io.bidmachine.media3.common.audio.b.t(json, BannerMetaData.class);
            if (bannerMetaData != null) {
                this.bannerMetaData = bannerMetaData;
            }
            CacheMetaData cacheMetaData =
                    (CacheMetaData) io.bidmachine.media3.common.audio.b.t(json, CacheMetaData.class);
            if (cacheMetaData != null) {
                this.cacheMetaData = cacheMetaData;
            }
            AdInformationMetaData adInformationMetaData =
                    (AdInformationMetaData) io.bidmachine.media3.common.audio.b.t(json, AdInformationMetaData.class);
            if (adInformationMetaData != null) {
                this.adInformationMetaData = adInformationMetaData;
            }
            // Applied here, before the result is posted, so changed is already set when commit
            // reads it.
            applyMetaData();

            return Boolean.TRUE;
        } catch (Throwable th) {
            Logger2.logError(th);
            return Boolean.FALSE;
        }
    }

    public final void commitResult(Boolean res) { commit(res); }

    /**
     * Registers this loader and the request with the tracker from components; the Void return is
     * always null.
     */
    public final Void dispatchRetry(HttpRequest x) {
        RequestTracker tracker = (RequestTracker) this.components.get();
        WeakHashMap cache = Utils.weakCache;
        ((RequestTrackerImpl) tracker).attach(this, x);
        return null;
    }

    /**
     * Returns the first non-empty body, or null once every host has failed or the network is
     * reported offline.
     */
    public final String fetchFromHosts(final Context context, final RequestParams params) throws SDKException {
        HttpRequestFactory requestFactory = ((HttpRequestFactory) ComponentRegistry.of(context).httpRequestFactory.get());
        MetaData metaData = MetaData.getInstance();
        // Without current metadata, the rate is 0.0.
        double postRate = metaData != null ? metaData.getPostRate() : 0.0;

        // tries each host in turn until one returns a body or the network is gone
        for (String str : (List<String>) MetaData.getInstance().getHosts()) {
            HttpResponse response;
            // Decided per host: the POST branch sends the parameters in the request body, the GET
            // branch appends them to the host URL.
            if (Utils.randomChance(postRate)) {
                HttpRequest request = new HttpRequest(requestFactory, str);
                request.body = params.appendTo(requestFactory.prepareBody(str));
                dispatchRequest(request);
                request.options = ((HttpClientConfig) requestFactory.configProvider.get()).getOptions(2);
                response = request.executePost();
            } else {
                HttpRequest request = new HttpRequest(requestFactory, params.appendTo(str));
                dispatchRetry(request);
                request.options = ((HttpClientConfig) requestFactory.configProvider.get()).getOptions(2);
                response = request.executeGet();
            }
            String str2 = null;
            if (response != null) {
                str2 = response.body;
            }
            if (!TextUtils.isEmpty(str2)) {
                return str2;
            }
            // An empty answer while still connected moves on to the next host; the loop ends early
            // only when offline.
            if (!((NetworkMonitor) ComponentRegistry.of(context).networkMonitor.get()).isNetworkConnected()) {
                break;
            }
        }
        return null;
    }

    /**
     * Same registration as dispatchRetry, used for the POST branch.
     */
    public final Void dispatchRequest(HttpRequest x) {
        RequestTracker tracker = (RequestTracker) this.components.get();
        WeakHashMap cache = Utils.weakCache;
        ((RequestTrackerImpl) tracker).attach(this, x);
        return null;
    }
}
