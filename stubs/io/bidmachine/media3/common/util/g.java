// Stand-in for the minified name io.bidmachine.media3.common.util.g (BidMachine's media3 copy, not
// served): g encodes cues and their duration as bytes (the duration, the count, then each cue's
// text).
package io.bidmachine.media3.common.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class g {
    private g() {
    }

    public static byte[] g(long durationUs, List<?> cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                out.writeUTF(String.valueOf(cue));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
