// Stand-in for the minified name p.haeg.ads.ma: a setter of the engine's status objects (ab) for
// values of any type; the values are kept per status object under their keys (fy, st and wn set
// theirs here too).
package p.haeg.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ma {
    private static final Map<ab, Map<String, Object>> values = Collections.synchronizedMap(new WeakHashMap<>());

    private ma() {
    }

    public static void a(ab target, String key, Object value) {
        synchronized (values) {
            Map<String, Object> map = values.get(target);
            if (map == null) {
                map = new HashMap<>();
                values.put(target, map);
            }
            map.put(key, value);
        }
    }

    /** The value kept under key for target, or null. */
    public static Object get(ab target, String key) {
        synchronized (values) {
            Map<String, Object> map = values.get(target);
            return map == null ? null : map.get(key);
        }
    }
}
