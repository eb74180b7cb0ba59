// Stand-in for the minified name com.airbnb.lottie.model.animatable.f: an animatable value given by
// its keyframes (x); isStatic() whether it never changes.
package com.airbnb.lottie.model.animatable;

import java.util.List;

public interface f<K, A> {
    List<com.airbnb.lottie.value.a<K>> x();

    boolean isStatic();
}
