// Minified holder androidx.compose.runtime.internal.b that the merged JobFactory and ResourceHolder
// build: five parts and the kind of the holder (15: the VIDEO job's network readers; 17: the SDK's
// legacy database migration). Only the members the callers read. A sets the holder's value for the
// calling thread (the recomposer's per-thread nesting level, reset after each pass).
// b(firstSeen, lastSeen), the playback repository's memory of the events it stored: H remembers
// when each group (table, name, scope) was last seen, F splits new events into those far enough
// from their group's remembered time and those whose group it has not seen (the store decides).
package androidx.compose.runtime.internal;

public class b {
    public final Object b_3;
    public final Object c_3;
    public final Object d;
    public final Object e;
    public final Object f_3;
    public final int kind;
    private final ThreadLocal<Object> perThread = new ThreadLocal<>();

    public b(Object b_3, Object c_3, Object d, Object e, Object f_3, int kind) {
        this.b_3 = b_3;
        this.c_3 = c_3;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
        this.kind = kind;
    }

    public void A(Object value) {
        perThread.set(value);
    }

    private final java.util.Map<java.util.List<Object>, Long> lastSeen = new java.util.HashMap<>();

    public b(com.garlano.mytunerlib.core.EventTime first, com.garlano.mytunerlib.core.EventTime last) {
        this(first, last, null, null, null, 0);
    }

    private static java.util.List<Object> group(com.garlano.mytunerlib.events.model.TrackedEvent event) {
        return java.util.Arrays.asList(event.table(), event.name(), event.scope().getId());
    }

    public synchronized void H(java.util.List<? extends com.garlano.mytunerlib.events.model.TrackedEvent> events) {
        com.garlano.mytunerlib.core.EventTime last = (com.garlano.mytunerlib.core.EventTime) c_3;
        for (com.garlano.mytunerlib.events.model.TrackedEvent event : events) {
            lastSeen.put(group(event), last.invoke(event));
        }
    }

    public synchronized kotlin.Pair<java.util.List<com.garlano.mytunerlib.events.model.TrackedEvent>, java.util.List<com.garlano.mytunerlib.events.model.TrackedEvent>> F(
            java.util.List<? extends com.garlano.mytunerlib.events.model.TrackedEvent> events, long window) {
        com.garlano.mytunerlib.core.EventTime first = (com.garlano.mytunerlib.core.EventTime) b_3;
        java.util.List<com.garlano.mytunerlib.events.model.TrackedEvent> fresh = new java.util.ArrayList<>();
        java.util.List<com.garlano.mytunerlib.events.model.TrackedEvent> unknown = new java.util.ArrayList<>();
        for (com.garlano.mytunerlib.events.model.TrackedEvent event : events) {
            Long seen = lastSeen.get(group(event));
            if (seen == null) {
                unknown.add(event);
            } else if (Math.abs(first.invoke(event) - seen) > window) {
                fresh.add(event);
            }
        }
        return new kotlin.Pair<>(fresh, unknown);
    }
}
