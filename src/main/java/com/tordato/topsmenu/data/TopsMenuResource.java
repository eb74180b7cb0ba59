/*
 * Applies a Firebase Remote Config flag to the tops-menu SDK. updateSdkState asks
 * remoteShouldInitSdk for the INIT_TOPS_MENU_SDK value, then either calls errorDescription with a
 * mode taken from the caller's flag (true) or calls clickedEqualizer (false). When the flag is
 * missing or did not come from the server, nothing is called.
 */
package com.tordato.topsmenu.data;

import android.app.Application;

import androidx.lifecycle.ViewModelLazy$1;

import com.garlano.mytunerlib.TopsMenuNewSongs;
import com.tordato.topsmenu.data.sdk.TopsMenuSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;

import kotlin.SynchronizedLazyImpl;

import p.haeg.w.u$$ExternalSyntheticLambda1;

public final class TopsMenuResource {
    public final Application application;
    /**
     * Built once, under a lock, on the first getValue call, which each branch makes before calling
     * into the SDK.
     */
    public final SynchronizedLazyImpl sdk$delegate = new SynchronizedLazyImpl(ViewModelLazy$1.INSTANCE$18);

    public TopsMenuResource(Application application) {
        this.application = application;
    }

    /**
     * Returns null unless the key is in getAll and its source is 2, the remote source, so local
     * defaults never toggle the SDK.
     */
    public static Boolean remoteShouldInitSdk() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        HashMap all = firebaseRemoteConfig.getAll();
        FirebaseRemoteConfigValueImpl value = firebaseRemoteConfig.getValue("INIT_TOPS_MENU_SDK");
        if (!all.containsKey("INIT_TOPS_MENU_SDK") || value.source != 2)
            return null;
        return Boolean.valueOf(value.asBoolean());
    }

    public final void updateSdkState(boolean enabled) {
        Boolean remoteShouldInitSdk = remoteShouldInitSdk();
        if (remoteShouldInitSdk != null) {
            if (Intrinsics.areEqual(remoteShouldInitSdk, Boolean.TRUE)) {
                ((TopsMenuSdk) this.sdk$delegate.getValue()).getClass();
                Application application = this.application;
                // Mode is 1 when enabled is false and 2 when it is true.
                int mode = 1;
                try {
                    if (enabled) {
                        mode = 2;
                    }
                    // Any Throwable from this call is swallowed and never reaches the caller.
                    TopsMenuNewSongs.errorDescription(application, mode, Collections.singletonList(Integer.valueOf(1)), new u$$ExternalSyntheticLambda1(23));
                } catch (Throwable unused) {
                }
            } else if (Intrinsics.areEqual(remoteShouldInitSdk, Boolean.FALSE)) {
                ((TopsMenuSdk) this.sdk$delegate.getValue()).getClass();
                TopsMenuNewSongs.clickedEqualizer(this.application);
            }
        }
    }
}
