/*
 * AdStateManager subclass whose State is built lazily on the first getState call, in Kotlin
 * PUBLICATION mode. In that mode concurrent first calls may each run the initializer, but all of
 * them receive the first published value.
 */
package io.bidmachine.rendering.internal.state;

import com.garlano.mytunerlib.core.AdStateManager;

import io.bidmachine.rendering.internal.ViewState;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class LazyStateHolder extends AdStateManager {

    public final ViewState config;
    public final Object lazyState;

    public LazyStateHolder(String id, ViewState config) {
        super(id);
        this.config = config;
        com.obrazo.sdk.speedtestvideo.config.d initializer = new com.obrazo.sdk.speedtestvideo.config.d(this, 15);
        lazyState = io.bidmachine.media3.common.audio.b.F(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    public final State getState() {
        return (State) ((Lazy) lazyState).getValue();
    }
}
