package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Base of the stand-in servers in stubs/standin: an HTTP server on 127.0.0.1 only (port 0 picks a
 * free one), on two daemon threads, that stops by itself after a set time. A stand-in gives its
 * answers in {@link #handle}.
 */
public abstract class LoopbackServer {

    private final HttpServer server;
    private final String name;

    protected LoopbackServer(String name, int port) throws IOException {
        this.name = name;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        this.server.createContext("/", this::handle);
    }

    /** Starts serving; the server stops after the given minutes. */
    protected final void startFor(long minutes) {
        server.start();
        Thread timer = new Thread(() -> {
            try {
                Thread.sleep(minutes * 60_000L);
            } catch (InterruptedException ignored) {
                return;
            }
            stop();
        }, name + "-timer");
        timer.setDaemon(true);
        timer.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;
}
