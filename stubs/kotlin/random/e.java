// Stand-in for the minified name kotlin.random.e: Kotlin's Random, whose default
// instance the code reads as e.b; h(until) is nextInt(until), handing on to the served Random.Default.
package kotlin.random;

public abstract class e {
    public static final Default b = new Default();

    public static final class Default {
        /** A random number from 0 (inclusive) to until (exclusive). */
        public int h(int until) {
            return Random.Default.nextInt(until);
        }
    }
}
