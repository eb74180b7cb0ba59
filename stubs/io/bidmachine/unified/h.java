// Stand-in for the minified name io.bidmachine.unified.h (BidMachine not served): the listener a
// unified ad's load ends at (the merged androidx.compose.runtime.tooling.b implements its calls).
package io.bidmachine.unified;

public interface h {
}
