// Stand-in for the minified name io.ktor.http.cio.i: loads a drawable resource (vector drawables
// included), handing on to AppCompatResources.
package io.ktor.http.cio;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class i {
    private i() {
    }

    /** The drawable with the given id, or null when the context cannot load it. */
    public static Drawable l(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
