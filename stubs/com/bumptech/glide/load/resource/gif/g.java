// Minified Glide name com.bumptech.glide.load.resource.gif.g: a GIF's frame loader as the GIF encoder
// reads it: a its decoder, whose d is the GIF's data.
package com.bumptech.glide.load.resource.gif;

import java.nio.ByteBuffer;

public class g {
    public final Decoder a;

    public g(ByteBuffer data) {
        a = new Decoder(data);
    }

    /** The GIF decoder: d the GIF's encoded bytes. */
    public static final class Decoder {
        public final ByteBuffer d;

        public Decoder(ByteBuffer d) {
            this.d = d;
        }
    }
}
