// Stand-in for the minified name com.bumptech.glide.d: parses a colour given as text ("#RRGGBB",
// "#AARRGGBB" or a colour name), handing on to android.graphics.Color.
package com.bumptech.glide;

import android.graphics.Color;

public final class d {
    private d() {
    }

    /** The colour the text names; throws IllegalArgumentException for text that names none. */
    public static Integer z(String color) {
        return Color.parseColor(color);
    }
}
