// Minified media3 name androidx.media3.exoplayer.hls.c: the HLS full-segment
// encryption key cache, a LinkedHashMap of initialCapacity slots that keeps at most
// initialCapacity - 1 entries and drops the eldest past that. kind is the R8 selector of the
// merged anonymous map classes (1 and 2 here); both keep the same limit.
package androidx.media3.exoplayer.hls;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public c(boolean accessOrder, int initialCapacity, float loadFactor, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.maxSize = initialCapacity - 1;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
