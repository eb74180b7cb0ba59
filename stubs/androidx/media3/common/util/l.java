// Minified media3 name androidx.media3.common.util.l (ListenerSet.Event, not served): what is
// sent to each listener.
package androidx.media3.common.util;

public interface l {
    void invoke(Object listener);
}
