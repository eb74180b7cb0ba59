/*
 * Measures TCP reachability of a host by timing repeated socket connects and keeping only the
 * successful times, in milliseconds. A failed attempt is swallowed, and an exception is raised
 * when no attempt succeeds.
 */
package io.draderia.sdk;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Performs TCP connection-based ping to check connectivity and measure latency.
 */
public final class TcpPinger {
    public static final TcpPinger INSTANCE = new TcpPinger();

    private TcpPinger() {
    }

    // Defaults: port 443, timeout 2000 ms, 5 attempts
    public static PingResults ping$default(TcpPinger pinger, String host, int port, int timeoutMs, int count, int mask, Object marker) {
        // Each set bit in mask swaps in a default: bit 2 for the port, bit 4 for the timeout and
        // bit 8 for the count. For example, mask 6 uses 443 and 2000 ms but keeps the given count.
        return pinger.ping(host, (mask & 2) != 0 ? 443 : port, (mask & 4) != 0 ? 2000 : timeoutMs, (mask & 8) != 0 ? 5 : count);
    }

    public final PingResults ping(String host, int port, int timeoutMs, int count) {
        InetSocketAddress address = new InetSocketAddress(host, port);
        Iterable<Integer> range = kotlin.collections.s.O0(com.facebook.appevents.p_2.H(0, count));
        Collection destination = new ArrayList();
        for (Object element : range) {
            Object result;
            try {
                result = INSTANCE.timedConnect(address, timeoutMs);
            } catch (Throwable e) {
                result = new kotlin.o(e);
            }
            Long time = result instanceof kotlin.o ? (Long) null : (Long) result;
            if (time != null) {
                destination.add(time);
            }
        }
        List times = kotlin.collections.s.G0((Iterable) destination);
        // When every attempt has failed, the list is empty and an IllegalArgumentException names
        // the host.
        if (times.isEmpty()) {
            String str = "All ping attempts failed for " + host;
            String errorMessage = str.toString();
            throw new IllegalArgumentException(errorMessage);
        }
        return new PingResults(times);
    }

    private final long timedConnect(InetSocketAddress address, int timeoutMs) throws IOException {
        Socket socket = new Socket();
        try {
            long _startTime = System.nanoTime();
            socket.connect(address, timeoutMs);
            long endTime = System.nanoTime();
            // nanoTime is monotonic, and integer division truncates, so a connect of 1,999,999 ns
            // reports 1 ms.
            return (endTime - _startTime) / 1000000L;
        } finally {
            // The finally block closes the socket whether the connect succeeded or threw, and
            // SocketCloser swallows any close error.
            SocketCloser.closeSocket(socket);
        }
    }
}
