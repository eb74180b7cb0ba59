/*
 * Callback pair; ControllerConnection.H passes each newly built controller to onControllerReady.
 */
package com.garlano.ituner.media.service2.connection;

import android.support.v4.media.i;

import org.jetbrains.annotations.NotNull;

public interface ConnectionCallbacks {
    public void onControllerReady(@NotNull i controller);

    public void onDisconnected();
}
