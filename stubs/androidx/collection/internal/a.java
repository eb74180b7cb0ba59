// Stand-in for the minified name androidx.collection.internal.a: d(message) throws the index error
// the collections raise for an index outside their range.
package androidx.collection.internal;

public final class a {
    private a() {
    }

    public static void d(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
