/*
 * Binds the webview_consent_layout view tree into a holder exposing its ProgressBar and WebView,
 * following the same flow as the other consent binding: inflate builds the tree and calls bind,
 * which checks progress_bar and then webview and throws naming the first ID whose lookup returns
 * null.
 */
package com.garlano.coreprovider.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlano.coreprovider.ads.R;
import com.tappx.a.f3;

public final class WebviewConsentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webview;

    private WebviewConsentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    @Override
    @NonNull

    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static WebviewConsentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static WebviewConsentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the inflated root as the value given
        // to bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.webview_consent_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static WebviewConsentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is left at the failed lookup when breaking out, so the exception reports that view; a
        // root that is not a RelativeLayout makes the cast on return throw.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = f3.findChildViewById(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = f3.findChildViewById(id, rootView);
            if (webview == null) {
                break missingId;
            }

            return new WebviewConsentLayoutBinding((RelativeLayout) rootView, progressBar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
