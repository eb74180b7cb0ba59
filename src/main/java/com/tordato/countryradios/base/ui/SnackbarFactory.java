/*
 * Builds a snackbar from Material's SnackbarContentLayout, attaches it under a suitable ancestor
 * of the given view, styles it and passes it to the object returned by nb.G(). make first walks up
 * the view tree to choose the parent, then picks a layout from theme attributes. Next it fills in
 * the message, duration, colors and an optional action button. Finally it registers or updates a
 * record in that object while holding its lock. The same j instance is returned on every path.
 */
package com.tordato.countryradios.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.garlano.ituner.ad.natives.AdClickListener;
import com.tordato.radios.egypt.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.j;
import com.google.android.material.snackbar.k;
import com.ironsource.adqualitysdk.sdk.resolver.nb;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** @noinspection FieldCanBeLocal */
public final class SnackbarFactory {
    /**
     * Default value for theme lookups; a missing attribute keeps this value, which selects the
     * design layout instead of the mtrl one.
     */
    private static final int UNDEFINED = -1;

    public static j make(SnackbarFactory factory, View view, String message, int duration, String labelAction, Function0 action) {
        // Throws NullPointerException when factory is null, before any view work is done.
        factory.getClass();
        int backgroundOverlayColor = ContextCompat.getColor(view.getContext(), R.color.snackbar_background_highlight);
        int[] contentStyleAttrs = j.C;
        View current = view;
        ViewGroup targetParent = null;

        // Stops at the first CoordinatorLayout or at the content FrameLayout; other FrameLayouts
        // are kept as a fallback, each replaced by the next one higher up. Example: view, then
        // FrameLayout A, then LinearLayout, then the content FrameLayout gives content, but a
        // CoordinatorLayout between A and the LinearLayout would be chosen instead.
        do {
            if (current instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                targetParent = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    // The decor content view is the last candidate, so use it
                    targetParent = (ViewGroup) current;
                    break;
                }
                // Fallback if no more appropriate parent is found
                targetParent = (ViewGroup) current;
            }

            // Crawl up the view hierarchy
            ViewParent parent = current.getParent();
            // The walk ends once a parent is not a View.
            current = parent instanceof View ? (View) parent : null;
        } while (current != null);

        // Reached only when the ancestor chain holds no CoordinatorLayout and no FrameLayout.
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = targetParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both styles must resolve for the mtrl layout to be used; if either is missing, the
        // design layout is inflated. The TypedArray is recycled right after reading.
        TypedArray attributes = context.obtainStyledAttributes(j.C);
        int messageStyle = attributes.getResourceId(0, UNDEFINED);
        int actionStyle = attributes.getResourceId(1, UNDEFINED);
        attributes.recycle();
        // attachToRoot is false, so the content is not added to targetParent at this point.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(messageStyle != UNDEFINED && actionStyle != UNDEFINED
                ? com.google.android.material.g.mtrl_layout_snackbar_include
                : com.google.android.material.g.design_layout_snackbar_include, targetParent, false);
        j snackbar = new j(context, targetParent, content, content);
        com.google.android.material.snackbar.g snackbarView = snackbar.i;
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText(message);
        // The duration is stored as given, with no range check.
        snackbar.k_2 = duration;
        snackbarView.setBackgroundColor(backgroundOverlayColor);

        ((TextView) snackbarView.findViewById(com.google.android.material.e.snackbar_text)).setTextColor(-1);

        SnackbarCallbackStub callback = new SnackbarCallbackStub();
        // The callback list is created lazily, so the first registration allocates it.
        if (snackbar.s == null) {
            snackbar.s = new ArrayList<>();
        }
        snackbar.s.add(callback);

        ActionClickListener clickListener = new ActionClickListener(0, action);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // TextUtils.isEmpty is true for both null and empty labels. In that case the button is
        // hidden (8 is GONE) and its listener is cleared. A label shows the button (0 is VISIBLE)
        // and routes clicks through AdClickListener with the wrapped action.
        if (!TextUtils.isEmpty(labelAction)) {
            snackbar.B = true;
            actionView.setVisibility(0);
            actionView.setText(labelAction);
            actionView.setOnClickListener(new AdClickListener(7, snackbar, clickListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.B = false;
        }
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(-1);

        // Hand the snackbar over to the manager that shows it
        nb manager = nb.G();
        int snackbarDuration = snackbar.g();
        com.google.android.material.snackbar.e managerCallback = snackbar.u;
        // Every read and write of the c and d records below happens while holding the a_3 lock.
        synchronized (manager.a_3) {
            // When H returns false, the pending d record gets the new duration if it already holds
            // this callback; otherwise a new k replaces it.
            if (!manager.H(managerCallback)) {
                k nextRecord = (k) manager.d;
                if (nextRecord != null && nextRecord.a.get() == managerCallback) {
                    ((k) manager.d).b = snackbarDuration;
                } else {
                    manager.d = new k(snackbarDuration, managerCallback);
                }
                k currentRecord = (k) manager.c;
                // If a c record exists and C(c, 4) returns true, c is left as it is and make
                // returns. Otherwise c is cleared and Q is called.
                if (currentRecord != null && manager.C(currentRecord, 4)) {
                    return snackbar;
                }
                manager.c = null;
                manager.Q();
                return snackbar;
            }
            // When H returns true, c gets the new duration, its pending handler messages and
            // callbacks are removed by token, and it is passed to O.
            k currentRecord = (k) manager.c;
            currentRecord.b = snackbarDuration;
            ((Handler) manager.b_3).removeCallbacksAndMessages(currentRecord);
            manager.O((k) manager.c);
        }
        return snackbar;
    } // make
}
