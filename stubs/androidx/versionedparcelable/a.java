// Stand-in for the minified name androidx.versionedparcelable.a, a class R8 merged from helpers;
// k is a step of a data class's hash code: the hash so far plus a long field's hash, times 31
// (the caller adds the last field's hash itself); l is a timed entry's name (Transform's
// ERROR_MESSAGE: the one text a TimedEntry holds).
package androidx.versionedparcelable;

public final class a {
    private a() {
    }

    public static int k(int hash, long value) {
        return (hash + Long.hashCode(value)) * 31;
    }

    public static String l(com.garlano.mytunerlib.tracking.TimedEntry entry) {
        return entry.getItemName();
    }
}
