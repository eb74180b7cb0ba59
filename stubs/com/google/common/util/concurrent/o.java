// Stand-in for the minified name com.google.common.util.concurrent.o: a future its listeners are told
// of when it ends; Guava's ListenableFuture (served).
package com.google.common.util.concurrent;

public interface o<V> extends ListenableFuture<V> {
}
