// Stand-in for the minified name com.airbnb.lottie.value.a: one keyframe of an animated value, from
// its start value to its end value; c() whether it holds still (start equals end).
package com.airbnb.lottie.value;

import java.util.Objects;

public class a<T> {
    public final T a;
    public final T b;

    public a(T startValue, T endValue) {
        this.a = startValue;
        this.b = endValue;
    }

    public boolean c() {
        return Objects.equals(a, b);
    }
}
