// Stand-in for the minified name io.bidmachine.media3.common.text.c (BidMachine's media3 copy, not
// served): the cues to show at a time; b is the group of no cues.
package io.bidmachine.media3.common.text;

import java.util.Collections;
import java.util.List;

public class c {
    public static final c b = new c(Collections.emptyList());

    public final List a;

    public c(List cues) {
        this.a = cues;
    }
}
