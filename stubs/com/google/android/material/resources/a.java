// Minified name com.google.android.material.resources.a of Material Components (the app's bundled,
// minified copy): told the typeface a font load gave (g), as SearchCallbacks implements it for the
// collapsing text helper.
package com.google.android.material.resources;

import android.graphics.Typeface;

public interface a {
    void g(Typeface typeface);
}
