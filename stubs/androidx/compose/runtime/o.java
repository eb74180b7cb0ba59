// Stand-in for the minified name androidx.compose.runtime.o: the composer that composable functions
// take (the served Composer). Its one implementation is u, which hands each call on to a served one.
package androidx.compose.runtime;

public interface o {
    /** The served composer doing the work. */
    Composer a_composer();
}
