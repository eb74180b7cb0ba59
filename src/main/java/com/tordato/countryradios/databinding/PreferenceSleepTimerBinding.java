/*
 * Holds the sleep timer preference views under a root that can be a ConstraintLayout or a
 * RelativeLayout, with bindingKind telling getRoot which type to cast to.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreferenceSleepTimerBinding implements ViewBinding {

    // Selects the root layout type: 0 for ConstraintLayout, any other value for RelativeLayout.
    public final int bindingKind;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final View sleepTimerDuration;

    @NonNull

    public final View stoppingAt;

    /**
     * Typed Object, so callers must cast title before using it as a view.
     */
    @NonNull
    public final Object title;

    /**
     * There is no bind method, so callers pass the views and the kind directly, and no argument is
     * checked.
     */
    public PreferenceSleepTimerBinding(ViewGroup viewGroup, ImageButton imageButton, View view, View view2,
             Object object, int kind) {
        this.bindingKind=kind;
        this.rootView=viewGroup;
        this.playPauseButton=imageButton;
        this.sleepTimerDuration=view;
        this.stoppingAt=view2;
        this.title=object;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast only checks the type. Kind 0 with a RelativeLayout root, or a non-zero kind
        // with a ConstraintLayout root, throws ClassCastException; otherwise the same rootView is
        // returned.
        switch (this.bindingKind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }
}
