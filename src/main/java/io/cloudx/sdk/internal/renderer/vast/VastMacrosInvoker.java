/*
 * Turns a stored long into an encoded VAST macro value on each invoke, through the VastMacros
 * timestamp encoder for selector 0 or its playhead encoder for any other selector.
 */
package io.cloudx.sdk.internal.renderer.vast;

import kotlin.jvm.functions.Function0;

public final class VastMacrosInvoker implements Function0 {
    // Selects which macro value this shared implementation produces.
    public final int selector;
    public final long time;

    public VastMacrosInvoker(long time, int selector) {
        this.selector = selector;
        this.time = time;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return VastMacros.encodedTimestamp(this.time);
            default:
                return VastMacros.encodedPlayhead(this.time);
        }
    }
}
