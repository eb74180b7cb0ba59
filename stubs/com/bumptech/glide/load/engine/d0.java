// Minified Glide name com.bumptech.glide.load.engine.d0 (the source generator): a its decode helper
// (p the disk cache strategy), b the callback it reports to, e the data waiting to be cached, f the
// load now running, g_3 the key of that load. ListingTypeHelper (kinds of the data callback) reads
// and sets them when the fetch ends.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.model.s;

public class d0 {
    /** The decode helper as the generator reads it: p decides whether data from a source is cached. */
    public static class Helper {
        public Strategy p;
    }

    public interface Strategy {
        boolean a(DataSource source);
    }

    /** The fetcher callback: l reschedules (2: to cache the data), e data ready, c a failed fetch. */
    public interface Callback {
        void l(int reason);

        void e(f sourceKey, Object data, com.bumptech.glide.load.data.e fetcher, DataSource source, f attemptedKey);

        void c(f attemptedKey, Exception e, com.bumptech.glide.load.data.e fetcher, DataSource source);
    }

    public final Helper a;
    public final Callback b;
    public volatile Object e;
    public volatile s<?> f;
    public volatile f g_3;

    public d0(Helper helper, Callback callback) {
        this.a = helper;
        this.b = callback;
    }
}
