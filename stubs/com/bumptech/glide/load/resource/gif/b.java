// Stand-in for the minified Glide name com.bumptech.glide.load.resource.gif.b (the app's own Glide): the GIF drawable type that the GIF decoders
// give and the registry files them under. a is its state, whose b is the frame loader (a gif.g).
package com.bumptech.glide.load.resource.gif;

public class b {
    public final State a;

    public b(g frameLoader) {
        a = new State(frameLoader);
    }

    /** The drawable's state: b its frame loader. */
    public static final class State {
        public final Object b;

        public State(Object b) {
            this.b = b;
        }
    }
}
