/*
 * One cache entry for a key. It holds two committed file paths and two temporary paths under the
 * cache directory, a length slot for each file, and state flags. a() hands out a reader snapshot c
 * and counts open snapshots in h. c.close lowers that count and asks the cache to remove the entry
 * once no readers remain and f is set.
 */
package coil.disk;

import androidx.compose.runtime.e1;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class b
{
    public final f i;
    public final String a;
    public final long[] b;
    public final ArrayList c;
    public final ArrayList d;
    /**
     * e must be true, g must be null and f must be false for a() to return a snapshot.
     */
    public boolean e;
    /**
     * Number of open snapshots; each successful a() adds one and each first c.close takes one
     * away.
     */
    public int h;
    public boolean f;
    public e1 g;

    public b(f cache, String key)
    {
        this.i = cache;
        this.a = key;
        this.b = new long[2];
        this.c = new ArrayList(2);
        this.d = new ArrayList(2);
        // For the key "abc", sb is "abc." with length 4. Index 0 adds "abc.0" and then
        // "abc.0.tmp", and setLength(4) resets the builder so index 1 gives "abc.1" and
        // "abc.1.tmp".
        StringBuilder sb = new StringBuilder(key).append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++)
        {
            sb.append(i);
            ArrayList arrayList = this.c;
            Path resolve = this.i.a_3.resolve(sb.toString());
            arrayList.add(resolve);
            sb.append(".tmp");
            ArrayList arrayList2 = this.d;
            Path resolve2 = this.i.a_3.resolve(sb.toString());
            arrayList2.add(resolve2);
            sb.setLength(length);
        }
    }

    public final c a() throws IOException
    {
        if (!this.e || this.g != null || this.f)
        {
            return null;
        }
        ArrayList arrayList = this.c;
        int size = arrayList.size();
        f cache = this.i;
        for (int i = 0; i < size; i++)
        {
            Path path = (Path) arrayList.get(i);
            // If any committed file is missing from disk, the entry is handed to cache.s and null
            // is returned. An IOException from that call is swallowed, so the caller just sees a
            // miss.
            if (!cache.p.exists(path))
            {
                try
                {
                    cache.s(this);
                }
                catch (IOException ignored) {}
                return null;
            }
        }
        // This increment must be matched by exactly one c.close, or the entry can never be removed
        // through the f flag.
        this.h++;
        return new c(this.i, this);
    }
}
