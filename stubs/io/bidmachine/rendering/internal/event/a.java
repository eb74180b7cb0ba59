// Stand-in (BidMachine's renderer not served) for the minified name
// io.bidmachine.rendering.internal.event.a: handed the event tasks a rendering permission allows
// (null when there is none or the request failed).
package io.bidmachine.rendering.internal.event;

import java.util.List;

public interface a {
    void invoke(List<?> tasks);
}
