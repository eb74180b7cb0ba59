package standin.crowd;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the crowd SDK's measurement server (sdk.network's HiveApi; the real one can't be
 * had). It answers the SDK's four calls: {@code POST /api/v1/configuration/timber} with a config
 * that keeps the SDK's defaults ({@code configVersion} 1), {@code POST /api/v1/registration/timber}
 * with a success, {@code POST /api/v1/measurement/timber} by keeping the encrypted chunk it gets
 * (204), and {@code GET /api/v1/network-info} with an empty info; other paths get 404. Every request
 * body is kept by path. It listens on 127.0.0.1 only and stops by itself after a set time.
 *
 * The SDK finds it through the system property crowdsdk.api.url (its {@link #baseUrl()}).
 */
public final class CrowdApiServer {

    public static final String CONFIG = "/api/v1/configuration/timber";
    public static final String REGISTRATION = "/api/v1/registration/timber";
    public static final String MEASUREMENT = "/api/v1/measurement/timber";
    public static final String NETWORK_INFO = "/api/v1/network-info";

    private final HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<byte[]> bodies = new CopyOnWriteArrayList<>();

    private CrowdApiServer(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "crowd-standin");
            t.setDaemon(true);
            return t;
        }));
        this.server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) that stops after the given minutes. */
    public static CrowdApiServer start(int port, long minutes) throws IOException {
        CrowdApiServer s = new CrowdApiServer(port);
        s.server.start();
        Thread timer = new Thread(() -> {
            try {
                Thread.sleep(minutes * 60_000L);
            } catch (InterruptedException ignored) {
                return;
            }
            s.stop();
        }, "crowd-standin-timer");
        timer.setDaemon(true);
        timer.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies received on a path, in their order. */
    public List<byte[]> received(String path) {
        List<byte[]> out = new java.util.ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(path)) out.add(bodies.get(i));
        }
        return out;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        paths.add(path);
        bodies.add(body);
        String method = exchange.getRequestMethod();
        String answer = null;
        int status = 200;
        if ("POST".equals(method) && CONFIG.equals(path)) {
            answer = "{\"configVersion\":1}";
        } else if ("POST".equals(method) && REGISTRATION.equals(path)) {
            answer = "{\"success\":true}";
        } else if ("POST".equals(method) && MEASUREMENT.equals(path)) {
            status = 204;
        } else if ("GET".equals(method) && NETWORK_INFO.equals(path)) {
            answer = "{}";
        } else {
            status = 404;
            answer = "{}";
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
