// Stand-in (grpc-okhttp is not served here) for the minified name io.grpc.okhttp.m: a client
// transport over a socket as its connect task uses it: a_3 the server address, b_3 the call
// authority, N the proxy (null for a direct socket), A and B the socket factories (B null without
// TLS), E the host name verifier, u the transport's attributes, g its frame handler, t_3 its frame
// reader, k its lock; j the authority's port, r closes the transport with a status, n closes it
// after a failure, f opens a socket through an HTTP CONNECT proxy.
package io.grpc.okhttp;

import android.util.Base64;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.internal.a1;
import io.grpc.k1;
import io.grpc.okhttp.internal.framed.a;
import io.grpc.x;

import okio.BufferedSource;
import okio.Okio;

public final class m {
    public final InetSocketAddress a_3;
    public final String b_3;
    public final x N;
    public final SocketFactory A;
    public final SSLSocketFactory B;
    public final HostnameVerifier E;
    public io.grpc.b u;
    public final Object g;
    public l t_3;
    public final Object k = new Object();
    public Status closeStatus;

    public m(InetSocketAddress address, String authority, x proxy, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory,
            HostnameVerifier verifier, io.grpc.b attributes, Object frameHandler) {
        this.a_3 = address;
        this.b_3 = authority;
        this.N = proxy;
        this.A = socketFactory;
        this.B = sslSocketFactory;
        this.E = verifier;
        this.u = attributes;
        this.g = frameHandler;
    }

    public int j() {
        int port = a1.a(b_3).getPort();
        return port != -1 ? port : a_3.getPort();
    }

    public void r(int streamId, a errorCode, Status status) {
        synchronized (k) {
            if (closeStatus == null) {
                closeStatus = status.augmentDescription(errorCode + " on stream " + streamId);
            }
        }
    }

    public void n(Exception failure) {
        r(0, a.INTERNAL_ERROR, Status.UNAVAILABLE.withCause(failure));
    }

    public static Socket f(m transport, InetSocketAddress target, InetSocketAddress proxy, String user, String password)
            throws IOException, StatusException {
        Socket socket = proxy.getAddress() != null
                ? transport.A.createSocket(proxy.getAddress(), proxy.getPort())
                : transport.A.createSocket(proxy.getHostName(), proxy.getPort());
        socket.setTcpNoDelay(true);
        String hostPort = target.getHostString() + ":" + target.getPort();
        StringBuilder request = new StringBuilder("CONNECT ").append(hostPort).append(" HTTP/1.1\r\nHost: ").append(hostPort).append("\r\n");
        if (user != null && password != null) {
            String credentials = Base64.encodeToString((user + ":" + password).getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
            request.append("Proxy-Authorization: Basic ").append(credentials).append("\r\n");
        }
        request.append("\r\n");
        socket.getOutputStream().write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
        socket.getOutputStream().flush();
        BufferedSource source = Okio.buffer(Okio.source(socket));
        String statusLine = source.readUtf8LineStrict();
        String line;
        do {
            line = source.readUtf8LineStrict();
        } while (!line.isEmpty());
        String[] parts = statusLine.split(" ", 3);
        int code = parts.length > 1 ? parseCode(parts[1]) : -1;
        if (code < 200 || code > 299) {
            socket.close();
            throw new StatusException(k1.l.h("The proxy refused the tunnel: " + statusLine));
        }
        return socket;
    }

    private static int parseCode(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
