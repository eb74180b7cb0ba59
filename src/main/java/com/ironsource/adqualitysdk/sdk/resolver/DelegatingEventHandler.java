/*
 * Fans each view or web-view event out to two ActionDispatchers. The base handler is called at
 * once on the caller's thread, and then a task carrying the delegate and the same arguments is
 * posted to EventBus. Because the base call comes first, an exception from it stops the delegate
 * post for that event. Both fields must be set before the first event arrives.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * <p>
 * Event handler that reports each event directly to the base handler
 * and posts the same call for the delegate handler on {@link EventBus},
 * with actual arguments.
 * </p>
 */
public final class DelegatingEventHandler extends ActionDispatcher {

    /**
     * Called synchronously, so a null value makes every handler fail before anything is posted.
     */
    public ActionDispatcher baseHandler;
    /**
     * Read at the moment each task is built, so replacing it later does not redirect tasks already
     * posted.
     */
    public ActionDispatcher delegate;

    public DelegatingEventHandler(int mode) {
        super(mode);
    }

    @Override
    public final void handleWebWithDataLegacy(
            JSONObject data, WebView webView, Object a2, Activity activity) {
        baseHandler.handleWebWithDataLegacy(data, webView, a2, activity);
        // The trailing number differs per method: 4, 5 and 6 for ViewCallbackTask and 0 to 3 for
        // CallbackTask2. It is the only argument that tells posts of the same task class apart.
        EventBus.post(new ViewCallbackTask(delegate,
                data, webView, a2, activity, 5));
    }

    @Override
    public final void handleViewWithState(
            JSONObject data, View view, TouchEvent state, Activity activity) {
        baseHandler.handleViewWithState(data, view, state, activity);
        EventBus.post(new ViewCallbackTask(delegate,
                data, view, state, activity, 6));
    }

    @Override
    public final void handleWebActivityLegacy(
            JSONObject data, WebView webView, Activity activity) {
        baseHandler.handleWebActivityLegacy(data, webView, activity);
        // Only this method posts a Request2, which takes no trailing number.
        EventBus.post(new Request2(delegate, data, webView, activity));
    }

    @Override
    public final void handleViewActivity(
            JSONObject data, View view, Activity activity) {
        baseHandler.handleViewActivity(data, view, activity);
        EventBus.post(new CallbackTask2(delegate,
                data, view, activity, 1));
    }

    @Override
    public final void handleViewActivityLegacy(
            JSONObject data, View view, Activity activity) {
        baseHandler.handleViewActivityLegacy(data, view, activity);
        EventBus.post(new CallbackTask2(delegate,
                data, view, activity, 0));
    }

    @Override
    public final void handleViewActivityOther(
            JSONObject data, View view, Activity activity) {
        baseHandler.handleViewActivityOther(data, view, activity);
        EventBus.post(new CallbackTask2(delegate,
                data, view, activity, 3));
    }

    @Override
    public final void handleViewWithExtra(
            JSONObject data, View view, Object a2, Activity activity) {
        baseHandler.handleViewWithExtra(data, view, a2, activity);
        EventBus.post(new ViewCallbackTask(delegate,
                data, view, a2, activity, 4));
    }

    @Override
    public final void handleViewActivityPlain(
            JSONObject data, View view, Activity activity) {
        baseHandler.handleViewActivityPlain(data, view, activity);
        EventBus.post(new CallbackTask2(delegate,
                data, view, activity, 2));
    }
}
