// Stand-in for the minified name androidx.concurrent.futures.k (concurrent-futures),
// not served under this name: the completer of a future built from a callback, as the car utils'
// callback holder (car/app/utils/a) hands it on. set, setException and setCancelled end it (the
// first one counts): value, failure and cancelled keep how.
package androidx.concurrent.futures;

public class k {
    public Object value;
    public Throwable failure;
    public boolean cancelled;
    private boolean done;

    public synchronized boolean set(Object result) {
        if (done) return false;
        done = true;
        value = result;
        return true;
    }

    public synchronized boolean setException(Throwable thrown) {
        if (done) return false;
        done = true;
        failure = thrown;
        return true;
    }

    public synchronized boolean setCancelled() {
        if (done) return false;
        done = true;
        cancelled = true;
        return true;
    }
}
