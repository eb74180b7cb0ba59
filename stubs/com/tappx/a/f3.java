// Minified library name (the view-binding helper as this build's callers name it): finds a child
// view by id under a binding's root. Only the members the callers use.
package com.tappx.a;

import android.view.View;
import android.view.ViewGroup;

public final class f3 {
    private f3() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
