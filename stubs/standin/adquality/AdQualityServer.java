package standin.adquality;

import com.sun.net.httpserver.HttpExchange;
import standin.LoopbackServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the IronSource ad quality server (not to be had): it takes the revenue reports that
 * IronSourceAdQuality posts ({@code POST /revenue}, a JSON body each), keeps their bodies in the
 * order received and answers 204; any other request gets 404. It listens on 127.0.0.1 only and
 * stops by itself after a set time.
 *
 * Start: java standin.adquality.AdQualityServer [port [minutes]] (defaults 18082, 30). The SDK
 * finds it through the system property adquality.server.url (its {@link #baseUrl()}).
 */
public final class AdQualityServer extends LoopbackServer {

    private final List<String> revenues = Collections.synchronizedList(new ArrayList<>());

    private AdQualityServer(int port) throws IOException {
        super("adquality-standin", port);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) that stops after the given minutes. */
    public static AdQualityServer start(int port, long minutes) throws IOException {
        AdQualityServer s = new AdQualityServer(port);
        s.startFor(minutes);
        return s;
    }

    /** The bodies of the revenue reports received so far. */
    public List<String> revenues() {
        synchronized (revenues) {
            return new ArrayList<>(revenues);
        }
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        boolean revenue = "POST".equals(exchange.getRequestMethod()) && "/revenue".equals(exchange.getRequestURI().getPath());
        if (revenue) {
            try (InputStream in = exchange.getRequestBody()) {
                revenues.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        exchange.sendResponseHeaders(revenue ? 204 : 404, -1);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18082;
        long minutes = args.length > 1 ? Long.parseLong(args[1]) : 30;
        AdQualityServer s = start(port, minutes);
        System.out.println("Ad quality stand-in on " + s.baseUrl() + " for " + minutes + " minutes");
        Thread.sleep(minutes * 60_000L);
    }
}
