// Minified BidMachine name io.bidmachine.util.viewabilitytracker.model.a (ad SDK, not rebuilt): a
// viewability event as its listeners hand it on; they read none of its members.
package io.bidmachine.util.viewabilitytracker.model;

public class a {
}
