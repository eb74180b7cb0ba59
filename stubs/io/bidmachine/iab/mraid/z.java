// Stand-in for the minified name io.bidmachine.iab.mraid.z (BidMachine not served): b the MRAID
// commands an ad may call (those whose parameters util.h checks, and close, expand, resize, unload).
package io.bidmachine.iab.mraid;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class z {
    public static final Set<String> b = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "close", "expand", "resize", "unload", "playVideo", "open", "storePicture", "openPrivacySheet",
            "createCalendarEvent", "setOrientationProperties", "setResizeProperties", "useCustomClose")));

    private z() {
    }
}
