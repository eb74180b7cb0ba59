// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.x: an address reached through an HTTP CONNECT proxy: a the proxy, b_3 the target,
// c and d the proxy's user name and password (null when none).
package io.grpc;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class x {
    public final SocketAddress a;
    public final InetSocketAddress b_3;
    public final String c;
    public final String d;

    public x(SocketAddress proxy, InetSocketAddress target, String user, String password) {
        this.a = proxy;
        this.b_3 = target;
        this.c = user;
        this.d = password;
    }
}
