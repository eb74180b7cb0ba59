// Stand-in for the minified name com.bumptech.glide.load.data.e: what fetches a model's data for a
// Glide load (a data fetcher); c() names where its data comes from (the served DataSource).
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface e {
    DataSource c();
}
