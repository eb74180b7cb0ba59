package standin.vallelin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import standin.LoopbackServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the vallelin SDK's servers (its config and optants APIs can't be had). It answers
 * {@code GET /config} with the main config of its data file (data.json beside it),
 * {@code GET /adid-optant/country-codes} with the data file's EEA country codes,
 * {@code POST /adid-optant} by keeping the consent choice in the body (the event's JSON,
 * Base64-encoded in its {@code data} field) for its advertising id, and
 * {@code GET /adid-optant/id/<advertising id>} with the consent kept for that id (an empty policy
 * when none); other paths get 404. Every request path is kept in order. It listens on 127.0.0.1
 * only and stops by itself after a set time.
 *
 * Start: java standin.vallelin.VallelinApiServer [port [minutes [data.json]]] (defaults 18093, 30,
 * stubs/standin/vallelin/data.json). The SDK finds it through the system property vallelin.api.url
 * (its {@link #baseUrl()}).
 */
public final class VallelinApiServer extends LoopbackServer {

    public static final String DEFAULT_DATA = "stubs/standin/vallelin/data.json";

    private final JsonObject data;
    private final Map<String, Integer> consents = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private VallelinApiServer(int port, JsonObject data) throws IOException {
        super("vallelin-standin", port);
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) that stops after the given minutes. */
    public static VallelinApiServer start(int port, Path dataFile, long minutes) throws IOException {
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        VallelinApiServer s = new VallelinApiServer(port, JsonParser.parseString(json).getAsJsonObject());
        s.startFor(minutes);
        return s;
    }

    /** The method and path of each request, in their order. */
    public List<String> requests() {
        return requests;
    }

    /** The consent kept for an advertising id (the ConsentType ordinal), null when none. */
    public Integer consentOf(String advertisingId) {
        return consents.get(advertisingId);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        int status = 200;
        String body;
        if ("GET".equals(method) && path.equals("/config")) {
            body = data.get("config").toString();
        } else if ("GET".equals(method) && path.equals("/adid-optant/country-codes")) {
            body = data.get("countryCodes").toString();
        } else if ("GET".equals(method) && path.startsWith("/adid-optant/id/")) {
            Integer gdpr = consents.get(path.substring("/adid-optant/id/".length()));
            body = gdpr == null ? "{\"policy\":{}}" : "{\"policy\":{\"gdpr\":" + gdpr + "}}";
        } else if ("POST".equals(method) && path.equals("/adid-optant")) {
            body = "";
            status = keepConsent(exchange.getRequestBody()) ? 200 : 400;
        } else {
            body = "{}";
            status = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean keepConsent(InputStream in) {
        try {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String encoded = JsonParser.parseString(text).getAsJsonObject().get("data").getAsString();
            JsonObject event = JsonParser.parseString(
                    new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject();
            consents.put(event.get("advertisingId").getAsString(), event.get("gdpr").getAsInt());
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18093;
        long minutes = args.length > 1 ? Long.parseLong(args[1]) : 30;
        Path data = Paths.get(args.length > 2 ? args[2] : DEFAULT_DATA);
        VallelinApiServer s = start(port, data, minutes);
        System.out.println("vallelin stand-in on " + s.baseUrl() + " for " + minutes + " minutes");
        Thread.sleep(minutes * 60_000L);
    }
}
