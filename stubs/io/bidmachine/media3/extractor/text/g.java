// Stand-in for the minified name io.bidmachine.media3.extractor.text.g (BidMachine's media3 copy,
// not served): the output of a subtitle parser: c every cue it parsed, j_2 the time from which
// cues are handed on (Long.MIN_VALUE + 1: from the start), a(cues) hands cues on to the player.
package io.bidmachine.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<f> c = new ArrayList<>();
    public long j_2 = -9223372036854775807L;
    /** The cues handed on, in order. */
    public final List<f> output = new ArrayList<>();

    public void a(f cues) {
        output.add(cues);
    }
}
