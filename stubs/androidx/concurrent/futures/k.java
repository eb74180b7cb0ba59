// Stand-in (compose part) for the minified name androidx.concurrent.futures.k (concurrent-futures),
// not served under this name: the completer of a future built from a callback, as the car utils'
// callback holder (car/app/utils/a) hands it on.
package androidx.concurrent.futures;

public class k {
}
