/*
 * Immutable bundle of an owner, the host ViewState and a Handler, each set once in the constructor
 * and never reassigned.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.os.Handler;

import io.bidmachine.rendering.internal.ViewState;

public final class MeanBackgroundConfig {

    public final MeanBackgroundOwner owner;
    public final ViewState host;
    public final Handler handler;

    public MeanBackgroundConfig(MeanBackgroundOwner owner, ViewState host, Handler handler) {
        this.owner = owner;
        this.host = host;
        this.handler = handler;
    }
}
