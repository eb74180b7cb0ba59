/*
 * A readable snapshot of one cache entry. Closing it releases the snapshot's hold on the entry,
 * and if it was the last reader of an entry marked by f, it removes the entry through the cache.
 */
package coil.disk;

import java.io.Closeable;
import java.io.IOException;

public final class c implements Closeable
{
    public final b a;
    public final f c;
    public boolean b;

    public c(f cache, b entry)
    {
        this.c = cache;
        this.a = entry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException
    {
        // Flag b makes close idempotent, so a second close cannot decrement the reader count twice
        // and drive it negative.
        if (!this.b)
        {
            this.b = true;
            f cache = this.c;
            // The decrement and the removal check run under the cache's monitor, so other code
            // that locks the same cache cannot interleave with them.
            synchronized (cache)
            {
                this.a.h -= 1;
                int remaining = this.a.h;
                if (remaining == 0 && this.a.f)
                {
                    a companion = f.Companion;
                    this.c.s(this.a);
                }
            }
        }
    }
}
