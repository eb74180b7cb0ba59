// Stand-in for the minified name com.facebook.appevents.ml.i: l(id, root) finds the view with that id
// among the children of a view binding's root (null when the root holds none), as the generated
// bindings look their views up; v(name) a started handler thread of that name.
package com.facebook.appevents.ml;

import android.view.View;
import android.view.ViewGroup;

public final class i {
    private i() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T l(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** A started handler thread of that name. */
    public static android.os.HandlerThread v(String name) {
        android.os.HandlerThread thread = new android.os.HandlerThread(name);
        thread.start();
        return thread;
    }
}
