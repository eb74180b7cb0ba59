// Stand-in for the minified name androidx.concurrent.futures.c as SecureStorage's constructor
// declares it, next to the crypto exceptions it may throw: a checked exception (nothing else shows
// what throws it, so it carries a message and a cause only).
package androidx.concurrent.futures;

public class c extends Exception {
    public c(String message, Throwable cause) {
        super(message, cause);
    }
}
