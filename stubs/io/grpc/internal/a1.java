// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.a1: a turns a call authority (host[:port]) into a URI.
package io.grpc.internal;

import java.net.URI;
import java.net.URISyntaxException;

public final class a1 {
    private a1() {
    }

    public static URI a(String authority) {
        try {
            return new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
