// Stand-in for the minified name androidx.collection.a0: a growable list of longs, its storage (a)
// and how many of its slots are in use (b), as the code fills it in place.
package androidx.collection;

public final class a0 {
    public long[] a;
    public int b;

    public a0(int initialCapacity) {
        this.a = new long[initialCapacity];
    }
}
