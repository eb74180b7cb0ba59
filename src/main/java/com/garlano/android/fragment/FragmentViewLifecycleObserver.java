/*
 * Lifecycle observer for a fragment. On create it observes the fragment's view-lifecycle-owner
 * live data, scoped to the fragment itself, through an n wrapping an e built from the callback. On
 * destroy it passes itself to c on the fragment's lifecycle.
 */
package com.garlano.android.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g;
import androidx.lifecycle.z;
import androidx.navigation.fragment.n;
import androidx.room.e;

public final class FragmentViewLifecycleObserver implements g {

    public final Fragment fragment;
    public final kotlin.jvm.functions.a callback;

    public FragmentViewLifecycleObserver(Fragment fragment, kotlin.jvm.functions.a callback) {
        this.fragment = fragment;
        this.callback = callback;

    }

    @Override
    public final void onCreate(z owner) {
        // onCreate is used only as an entry point to track the view lifecycle.
        fragment.getViewLifecycleOwnerLiveData().observe(fragment,
                new n(1, new e(1, callback)));
    }

    @Override
    public final void onDestroy(z owner) {
        fragment.getLifecycle().c(this);
    }
}
