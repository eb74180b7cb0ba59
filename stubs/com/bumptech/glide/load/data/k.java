// Minified Glide name com.bumptech.glide.load.data.k: the fetcher of an asset's data through the
// AssetManager (kind 0: a file descriptor); its data comes from the device (local).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import com.bumptech.glide.load.DataSource;

public class k implements e {
    public final AssetManager a;
    public final String b;
    public final int c;

    public k(AssetManager assets, String path, int kind) {
        this.a = assets;
        this.b = path;
        this.c = kind;
    }

    @Override
    public DataSource c() {
        return DataSource.LOCAL;
    }
}
