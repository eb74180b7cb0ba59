// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.b: a transport's attributes (key to value, read only once built).
package io.grpc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b {
    public final Map<Object, Object> a;

    public b(Map<Object, Object> values) {
        this.a = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
