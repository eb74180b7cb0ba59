/*
 * Supplies one object per invoke call, chosen by kind. Kind 0 returns the audio system service
 * cast to AudioManager. Kind 1 returns a new r built from the application. Any other kind returns
 * the result of y.b for the application.
 */
package com.garlano.ituner.media.service2.dependencies.volume;

import android.app.Application;
import android.media.AudioManager;

import androidx.compose.runtime.snapshots.y;

import com.facebook.appevents.r;

import kotlin.jvm.functions.Function0;

public final class VolumeServiceFactory implements Function0 {
    /**
     * Set once, so every invoke on the same instance takes the same branch.
     */
    public final int kind;
    public final Application application;

    public VolumeServiceFactory(Application application, int i) {
        this.kind = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (AudioManager) this.application.getSystemService("audio");
            case 1:
                r.Companion.getClass();
                return new r(this.application);
            default:
                return y.b(this.application);
        }
    }
}
