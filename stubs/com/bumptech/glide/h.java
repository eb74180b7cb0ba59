// Stand-in for the minified Glide name com.bumptech.glide.h (the app's own Glide registry): keeps
// the components registered, in order: g the image header parsers (a_3), a source encoders,
// b resource encoders, c model loader factories, d decoders by bucket, h data rewinder factories,
// i transcoders. e gives the header parsers. The registry holds them; no loading runs here.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public final class h {
    public final HeaderParsers g = new HeaderParsers();
    public final List<Object[]> encoders = new ArrayList<>();
    public final List<Object[]> resourceEncoders = new ArrayList<>();
    public final List<Object[]> modelLoaders = new ArrayList<>();
    public final List<Object[]> decoders = new ArrayList<>();
    public final List<Object> rewinders = new ArrayList<>();
    public final List<Object[]> transcoders = new ArrayList<>();

    public synchronized h a(Class<?> dataClass, Object encoder) {
        encoders.add(new Object[] {dataClass, encoder});
        return this;
    }

    public synchronized h b(Class<?> resourceClass, Object encoder) {
        resourceEncoders.add(new Object[] {resourceClass, encoder});
        return this;
    }

    public synchronized h c(Class<?> modelClass, Class<?> dataClass, Object factory) {
        modelLoaders.add(new Object[] {modelClass, dataClass, factory});
        return this;
    }

    public synchronized h d(String bucket, Class<?> dataClass, Class<?> resourceClass, Object decoder) {
        decoders.add(new Object[] {bucket, dataClass, resourceClass, decoder});
        return this;
    }

    public List<Object> e() {
        synchronized (g) {
            return new ArrayList<>(g.a_3);
        }
    }

    public synchronized h h(Object rewinderFactory) {
        rewinders.add(rewinderFactory);
        return this;
    }

    public synchronized h i(Class<?> resourceClass, Class<?> transcodeClass, Object transcoder) {
        transcoders.add(new Object[] {resourceClass, transcodeClass, transcoder});
        return this;
    }

    /** The image header parsers, guarded by this object. */
    public static final class HeaderParsers {
        public final List<Object> a_3 = new ArrayList<>();
    }
}
