// Minified Material name com.google.android.material.internal.b: the collapsing text helper, the
// served CollapsingTextHelper it holds (a): o sets both typefaces and tells whether either changed,
// i lays the text out again (true: even when nothing changed).
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.view.View;

public class b {
    public final CollapsingTextHelper a;

    public b(View view) {
        this.a = new CollapsingTextHelper(view);
    }

    public boolean o(Typeface typeface) {
        Typeface collapsed = a.getCollapsedTypeface();
        Typeface expanded = a.getExpandedTypeface();
        a.setTypefaces(typeface);
        return collapsed != a.getCollapsedTypeface() || expanded != a.getExpandedTypeface();
    }

    public void i(boolean force) {
        a.recalculate(force);
    }
}
