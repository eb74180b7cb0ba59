// Stand-in for the minified name com.google.common.util.concurrent.k: told how a future ended
// (onSuccess with its value, onFailure with its failure); Guava's FutureCallback (served).
package com.google.common.util.concurrent;

public interface k extends FutureCallback<Object> {
}
