// Stand-in for the minified name com.bumptech.glide.load.model.e0: gives the data fetcher for a
// local uri (f).
package com.bumptech.glide.load.model;

import android.net.Uri;

import com.bumptech.glide.load.data.e;

public interface e0 {
    e f(Uri uri);
}
