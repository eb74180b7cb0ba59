package standin.mibefen;

import com.sun.net.httpserver.HttpExchange;
import standin.LoopbackServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for MibeFen's config server (the ad quality SDK's own server can't be had). It answers
 * {@code GET /<api key>/config.json} with the config in its data file (config.json beside it: the
 * blocklist of ad units, ad sources and words that MibeFen's verdicts rest on), for any key; other
 * paths get 404. It listens on 127.0.0.1 only and stops by itself after a set time.
 *
 * Start: java standin.mibefen.MibeFenConfigServer [port [minutes [data.json]]] (defaults 18081,
 * 30, stubs/standin/mibefen/config.json). The SDK finds it through the system property
 * mibefen.config.url (its {@link #baseUrl()}).
 */
public final class MibeFenConfigServer extends LoopbackServer {

    public static final String DEFAULT_DATA = "stubs/standin/mibefen/config.json";

    private final byte[] config;
    private final AtomicInteger served = new AtomicInteger();

    private MibeFenConfigServer(int port, byte[] config) throws IOException {
        super("mibefen-standin", port);
        this.config = config;
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) that stops after the given minutes. */
    public static MibeFenConfigServer start(int port, Path dataFile, long minutes) throws IOException {
        MibeFenConfigServer s = new MibeFenConfigServer(port, Files.readAllBytes(dataFile));
        s.startFor(minutes);
        return s;
    }

    /** How many configs it has served. */
    public int served() {
        return served.get();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean found = "GET".equals(exchange.getRequestMethod()) && path.matches("/[^/]+/config\\.json");
        byte[] body = found ? config : "{}".getBytes(StandardCharsets.UTF_8);
        if (found) {
            served.incrementAndGet();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        long minutes = args.length > 1 ? Long.parseLong(args[1]) : 30;
        Path data = Paths.get(args.length > 2 ? args[2] : DEFAULT_DATA);
        MibeFenConfigServer s = start(port, data, minutes);
        System.out.println("MibeFen config stand-in on " + s.baseUrl() + " for " + minutes + " minutes");
        Thread.sleep(minutes * 60_000L);
    }
}
