// Stand-in for the minified name com.bumptech.glide.c, a helper class R8 merged from several:
// h(closeable, cause) closes a resource after a block, keeping the block's failure as the one thrown
// (the served kotlin.io closeFinally).
package com.bumptech.glide;

import java.io.Closeable;

public final class c {
    private c() {
    }

    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
