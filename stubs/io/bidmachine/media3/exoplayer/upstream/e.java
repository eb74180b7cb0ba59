// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.upstream.e: the default bandwidth meter: c its event dispatcher,
// whose a lists the listeners' holders (b). Nothing is measured here.
package io.bidmachine.media3.exoplayer.upstream;

import java.util.concurrent.CopyOnWriteArrayList;

public class e implements c {
    public final Dispatcher c = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList<b> a = new CopyOnWriteArrayList<>();
    }
}
