// Stand-in for the minified name com.bumptech.glide.load.data.e: what fetches a model's data for a
// Glide load (a data fetcher); the code only hands fetchers on.
package com.bumptech.glide.load.data;

public interface e {
}
