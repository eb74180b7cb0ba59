// Minified name io.bidmachine.media3.common.util.i (the ad SDK's copy of media3's
// ListenerSet.Event, not in the first commit): what is sent to each listener.
package io.bidmachine.media3.common.util;

public interface i {
    void invoke(Object listener);
}
