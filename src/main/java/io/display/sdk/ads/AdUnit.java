/*
 * Base class for ad units built from server JSON. factory picks an interstitial or banner
 * implementation from the bundle's type and subtype, and the subclass then preloads and renders
 * it. markImpressed records the first display only once: it sets openTime, fires the subclass's
 * impression beacon, reports the impression to the OM session if one was set, and tells the event
 * listener. close notifies the listener, finishes the OM session and removes the matching
 * AdRequest from its placement. redirect routes clicks through the hosting DioGenericActivity or
 * by launching DioActivity, and callBeacon pings tracking URLs on a background thread.
 */
package io.display.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.iab.omid.library.displayio.adsession.AdSessionConfiguration;
import com.iab.omid.library.displayio.adsession.Owner;
import com.iab.omid.library.displayio.adsession.a;
import com.iab.omid.library.displayio.b.d;
import com.iab.omid.library.displayio.d.e;
import com.iab.omid.library.displayio.publisher.AdSessionStatePublisher;

import io.display.sdk.Controller;
import io.display.sdk.DioActivity;
import io.display.sdk.DioGenericActivity;
import io.display.sdk.Placement;
import io.display.sdk.ads.components.OmController;
import io.display.sdk.exceptions.AdViewException;
import io.display.sdk.exceptions.DioSdkException;
import io.display.sdk.exceptions.DioSdkInternalException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdUnit extends Ad {
    public DioGenericActivity activity;
    public OnErrorListener errorListener;
    public OnFinishListener finishListener;
    /**
     * Held weakly so a finished ad does not keep an Activity or other Context alive; get() can
     * return null once the Context is gone.
     */
    protected WeakReference<Context> context;
    /**
     * Notified only by broadcastPreloadSuccess, and only the listeners added before the first
     * successful preload.
     */
    protected ArrayList<OnPreloadListener> preloadListeners = new ArrayList<>();
    private int displayState = 0;
    /**
     * Zero until the first impression, then the wall-clock time of that impression; wasShown
     * relies on it staying at zero before.
     */
    protected long openTime = 0L;
    /**
     * Optional; when null, impression reporting and finish on close are skipped.
     */
    protected AdSession omAdSession;

    public AdUnit(String requestId, JSONObject data, JSONObject offering) {
        this.data = data;
        this.id = requestId;
        this.offering = offering;
    }

    protected void setOmAdSession(AdSession session) {
        omAdSession = session;
    }

    /**
     * Notifies all preload listeners once the ad has loaded
     */
    public final void broadcastPreloadSuccess() {
        // loaded guards the loop so listeners fire at most once even if the subclass reports
        // success several times.
        if (!loaded) {
            loaded = true;
            for (OnPreloadListener listener : preloadListeners) {
                listener.onLoaded();
            }
        }
    }

    public final void addPreloadListener(AdUnit.OnPreloadListener listener) {
        this.preloadListeners.add(listener);
    }

    protected final void setFormat(String format) {
        this.format = format;
    }

    public void preload() throws DioSdkInternalException {
    }

    public abstract void render(Context context) throws DioSdkInternalException;

    public int getWidth() { return data.optInt("w"); }

    public int getHeight() { return data.optInt("h"); }

    /**
     * Expects data to hold "type", "subtype" and a nested "data" object. Returns null for any type
     * other than interstitial or banner, or when a required key is missing, so callers must check
     * for null.
     */
    public static AdUnit factory(String requestId, JSONObject data, JSONObject offering) {
        try {
            JSONObject adBundleData = data.getJSONObject("data");
            String type = data.getString("type");
            int typeIndex = -1;
            int typeHash = type.hashCode();
            // The string's hash is compared first and equals confirms the match, so a different
            // string with a colliding hash still falls to the default case.
            if (typeHash != -1396342996) {
                if (typeHash == 604727084 && type.equals("interstitial")) {
                    typeIndex = 0;
                }
            } else if (type.equals("banner")) {
                typeIndex = 1;
            }

            AdUnit adUnit;
            switch (typeIndex) {
                case 0:
                    // The nested "data" object, not the whole bundle, is handed to the subtype
                    // factory, which may itself return null.
                    adUnit = Interstitial.create(data.getString("subtype"), requestId, adBundleData, offering);
                    if (adUnit != null) {
                        adUnit.isInterstitial = true;
                    }
                    break;
                case 1:
                    adUnit = Banner.create(data.getString("subtype"), requestId, adBundleData, offering);
                    if (adUnit != null) {
                        adUnit.isBanner = true;

                        // Banners get an empty finish listener so code that expects finishListener
                        // to be set does not meet null.
                        adUnit.finishListener = new AdUnit.OnFinishListener() {
                        };
                    }
                    break;
                default:
                    adUnit = null;
            }

            return adUnit;
        } catch (JSONException e) {
            Log.e("io.display.sdk.ads", e.getLocalizedMessage(), e);
            return null;
        }
    }

    public void activityPaused() {
    }

    public void activityResumed() {
    }

    public final boolean wasShown() {
        return this.openTime > 0L;
    }

    /**
     * Order matters: the listener hears onClosed before the OM session is finished and the request
     * is dropped from its placement.
     */
    public void close() {
        if (this.eventListener != null)
            this.eventListener.onClosed(this);
        if (this.omAdSession != null) {
            Log.i("io.display.sdk.ads", "OM session finish");
            this.omAdSession.finish();
            // Cleared so a second close does not finish the same session twice.
            this.omAdSession = null;
        }
        try {
            Placement placement = Controller.getInstance().getPlacement(this.placementId);
            String requestId = this.requestId;
            int index = -1;

            // Removes only the first request whose id matches; if the placement no longer holds
            // it, nothing is removed.
            for (int i = 0; i < placement.adRequests.size(); ++i) {
                if (placement.adRequests.get(i).requestId.equals(requestId)) {
                    index = i;
                    break;
                }
            }

            if (index != -1)
                placement.adRequests.remove(index);
        } catch (DioSdkException e) {
            Log.e("io.display.sdk.ads", e.getLocalizedMessage(), e);
        }

    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Treats the argument as density-independent units and returns pixels, truncated; at a density
     * of 2.0, 300 gives 600. It needs context to be set and its Context still alive.
     */
    protected final int getPxToDp(int px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) px, context.get().getResources().getDisplayMetrics());
    }

    @Override
    protected void createAdView(Context context) throws AdViewException {

    }

    /**
     * Drops references to the hosting activity and the error listener so the ad can outlive its
     * screen without leaking it.
     */
    public void detachActivityRefs() {
        if (this.activity != null)
            this.activity = null;

        if (this.context != null && this.context.get() != null)
            this.context = null;

        this.errorListener = null;
    }

    protected abstract void callImpBeacon();

    /**
     * impressed makes this run once per ad; later calls do nothing, so openTime keeps the time of
     * the first impression.
     */
    protected final void markImpressed() {
        if (!impressed) {
            Log.d("io.display.sdk.ads", "Impression event on placement " + placementId);
            this.openTime = System.currentTimeMillis();
            this.impressed = true;
            this.callImpBeacon();

            OmController.getInstance();
            AdSession adSession = this.omAdSession;
            if (adSession != null) {
                try {
                    // Creates the session's ad events and reports the impression once
                    a session = (a) adSession;
                    e.a(adSession, "AdSession is null");
                    if (session.e_3.b_3 != null) {
                        throw new IllegalStateException("AdEvents already exists for AdSession");
                    }
                    e.b(session);
                    AdEvents events = new AdEvents(session);
                    session.e_3.b_3 = events;
                    e.b(events.a);
                    AdSessionConfiguration configuration = events.a.b_3;
                    if (Owner.NATIVE != configuration.a) {
                        throw new IllegalStateException("Impression event is not expected from the Native AdSession");
                    }
                    if (!events.a.d()) {
                        try {
                            events.a.start();
                        } catch (Exception ignored) {
                        }
                    }
                    if (events.a.d()) {
                        a eventSession = events.a;
                        if (eventSession.i) {
                            throw new IllegalStateException("Impression event can only be sent once");
                        }
                        AdSessionStatePublisher statePublisher = eventSession.e_3;
                        d.a().a(statePublisher.getWebView(), "publishImpressionEvent", new Object[0]);
                        eventSession.i = true;
                    }
                    Log.i("io.display.sdk.ads", "OM impression");
                } catch (IllegalArgumentException | IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }

            // Called after the beacon and OM reporting, whether or not OM reporting succeeded.
            if (eventListener != null) {
                eventListener.onShown(this);
            }
        }
    }

    /**
     * Tells the listener of the click first, then opens url. Any failure, including a Context that
     * is gone, is printed and swallowed.
     */
    public final void redirect(String url) {
        try {
            if (this.eventListener != null) {
                this.eventListener.onClicked(this);
            }
            // With no offering the type is empty, so the plain external redirect is used.
            String offeringType = this.offering != null ? this.offering.optString("type") : "";
            if (this.context.get() instanceof DioGenericActivity) {
                if ("app".equals(offeringType)) {
                    DioGenericActivity activity = ((DioGenericActivity) context.get());
                    String appId = this.offering.optString("id");
                    String cpn = this.offering.optString("cpn");
                    // App offerings are posted to the UI thread with the offering's id and cpn
                    // values alongside the click URL.
                    activity.runOnUiThread(new DioGenericActivity.AppRedirectRunnable(activity, appId, cpn, url));
                } else {
                    ((DioGenericActivity) this.context.get()).doExtRedirect(url);
                }
            } else {
                // Outside a DioGenericActivity, DioActivity is launched with the click URL and a
                // "redirect" command in its extras.
                Intent intent = new Intent(this.context.get(), DioActivity.class);
                intent.putExtra("clk", url);
                intent.putExtra("cmd", "redirect");
                if ("app".equals(offeringType)) {
                    intent.putExtra("appId", this.offering.optString("id"));
                    intent.putExtra("cpnId", this.offering.optString("cpn"));
                }

                // Needed because the stored Context may not be an Activity, and Android requires a
                // new task to start an activity from such a Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.get().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at once; the ping runs on a background thread and its result is ignored. A malformed
     * URL is only logged.
     */
    public static void callBeacon(String url) {
        try {
            URL beaconUrl = new URL(url);
            CallBeaconTask task = new CallBeaconTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The thread pool lets beacons run side by side instead of queueing behind other
                // tasks on the serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new URL[]{beaconUrl});
            } else {
                task.execute(new URL[]{beaconUrl});
            }
        } catch (MalformedURLException e) {
            Log.e("io.display.sdk.ads", e.getLocalizedMessage());
        }
    }

    static boolean pingUrl(URL url) throws IOException {
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        InputStream inStream = connection.getInputStream();

        try {
            connection.connect();
        } finally {
            inStream.close();
        }

        return true;
    }

    protected static final class CallBeaconTask extends AsyncTask {
        /**
         * Only the first URL is pinged; an IOException yields FALSE instead of propagating.
         */
        private static Boolean doInBackground(URL... urls) {
            try {
                return AdUnit.pingUrl(urls[0]);
            } catch (IOException ignored) {}
            return Boolean.FALSE;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return doInBackground((URL[]) params);
        }
    }

    public abstract static class OnPreloadListener {
        public OnPreloadListener() {
        }

        public abstract void onLoaded();

        public void onNoFill() {
        }

        public abstract void onError();
    }

    public abstract static class OnFinishListener {
    }

    public abstract static class OnErrorListener {
        public OnErrorListener() {
        }

        public abstract void onError();
    }
}
