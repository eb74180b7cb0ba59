// Minified name io.bidmachine.rendering.internal.controller.f (a BidMachine rendering ad phase's
// listener, held by no source file): k a phase is ready, e a phase failed to load.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.h0;

public interface f {
    void k(z phase);

    void e(z phase, h0 error);
}
