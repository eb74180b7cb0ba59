// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.i2: a managed channel as its helper updates it: x the current helper, y the
// picker in use, E the delayed transport the picker is handed to, N the channel's logger, r its
// connectivity state.
package io.grpc.internal;

import io.grpc.l;
import io.grpc.l0;

public final class i2 {
    /** Takes a new picker for the calls that wait. */
    public interface DelayedTransport {
        void g(l0 picker);
    }

    /** Keeps the channel's connectivity state. */
    public interface StateManager {
        void c(l state);
    }

    public b2 x;
    public l0 y;
    public final DelayedTransport E;
    public final io.grpc.e N;
    public final StateManager r;

    public i2(DelayedTransport delayedTransport, io.grpc.e logger, StateManager stateManager) {
        this.E = delayedTransport;
        this.N = logger;
        this.r = stateManager;
    }
}
