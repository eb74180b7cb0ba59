/*
 * Provides a WebView base class whose setOverScrollMode catches exceptions thrown by the platform
 * implementation instead of letting them propagate; subclasses supply the rest.
 */
package com.calsavex.ads.ads.components;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.calsavex.ads.Controller;

public abstract class SafeWebView extends WebView {

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            // Exceptions without a message are swallowed silently; others are printed and reported
            // through the Controller at level 2 with the full stack trace.
            if (e.getMessage() != null) {
                e.printStackTrace();
                Controller.getInstance().logMessage(2, "WebView Error: " + Log.getStackTraceString(e), "SafeWebView");
            }
        }
    }

    protected SafeWebView(Context context) {
        super(context);
    }
}
