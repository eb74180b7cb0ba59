// Stand-in for the minified name androidx.concurrent.futures.l (concurrent-futures), not served: what attaches a completer to a future built from a callback (CallbackToFutureAdapter.Resolver).
package androidx.concurrent.futures;

public interface l {
    Object attachCompleter(k completer) throws Exception;
}
