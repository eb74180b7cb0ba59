// Stand-in for the minified name com.bumptech.glide.load.model.a: gives the data fetcher for an
// asset path (s).
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e;

public interface a {
    e s(AssetManager assetManager, String path);
}
