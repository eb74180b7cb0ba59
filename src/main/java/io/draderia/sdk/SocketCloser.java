/*
 * Closes a socket and returns Unit, or returns any thrown Throwable wrapped in kotlin.o instead of
 * throwing.
 */
package io.draderia.sdk;

import java.net.Socket;

public abstract class SocketCloser {
    public static final Object closeSocket(Socket socket) {
        try {
            socket.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            return new kotlin.o(e);
        }
    }
}
