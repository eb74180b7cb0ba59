/*
 * Tracks the WebViews that render an ad and reports ad events to the parent class's d with the
 * matching WebView. startTracking picks or creates a ViewTracker, one per ad object or a single
 * shared one, clears what it watched before and configures it from AdConfig3. It then gathers
 * WebViews from collectWebViews plus an optional script function. If none are found, or
 * observeLayout is on, a layout listener goes on the ad view. Found views are attached directly or
 * from a task posted to the main thread. Subclasses supply the ad view lookup, WebView collection,
 * trackers and the action listener.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewAdTracker extends android.support.v4.media.d {
    /**
     * The single tracker used for all ads when config.perAdTrackers is false. startTracking
     * creates it on first use.
     */
    public ViewTracker initState;
    /**
     * Per-ad trackers keyed by the ad object. Weak keys let an entry drop once nothing else holds
     * that ad.
     */
    public final WeakHashMap trackers = new WeakHashMap<>();
    /**
     * Read on every call. Flipping perAdTrackers between calls sends lookups to the other store.
     */
    public AdConfig3 config = new AdConfig3();
    /**
     * Optional. When set, its script function is called with the ad object to supply more
     * WebViews.
     */
    public ReflectionFieldReader securePreferences;

    public WebViewAdTracker(ReflectionFieldReader reflectionFieldReader) {
        super(7);
        this.securePreferences = reflectionFieldReader;
    }

    // Gives tasks posted from outside access to the parent's d(...).
    public static void dispatchSuperD(WebViewAdTracker webViewAdTracker, JSONObject jSONObject, WebView webView, Object obj) {
        // Goes through the private invokeSuperD so the parent's d runs, not the override below,
        // which goes to l.
        webViewAdTracker.invokeSuperD(jSONObject, webView, obj);
    }

    @Override
    public final String U(Object impl) {
        // Uses the same tracker lookup as startTracking, so with per-ad trackers the ad must have
        // been started first.
        return (config.perAdTrackers ? (ViewTracker) trackers.get(impl) : initState).describe(impl);
    }

    public final void startTracking(String eventName, JSONObject data, Object impl) {
        AdConfig3 config = this.config;
        // Markup counts only when it is enabled and non-empty. The flag is handed to configure.
        boolean isValidMarkup = config.markupEnabled && !TextUtils.isEmpty(config.markup);
        boolean perAdTrackers = this.config.perAdTrackers;
        WeakHashMap trackers = this.trackers;
        ViewTracker tracker;
        if (perAdTrackers) {
            tracker = (ViewTracker) trackers.get(impl);
        } else {
            tracker = initState;
        }
        // The new tracker is stored before use, so later calls for the same ad, or for any ad in
        // shared mode, reuse it along with its action listener.
        if (tracker == null) {
            tracker = createTracker();
            if (this.config.perAdTrackers) {
                trackers.put(impl, tracker);
            } else {
                initState = tracker;
            }
            tracker.setActionListener(getActionListener());
        }

        // Detach the tracker from every WebView it watched before.
        ArrayList listeners = tracker.listeners;
        ViewTracker.branchCounter = (ViewTracker.stepCounter + 71) % 128;
        WeakHashMap webViewStates = tracker.webViewStates;
        Iterator iterator = webViewStates.keySet().iterator();
        ViewTracker.stepCounter = (ViewTracker.branchCounter + 89) % 128;
        while (iterator.hasNext()) {
            View view = (WebView) iterator.next();
            view.removeOnLayoutChangeListener(tracker);
            ViewState state = (ViewState) webViewStates.get(view);
            // Every listener the tracker registered is removed from each watched view's state, so
            // old WebViews no longer feed it.
            for (ViewStateListener listener : (ArrayList<ViewStateListener>) listeners) {
                state.listeners.remove(listener);
            }
        }
        // Clearing after the loop leaves the tracker with no views and no current state before it
        // is reconfigured.
        listeners.clear();
        tracker.currentState = null;
        webViewStates.clear();

        AdConfig3 currentConfig = this.config;
        tracker.configure(currentConfig.markup, currentConfig.markupParams, isValidMarkup, currentConfig.trackingParams, currentConfig.extraParams);
        // Sets the identifier to the event name. attachWebViews may replace it with a WebView
        // hash.
        tracker.setIdentifier(eventName);

        // With WebView tracking off, the event goes to the parent with no WebView and nothing is
        // collected.
        if (!this.config.webViewTracking) {
            super.d(data, null, impl);
            return;
        }
        ArrayList arrayList = new ArrayList<>();
        collectWebViews(impl, arrayList);
        List resolvedViews = new ArrayList<>();
        ReflectionFieldReader reader = this.securePreferences;
        // The function gets a one-element list holding impl and must return a List. On any
        // exception the error and the reader's name are logged, and the script contributes
        // nothing.
        if (reader != null) {
            ScriptContext context = (ScriptContext) reader.context;
            try {
                resolvedViews = (List) ((ScriptFunction) reader.function).call(ScriptContext.getScope(context), context, Collections.singletonList(impl)).getValue();
            } catch (Exception exception) {
                DecodeState.log(ReflectionFieldReader.decode((char) (24032 - Gravity.getAbsoluteGravity(0, 0)), TextUtils.getOffsetAfter("", 0),
                        "",
                        "")
                        .intern(),
                        new StringBuilder()
                        .append(ReflectionFieldReader.decode((char) (40629 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        TextUtils.getOffsetAfter("", 0), "",
                        "")
                        .intern()).append((String) reader.name).toString());
                resolvedViews = null;
            }
        }
        // The HashSet drops duplicates between the two sources, so the order of page does not
        // follow collection order.
        Set set = new HashSet<>(arrayList);
        if (resolvedViews != null) {
            int branch = ArgumentReader.seed + 39;
            ArgumentReader.step = branch % 128;
            if (branch % 2 != 0) {
                set.addAll(resolvedViews);
                throw null;
            }
            set.addAll(resolvedViews);
        }
        ArrayList page = new ArrayList<>(set);
        int branch = ArgumentReader.seed + 113;
        ArgumentReader.step = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        // A LayoutChangeListener pointing back at this object and impl is added to the ad view
        // when nothing was found or observeLayout is set. A null ad view just skips it.
        if (page.isEmpty() || this.config.observeLayout) {
            View view = findAdView(impl);
            if (view != null) {
                LayoutChangeListener layoutChangeListener = new LayoutChangeListener(1);
                layoutChangeListener.owner = this;
                layoutChangeListener.target = impl;
                view.addOnLayoutChangeListener(layoutChangeListener);
            }
            // With no WebViews, the event is reported without one and tracking stops here.
            if (page.isEmpty()) {
                super.d(data, null, impl);
                return;
            }
        }
        // Without posting, views are attached and the event sent on the calling thread, using the
        // first element of the unordered page.
        if (!this.config.postToMainThread) {
            attachWebViews(impl, page);
            super.d(data, (WebView) page.get(0), impl);
            return;
        }
        // With postToMainThread set, this object, the ad, the views and the data are stored on a
        // task that is posted to the main-thread Handler instead of being handled here.
        Handler handler = OpenResolverTask.getMainHandler();
        androidx.appcompat.view.menu.f task = new androidx.appcompat.view.menu.f();
        task.e = this;
        task.b = impl;
        task.c = page;
        task.d = data;
        handler.post(task);
    }

    /**
     * Passes an empty JSONObject, the WebView of the ad's current tracker state (null if it has
     * none) and the callback to p.
     */
    public final void reportCurrentWebView(KeyEvent.Callback callback) {
        JSONObject data = new JSONObject();
        ViewTracker tracker;
        if (config.perAdTrackers) {
            tracker = (ViewTracker) trackers.get(callback);
        } else {
            tracker = initState;
        }
        int step = ViewTracker.stepCounter;
        int branch = (step + 33) % 128;
        ViewTracker.branchCounter = branch;
        ViewState state = tracker.currentState;
        WebView webView = null;
        if (state != null) {
            WebViewHolder holder = state.webViewHolder;
            branch += 49;
            ViewTracker.stepCounter = branch % 128;
            if (branch % 2 != 0) {
                holder.getWebView();
                throw null;
            }
            webView = holder.getWebView();
        } else {
            step += 5;
            ViewTracker.branchCounter = step % 128;
        }
        p(data, webView, callback);
    }

    /**
     * Adds each WebView to the ad's tracker in list order. When reportWebViewHash is set, the
     * identifier becomes the hex hashCode of the first view, replacing the event name; hash 255,
     * for example, gives ff.
     */
    public final void attachWebViews(Object impl, ArrayList webViews) {
        boolean perAdTrackers = this.config.perAdTrackers;
        WeakHashMap trackers = this.trackers;
        ViewTracker tracker;
        if (perAdTrackers) {
            tracker = (ViewTracker) trackers.get(impl);
        } else {
            tracker = initState;
        }
        ViewTracker.branchCounter = (ViewTracker.stepCounter + 59) % 128;
        Iterator iterator = webViews.iterator();
        while (iterator.hasNext()) {
            ViewTracker.stepCounter = (ViewTracker.branchCounter + 33) % 128;
            tracker.addWebView((WebView) iterator.next());
        }
        AdConfig3 config = this.config;
        if (config.reportWebViewHash) {
            (config.perAdTrackers ? (ViewTracker) trackers.get(impl) : initState).setIdentifier(Integer.toHexString(((WebView) webViews.get(0)).hashCode()));
        }
    }

    /**
     * Sends every d call on this class to l with the object cast to WebView. Callers needing the
     * parent's own d go through dispatchSuperD.
     */
    @Override
    public final void d(JSONObject data, Object webView, Object impl) {
        l(data, (WebView) webView, impl);
    }

    /**
     * May return null, in which case startTracking adds no layout listener.
     */
    public abstract View findAdView(Object impl);

    public abstract ActionListener getActionListener();

    /**
     * Adds the ad's WebViews to the given list. Duplicates are harmless because startTracking
     * merges them through a set.
     */
    public abstract void collectWebViews(Object impl, ArrayList views);

    /**
     * Called only when the current mode has no tracker yet for the ad.
     */
    public abstract ViewTracker createTracker();

    /**
     * Lets the static dispatchSuperD reach super.d, which a static method cannot call directly.
     */
    private void invokeSuperD(JSONObject data, Object webView, Object impl) {
        super.d(data, webView, impl);
    }
}
