// Stand-in for the minified name io.bidmachine.iab.mraid.r (BidMachine not served): the MRAID
// command checks: e whether a command's parameters hold what it needs, o whether a command is
// supported.
package io.bidmachine.iab.mraid;

import java.util.HashMap;

public interface r {
    boolean e(String command, HashMap params);

    boolean o(String command);
}
