// Stand-in for the minified name androidx.media3.common.util.h (media3), not served: a consumer of one value (media3's Consumer).
package androidx.media3.common.util;

public interface h {
    void accept(Object value);
}
