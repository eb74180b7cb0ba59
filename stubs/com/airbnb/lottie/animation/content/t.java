// Stand-in for the minified Lottie name com.airbnb.lottie.animation.content.t: a
// trim path content as a compound trim path (androidx/compose/animation/core/c1) applies it: a
// whether it is hidden, d its start and e its end (percent), f its offset (degrees), each read
// through l().
package com.airbnb.lottie.animation.content;

public class t {
    public boolean a;
    public Value d;
    public Value e;
    public Value f;

    /** An animated value of the trim path, read at its current frame. */
    public interface Value {
        float l();
    }
}
