package com.cyleren;

import java.net.DatagramSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A UDP probe of a test: c its owner (b_3 the reply collector, a tc), f the reply it holds, g the
 * executor of its send and receive work, h set once the probe has been handed over; a closes its
 * socket.
 */
public class UdpProbe {
    public final nk c;
    public volatile Object f;
    public final ExecutorService g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final DatagramSocket socket;

    public UdpProbe(nk c, ExecutorService g, DatagramSocket socket) {
        this.c = c;
        this.g = g;
        this.socket = socket;
    }

    public void a() {
        if (socket != null) {
            socket.close();
        }
    }
}
