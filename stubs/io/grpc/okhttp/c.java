// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.okhttp.c: the sink a transport's frames are written to once the socket is connected
// (a: the socket's sink and the socket).
package io.grpc.okhttp;

import java.net.Socket;

import okio.Sink;

public final class c {
    public Sink sink;
    public Socket socket;

    public void a(Sink sink, Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
