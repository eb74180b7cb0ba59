/*
 * Wraps another SSLSocketFactory and forwards every call to it. The layered createSocket(Socket,
 * host, port, autoClose) variant also runs the TLS handshake eagerly and records how long it took
 * in lastHandshakeMs. No other variant touches the timer, so the field holds the most recent
 * successful layered handshake time, or -1 before any.
 */
package sdk.network;

public final class TimedSslSocketFactory extends javax.net.ssl.SSLSocketFactory {
    /**
     * Milliseconds, or -1 until a layered handshake succeeds; a failed handshake leaves the
     * previous value in place.
     */
    public long lastHandshakeMs;
    public final javax.net.ssl.SSLSocketFactory delegate;
    public TimedSslSocketFactory(javax.net.ssl.SSLSocketFactory delegate) {
        super();
        this.delegate = delegate;
        this.lastHandshakeMs = -1L;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public java.net.Socket createSocket(java.net.Socket s, String host, int port, boolean autoClose) throws java.io.IOException {
        // Timing starts before the delegate wraps the socket, so the figure covers socket layering
        // plus the handshake, measured on a monotonic clock.
        long startNs = android.os.SystemClock.elapsedRealtimeNanos();
        // The cast assumes the delegate returns an SSLSocket; any other type throws
        // ClassCastException before any timing is recorded.
        javax.net.ssl.SSLSocket socket = (javax.net.ssl.SSLSocket) delegate.createSocket(s, host, port, autoClose);
        try {
            socket.startHandshake();
        } catch (java.io.IOException e) {
            try {
                // The socket is closed on failure so it does not leak, and the handshake error is
                // rethrown unchanged.
                socket.close();
            } catch (java.io.IOException ignored) {
                // The handshake failure is the error worth reporting.
            }
            throw e;
        }
        // Converts nanoseconds to milliseconds, truncating: 12,345,678 ns becomes 12 ms.
        lastHandshakeMs = (android.os.SystemClock.elapsedRealtimeNanos() - startNs) / 1000000;
        return socket;
    }

    @Override
    public java.net.Socket createSocket() throws java.io.IOException {
        // Unconnected and direct sockets are forwarded without an eager handshake or timing.
        return delegate.createSocket();
    }

    @Override
    public java.net.Socket createSocket(String host, int port) throws java.io.IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public java.net.Socket createSocket(String host, int port, java.net.InetAddress localHost, int localPort) throws java.io.IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public java.net.Socket createSocket(java.net.InetAddress host, int port) throws java.io.IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public java.net.Socket createSocket(java.net.InetAddress address, int port, java.net.InetAddress localAddress, int localPort) throws java.io.IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
