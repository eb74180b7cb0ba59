package standin.catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the catalogue backend that the app's MyTunerApi calls (v2/ituner/*, v2/search,
 * v2/search-feedback). The real backend can't be had: this small server answers each request from
 * its own data file (catalogue.json beside it) and serves the short audio file tone.wav (for a
 * station's live.wav, the tone five minutes long) for every
 * stream and episode address. It listens on 127.0.0.1 only and stops by itself after a set time.
 *
 * Start: java standin.catalogue.CatalogueServer [port [minutes [data.json]]] (defaults 18080, 30,
 * stubs/standin/catalogue/catalogue.json). The app finds it through the string
 * catalogue_api_base_url or the system property catalogue.api.url.
 * It also answers the now-playing metadata API that RadioMetadataApi calls (api/v1/metadata-api/*),
 * which the app finds through the system property metadata.api.url (this address and api/).
 */
public final class CatalogueServer {

    public static final String DEFAULT_DATA = "stubs/standin/catalogue/catalogue.json";
    /** The port of the address the app's setting and its bundled catalogue (bundled_db.py) name. */
    public static final int DEFAULT_PORT = 18080;

    private final HttpServer server;
    private final JsonObject data;
    private final Path audioFile;
    private final Gson gson = new Gson();
    private final Map<String, String> devices = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> pushTokens = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> acceptedInvites = Collections.synchronizedSet(new HashSet<>());
    private final List<JsonObject> statistics = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> searchFeedback = Collections.synchronizedList(new ArrayList<>());

    private CatalogueServer(int port, Path dataFile) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.audioFile = dataFile.resolveSibling("tone.wav");
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "catalogue-standin");
            t.setDaemon(true);
            return t;
        }));
        this.server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) that stops after the given minutes. */
    public static CatalogueServer start(int port, Path dataFile, long minutes) throws IOException {
        CatalogueServer s = new CatalogueServer(port, dataFile);
        s.server.start();
        Thread timer = new Thread(() -> {
            try {
                Thread.sleep(minutes * 60_000L);
            } catch (InterruptedException ignored) {
                return;
            }
            s.stop();
        }, "catalogue-standin-timer");
        timer.setDaemon(true);
        timer.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        long minutes = args.length > 1 ? Long.parseLong(args[1]) : 30;
        Path data = Paths.get(args.length > 2 ? args[2] : DEFAULT_DATA);
        CatalogueServer s = start(port, data, minutes);
        System.out.println("catalogue stand-in on " + s.baseUrl() + " for " + minutes + " min");
        Thread.sleep(minutes * 60_000L + 1000L);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The statistics bodies received so far, in order. */
    public List<JsonObject> receivedStatistics() {
        return new ArrayList<>(statistics);
    }

    public List<JsonObject> receivedSearchFeedback() {
        return new ArrayList<>(searchFeedback);
    }

    /** Lists one more entry (JSON) in the data's list of that name ("regions", "stations"), as a newer catalogue would. */
    public void add(String list, String json) {
        data.getAsJsonArray(list).add(JsonParser.parseString(json));
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/streams/")) {
                sendAudio(ex);
                return;
            }
            JsonObject body = "POST".equals(ex.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            JsonObject out;
            switch (path) {
                case "/v2/ituner/geolocation": out = geolocation(); break;
                case "/v2/ituner/accounts/register-device": out = registerDevice(body); break;
                case "/v2/ituner/push-token": out = pushToken(body); break;
                case "/v2/ituner/invites/accept": out = acceptInvite(body); break;
                case "/v2/ituner/invites/check": out = checkInvites(body); break;
                case "/v2/ituner/home-tabs": out = homeTabs(str(body, "country_code")); break;
                case "/v2/ituner/stations": out = stations(ex, q.get("country_code")); break;
                case "/v2/ituner/regions": out = regions(q.get("country_code")); break;
                case "/v2/ituner/podcasts/tops": out = podcastTops(q.get("country_code")); break;
                case "/v2/ituner/podcasts/podcast-info": out = podcastInfo(parseLong(q.get("podcast_id"))); break;
                case "/v2/ituner/podcasts/podcast-episodes": out = podcastEpisodes(ex, parseLong(q.get("podcast_id"))); break;
                case "/v2/ituner/podcasts/podcast-episode-extended-info": out = extendedInfo(parseLong(q.get("episode_id"))); break;
                case "/v2/ituner/statistics": statistics.add(body); out = ok(); break;
                case "/v2/search": out = search(body); break;
                case "/v2/search-feedback": searchFeedback.add(body); out = ok(); break;
                case "/api/v1/metadata-api/apps/metadata": out = metadata(ex, q); break;
                default:
                    send(ex, 404, error(404, "Unknown endpoint " + path));
                    return;
            }
            send(ex, 200, out);
        } catch (RuntimeException e) {
            send(ex, 400, error(400, String.valueOf(e.getMessage())));
        }
    }

    private JsonObject geolocation() {
        JsonObject out = ok();
        JsonObject geo = data.getAsJsonObject("geolocation");
        for (String key : geo.keySet()) {
            out.add(key, geo.get(key));
        }
        return out;
    }

    private JsonObject registerDevice(JsonObject body) {
        if (str(body, "app_codename") == null) {
            return error(1, "app_codename missing");
        }
        String token = UUID.randomUUID().toString();
        devices.put(token, str(body, "hardware_model"));
        JsonObject out = ok();
        out.addProperty("device_token", token);
        return out;
    }

    private JsonObject pushToken(JsonObject body) {
        String device = str(body, "device_token");
        if (device == null) {
            return error(1, "device_token missing");
        }
        pushTokens.put(device, str(body, "push_token"));
        return ok();
    }

    /** An invitation's id is its sender's device token: accepting one records it for that sender. */
    private JsonObject acceptInvite(JsonObject body) {
        String invitation = str(body, "invitation_id");
        if (invitation == null) {
            return error(1, "invitation_id missing");
        }
        acceptedInvites.add(invitation);
        return ok();
    }

    private JsonObject checkInvites(JsonObject body) {
        JsonObject out = ok();
        out.addProperty("invite_accepted", acceptedInvites.contains(str(body, "device_token")));
        return out;
    }

    private JsonObject homeTabs(String country) {
        JsonArray radios = new JsonArray();
        for (JsonObject station : stationsOf(country)) {
            JsonObject item = new JsonObject();
            item.add("radio", station.get("id"));
            radios.add(item);
        }
        JsonArray podcasts = new JsonArray();
        for (JsonObject podcast : podcastsOf(country)) {
            JsonObject item = new JsonObject();
            item.add("podcast", podcastSummary(podcast));
            podcasts.add(item);
        }
        JsonArray tabs = new JsonArray();
        tabs.add(tab("top_radios", "Top stations", radios));
        tabs.add(tab("top_podcasts", "Top podcasts", podcasts));
        JsonObject out = ok();
        out.add("tabs", tabs);
        return out;
    }

    private JsonObject stations(HttpExchange ex, String country) {
        JsonArray list = new JsonArray();
        for (JsonObject station : stationsOf(country)) {
            JsonObject copy = station.deepCopy();
            JsonArray streams = new JsonArray();
            for (JsonElement s : station.getAsJsonArray("streams")) {
                JsonObject stream = s.getAsJsonObject().deepCopy();
                stream.addProperty("url", absolute(stream.remove("path").getAsString()));
                streams.add(stream);
            }
            copy.add("streams", streams);
            list.add(copy);
        }
        JsonObject out = ok();
        out.add("radios", list);
        out.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return out;
    }

    private JsonObject regions(String country) {
        JsonArray list = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("regions")) {
            if (country == null || country.equalsIgnoreCase(str(r.getAsJsonObject(), "country_code"))) {
                list.add(r);
            }
        }
        JsonObject out = ok();
        out.add("regions", list);
        return out;
    }

    private JsonObject podcastTops(String country) {
        JsonArray tops = new JsonArray();
        for (JsonObject podcast : podcastsOf(country)) {
            tops.add(podcastSummary(podcast));
        }
        JsonObject out = ok();
        out.add("tops", tops);
        return out;
    }

    private JsonObject podcastInfo(long id) {
        JsonObject podcast = podcastById(id);
        if (podcast == null) {
            return error(404, "No podcast " + id);
        }
        JsonObject info = podcastSummary(podcast);
        info.addProperty("artwork_url", absolute(str(podcast, "artwork_url")));
        info.add("description", podcast.get("description"));
        JsonObject out = ok();
        out.add("podcast", info);
        return out;
    }

    private JsonObject podcastEpisodes(HttpExchange ex, long id) {
        JsonObject podcast = podcastById(id);
        if (podcast == null) {
            return error(404, "No podcast " + id);
        }
        JsonArray episodes = new JsonArray();
        for (JsonElement e : podcast.getAsJsonArray("episodes")) {
            JsonObject episode = e.getAsJsonObject().deepCopy();
            episode.remove("extended_info");
            episode.addProperty("media_url", absolute(episode.remove("path").getAsString()));
            episodes.add(episode);
        }
        JsonObject out = ok();
        out.add("episodes", episodes);
        return out;
    }

    private JsonObject extendedInfo(long episodeId) {
        for (JsonElement p : data.getAsJsonArray("podcasts")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject episode = e.getAsJsonObject();
                if (episode.get("id").getAsLong() == episodeId) {
                    if (!episode.has("extended_info")) {
                        return error(404, "No extended info for episode " + episodeId);
                    }
                    JsonObject out = ok();
                    out.add("extended_info", episode.get("extended_info"));
                    return out;
                }
            }
        }
        return error(404, "No episode " + episodeId);
    }

    /**
     * The metadata API (RadioMetadataApi, base path api/): for each asked radio, the track its
     * now_playing list (played in a loop from the epoch, each track its seconds) has on at the asked
     * time. Only a registered device's signed request (HmacAuthInterceptor's Authorization
     * "HMAC codename:token:signature") is answered; the signature itself is not checked.
     */
    private JsonObject metadata(HttpExchange ex, Map<String, String> q) {
        String[] auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).split("[ :]");
        if (auth.length != 4 || !auth[0].equals("HMAC") || !auth[1].equals(q.get("app_codename")) || !devices.containsKey(auth[2])) {
            return error(401, "Unsigned request or unknown device");
        }
        long time = parseLong(q.get("time"));
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(q.get("radio_ids")).split(",")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("radio_id", parseLong(id));
            JsonArray tracks = data.getAsJsonObject("now_playing").getAsJsonArray(id);
            if (tracks == null) {
                entry.addProperty("no_metadata_available", true);
            } else {
                long loop = 0;
                for (JsonElement t : tracks) {
                    loop += t.getAsJsonObject().get("seconds").getAsLong();
                }
                long at = time % loop;
                for (JsonElement t : tracks) {
                    JsonObject track = t.getAsJsonObject();
                    at -= track.get("seconds").getAsLong();
                    if (at < 0) {
                        for (String key : new String[]{"itunes_song_id", "artist_name", "track_name"}) {
                            entry.add(key, track.get(key));
                        }
                        entry.addProperty("metadata", str(track, "artist_name") + " - " + str(track, "track_name"));
                        if (track.has("artwork_url")) {
                            entry.addProperty("artwork_url_large", absolute(str(track, "artwork_url")));
                        }
                        break;
                    }
                }
            }
            list.add(entry);
        }
        JsonObject out = ok();
        out.add("radios_metadata", list);
        return out;
    }

    /** Names that hold every search term (case-insensitive), stations first, in the country asked. */
    private JsonObject search(JsonObject body) {
        String terms = str(body, "search_terms");
        if (terms == null || terms.trim().isEmpty()) {
            return error(1, "search_terms missing");
        }
        String country = str(body, "country_code");
        JsonArray results = new JsonArray();
        for (JsonObject station : stationsOf(country)) {
            if (matches(str(station, "name"), terms)) {
                results.add(result(station.get("id").getAsLong(), str(station, "name"), str(station, "genre"), str(station, "artwork_url"), "radio"));
            }
        }
        for (JsonObject podcast : podcastsOf(country)) {
            if (matches(str(podcast, "name"), terms)) {
                results.add(result(podcast.get("podcast_id").getAsLong(), str(podcast, "name"), str(podcast, "artist_name"), str(podcast, "artwork_url"), "podcast"));
            }
        }
        JsonObject out = ok();
        out.add("search_results", results);
        out.addProperty("search_uuid", UUID.randomUUID().toString());
        return out;
    }

    // ---------------------------------------------------------------------------------------------

    private List<JsonObject> stationsOf(String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray("stations")) {
            if (country == null || country.equalsIgnoreCase(str(s.getAsJsonObject(), "country_code"))) {
                list.add(s.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(a.get("rank").getAsLong(), b.get("rank").getAsLong()));
        return list;
    }

    private List<JsonObject> podcastsOf(String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("podcasts")) {
            JsonObject podcast = p.getAsJsonObject();
            boolean inCountry = country == null;
            for (JsonElement c : podcast.getAsJsonArray("countries")) {
                inCountry |= c.getAsString().equalsIgnoreCase(country);
            }
            if (inCountry) {
                list.add(podcast);
            }
        }
        list.sort((a, b) -> Integer.compare(a.get("position").getAsInt(), b.get("position").getAsInt()));
        return list;
    }

    private JsonObject podcastById(long id) {
        for (JsonElement p : data.getAsJsonArray("podcasts")) {
            if (p.getAsJsonObject().get("podcast_id").getAsLong() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject podcastSummary(JsonObject podcast) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"podcast_id", "name", "artist_name", "artwork_url", "position"}) {
            summary.add(key, podcast.get(key));
        }
        return summary;
    }

    private static JsonObject tab(String key, String name, JsonArray list) {
        JsonObject tab = new JsonObject();
        tab.addProperty("key", key);
        tab.addProperty("name", name);
        tab.add("list", list);
        return tab;
    }

    private static JsonObject result(long id, String name, String artist, String artwork, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("artist_name", artist == null ? "" : artist);
        r.addProperty("artwork_url", artwork == null ? "" : artwork);
        r.addProperty("type", type);
        return r;
    }

    private static boolean matches(String name, String terms) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String term : terms.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!lower.contains(term)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject ok() {
        return error(0, "");
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long parseLong(String s) {
        if (s == null) {
            throw new IllegalArgumentException("missing id");
        }
        return Long.parseLong(s);
    }

    private String absolute(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private void sendAudio(HttpExchange ex) throws IOException {
        byte[] bytes = Files.readAllBytes(audioFile);
        if (ex.getRequestURI().getPath().equals("/streams/live.wav")) {
            bytes = liveStream(bytes);
        }
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A station's stream: the tone played LIVE_SECONDS times over as one WAV (its 44-byte header
     * with the sizes of the longer data), so a station keeps playing while a test works with it.
     */
    private static byte[] liveStream(byte[] tone) {
        int header = 44;
        int data = tone.length - header;
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(header + data * LIVE_SECONDS).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put(tone, 0, header);
        for (int i = 0; i < LIVE_SECONDS; i++) {
            out.put(tone, header, data);
        }
        out.putInt(4, out.capacity() - 8).putInt(40, data * LIVE_SECONDS);
        return out.array();
    }

    private static final int LIVE_SECONDS = 300;

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
