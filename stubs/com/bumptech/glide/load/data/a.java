// Minified Glide name com.bumptech.glide.load.data.a: the fetcher of a content URI's data through a
// ContentResolver (kind 0: a file descriptor); its data comes from the device (local).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import com.bumptech.glide.load.DataSource;

public class a implements e {
    public final ContentResolver a;
    public final Uri b;
    public final int c;

    public a(ContentResolver resolver, Uri uri, int kind) {
        this.a = resolver;
        this.b = uri;
        this.c = kind;
    }

    @Override
    public DataSource c() {
        return DataSource.LOCAL;
    }
}
