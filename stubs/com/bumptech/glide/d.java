// Stand-in for the minified name com.bumptech.glide.d: parses a colour given as text ("#RRGGBB",
// "#AARRGGBB" or a colour name), handing on to android.graphics.Color; e logs a message under a
// tag (a_3: whether debug results are logged), f logs an error caught, p gives the layout inflater of a parent view, n shows (kind 5) or
// hides (kind 7) an overlay view such as the mini player's error panel.
package com.bumptech.glide;

import android.graphics.Color;

public final class d {
    /** Whether debug results are logged; off unless set. */
    public static boolean a_3;

    private d() {
    }

    /** The colour the text names; throws IllegalArgumentException for text that names none. */
    public static Integer z(String color) {
        return Color.parseColor(color);
    }

    /** Logs the message (a format with its arguments) under the tag at debug level. */
    public static void e(String tag, String message, Object... args) {
        android.util.Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    /** The same under a tag object (the ad renderer's MeanBackgroundHost): its text is the tag. */
    public static void e(Object tag, String message, Object... args) {
        e(String.valueOf(tag), message, args);
    }

    /** Logs an error that was caught and not passed on. */
    public static void f(Throwable error) {
        android.util.Log.w("d", error);
    }

    /** Kind 7 hides the view (GONE); any other kind (5, when the error panel has faded in) shows it. */
    public static void n(int kind, android.view.View view) {
        view.setVisibility(kind == 7 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** The layout inflater of the parent's context. */
    public static android.view.LayoutInflater p(android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext());
    }
}
