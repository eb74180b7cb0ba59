// Stand-in for the minified Glide name com.bumptech.glide.load.data.n (the app's own Glide): the
// fetcher of a local content uri's data through a content resolver, of a kind; its data is local.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

public final class n implements e {
    public final int a;
    public final Uri b;
    public final ContentResolver c;

    public n(int kind, Uri uri, ContentResolver resolver) {
        this.a = kind;
        this.b = uri;
        this.c = resolver;
    }

    @Override
    public DataSource c() {
        return DataSource.LOCAL;
    }
}
