// Minified Glide name com.bumptech.glide.load.model.f0: the model loader made from the factory that
// builds it (the factory's other kinds); a the factory.
package com.bumptech.glide.load.model;

public class f0 implements t<Object, Object> {
    public final Object a;

    public f0(Object factory) {
        this.a = factory;
    }
}
