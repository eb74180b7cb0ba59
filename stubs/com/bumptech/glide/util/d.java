// Minified Glide name com.bumptech.glide.util.d (ExceptionPassthroughInputStream): reads through the
// wrapped stream and keeps the IOException a read threw (b), so the decoder can rethrow it.
package com.bumptech.glide.util;

import java.io.IOException;
import java.io.InputStream;

public class d extends InputStream {
    private final InputStream a;
    public IOException b;

    public d(InputStream in) {
        this.a = in;
    }

    @Override
    public int read() throws IOException {
        try {
            return a.read();
        } catch (IOException e) {
            b = e;
            throw e;
        }
    }
}
