// Minified Glide name com.bumptech.glide.load.data.d (DataFetcher.DataCallback): what a data fetcher
// hands its result to: f the loaded data (null when there is none), l the failure.
package com.bumptech.glide.load.data;

public interface d<T> {
    void f(T data);

    void l(Exception e);
}
