// Minified name io.bidmachine.media3.common.util.i (the ad SDK's copy of media3's
// ListenerSet.Event, held by no source file): what is sent to each listener.
package io.bidmachine.media3.common.util;

public interface i {
    void invoke(Object listener);
}
