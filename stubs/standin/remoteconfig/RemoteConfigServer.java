package standin.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config's server (Firebase Remote Config, not to be had): the values it
 * serves to the app's fetch, as the project's console would publish them. A test publishes them
 * before the start; the Remote Config stand-in's fetch takes them and its activate makes them the
 * active, remote-source values. Nothing published: a fetch finds nothing new.
 */
public final class RemoteConfigServer {
    private static final Map<String, String> published = new HashMap<>();

    private RemoteConfigServer() {
    }

    public static synchronized void publish(Map<String, String> values) {
        published.clear();
        published.putAll(values);
    }

    public static synchronized void clear() {
        published.clear();
    }

    /** What a fetch gets now. */
    public static synchronized Map<String, String> serve() {
        return Collections.unmodifiableMap(new HashMap<>(published));
    }
}
